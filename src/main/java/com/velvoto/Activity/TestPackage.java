/*
 * Lists test packages in an expandable list and loads each package's tests when its row is tapped.
 * A TestPackageViewModel publishes TestPackageData through one LiveData, and a single observer
 * acts on it by type. Type 1 replaces the package list, leaving out packages whose ExamGroupId is
 * 6. A tap records the group's positions and runs the view model's setTestList task, whose type 2
 * or type 3 result then expands or collapses that group. Swipe refresh and onRefresh both go to
 * the view model, and filterData sends the full list there, which comes back as type 4 for display
 * only.
 */
package com.velvoto.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Adapter.PackageListAdapter;
import com.velvoto.Bean.Testpackage_bean;
import com.velvoto.ViewModel.TestPackageViewModel;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class TestPackage extends ParentFragment {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ExpandableListView listView;
    /**
     * Replaced by a new instance in the type 3 branch; onBackPressed stops whichever instance is
     * current.
     */
    private PackageListAdapter packagelistAdapter;
    /**
     * Reassigned to a new ArrayList, not cleared, on every type 1 result. The tap listener and the
     * type 3 handler both index this field, so the adapter must be over the same list for
     * positions to agree.
     */
    private List<Testpackage_bean> testPackageBeansList;
    private TestPackageViewModel testPackageViewModel;
    private TextView noPackageTextView;

    /**
     * Group that was tapped last. Type 2 results carry no position, so the observer applies
     * them to this group.
     */
    private int groupPos;

    /**
     * Index in testPackageBeansList of the group that was tapped last. Type 3 results are applied
     * to this package.
     */
    private int listPos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.testpackage, container, false);
        listView = (ExpandableListView) view.findViewById(R.id.lvpackageList);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        testPackageBeansList = new ArrayList<>();
        noPackageTextView = view.findViewById(R.id.no_test_package_text_view);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.headercolor);

        // When online, this tells a TestCenter parent that internet is available and asks the view
        // model to refresh; when offline, it reports the opposite and shows a toast. The spinner
        // is cleared at once in both cases and does not wait for new data.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (getActivity() == null) {
                return;
            }
            if (Connection.getInstance(getActivity()).isOnline()) {
                if (getParentFragment() instanceof TestCenter) {
                    ((TestCenter) getParentFragment()).setNoInternetStatus(true);
                }
                if(testPackageViewModel != null) {
                    testPackageViewModel.onRefresh();
                }
            } else {
                if (getParentFragment() instanceof TestCenter) {
                    ((TestCenter) getParentFragment()).setNoInternetStatus(false);
                }
                Toast.makeText(getActivity(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });
        // The first callback shows or hides this fragment's progress dialog. The second asks the
        // view model to reload packages with getListOfTestPackageForAndroid(true). The type 3
        // branch builds an adapter with the same two callbacks.
        packagelistAdapter = new PackageListAdapter(testPackageBeansList, getActivity(), true, (show) -> {
            if (show) {
                showProgressDialog(true);
            } else {
                hideProgressDialog();
            }
        }, () -> {
            if(testPackageViewModel != null) {
                testPackageViewModel.getListOfTestPackageForAndroid(true);
            }
        });
        listView.setAdapter(packagelistAdapter);

        // Returning true consumes the click, so the list does not toggle the group itself; that
        // happens in the observer once the task reports back. If anything throws, false is
        // returned and the list's default expand or collapse runs instead.
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            try {
                if (testPackageBeansList.size() == 0) {
                    Toast.makeText(getActivity(), "No Test for this package.", Toast.LENGTH_SHORT).show();
                } else {
                    if (getActivity() != null) {
                        groupPos = groupPosition;
                        // The tapped bean is taken from the adapter and then looked up by indexOf,
                        // so listPos can differ from groupPosition when the adapter shows a
                        // filtered type 4 list. If the bean is absent, indexOf gives -1, the get
                        // below throws, and the catch returns false.
                        listPos = testPackageBeansList.indexOf(parent.getExpandableListAdapter().getGroup(groupPosition));
                        int packageId = testPackageBeansList.get(listPos).TestPackageId;
                        // Empties the package's children before the task refills them.
                        testPackageBeansList.get(listPos).childitems = new ArrayList<>();
                        testPackageViewModel.new setTestList(listPos, packageId, parent, (ArrayList<Testpackage_bean>) testPackageBeansList).execute();
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });

        testPackageViewModel = ViewModelProviders.of(this).get(TestPackageViewModel.class);
        // type: 1 package list, 2 expand/collapse, 3 test list of a package, 4 adapter data, 20/21 progress dialog
        final Observer<TestPackageViewModel.TestPackageData> observer = testPackageData -> {
            if (testPackageData != null) {
                if (testPackageData.type == 1) {
                    // If testPackageBeans is null, the field is still reset to an empty list, but
                    // setData is not called, so the adapter keeps its old rows.
                    testPackageBeansList = new ArrayList<>();
                    if (testPackageData.testPackageBeans != null) {
                        for (int i = 0; i < testPackageData.testPackageBeans.size(); i++) {
                            if (testPackageData.testPackageBeans.get(i).ExamGroupId != 6) {
                                testPackageBeansList.add(testPackageData.testPackageBeans.get(i));
                            }
                        }
                        setData(testPackageBeansList, true);
                    }
                } else if (testPackageData.type == 2) {
                    if (testPackageData.isSuccess) {
                        // groupPos is the adapter position of the last tap, so the toggle acts on
                        // the row the user touched.
                        if (listView.isGroupExpanded(groupPos)) {
                            listView.collapseGroup(groupPos);
                        } else {
                            listView.expandGroup(groupPos);
                        }
                    } else {
                        Toast.makeText(getActivity(), "No Local Data Found for the Test", Toast.LENGTH_SHORT).show();
                    }
                } else if (testPackageData.type == 3) {
                    if (testPackageData.isSuccess) {
                        // The children are stored on the bean at listPos. A fresh adapter over
                        // testPackageBeansList is then set on the list, so in that adapter listPos
                        // is also the group position used below.
                        testPackageBeansList.get(listPos).childitems = new ArrayList<>();
                        testPackageBeansList.get(listPos).childitems.addAll(testPackageData.tempList);
                        if (testPackageBeansList.get(listPos).childitems.size() > 0) {
                            packagelistAdapter = new PackageListAdapter(testPackageBeansList, getActivity(), true, (show) -> {
                                if (show) {
                                    showProgressDialog(true);
                                } else {
                                    hideProgressDialog();
                                }
                            }, () -> {
                                if(testPackageViewModel != null) {
                                    testPackageViewModel.getListOfTestPackageForAndroid(true);
                                }
                            });
                            listView.setAdapter(packagelistAdapter);
                            // With isLoaderShown true, the group is only ever expanded. Otherwise
                            // it toggles, so a second tap on an open package collapses it.
                            if (testPackageData.isLoaderShown) {
                                if (!listView.isGroupExpanded(listPos)) {
                                    listView.expandGroup(listPos);
                                }
                            } else {
                                if (listView.isGroupExpanded(listPos)) {
                                    listView.collapseGroup(listPos);
                                } else {
                                    listView.expandGroup(listPos);
                                }
                            }
                        } else {
                            // No tests are found, so the group's expanded state is left as it was.
                            Toast testListToast = Toast.makeText(getActivity(), "No Test List data for Test Package!", Toast.LENGTH_SHORT);
                            testListToast.setGravity(Gravity.CENTER, 0, 0);
                            testListToast.show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Server Error. Try Again!", Toast.LENGTH_SHORT).show();
                    }
                } else if (testPackageData.type == 4) {
                    // Type 4 goes to the adapter only, and testPackageBeansList stays the full
                    // list, so the next filterData call filters all packages again rather than the
                    // last result.
                    setData(testPackageData.testPackageBeans, false);
                }
                // This check sits outside the type chain, so the progress types, whose values come
                // from ObserverConstants, are handled separately from types 1 to 4.
                if (testPackageData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (testPackageData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }
        };

        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // recreated view does not stack observers.
        testPackageViewModel.getLocalTestPackageList().observe(getViewLifecycleOwner(), observer);

        return view;
    }

    public void filterData(String key) {
        // This needs onCreateView to have run, since testPackageViewModel is only set there. The
        // cast holds because every assignment in this class creates an ArrayList.
        testPackageViewModel.filterData(key, (ArrayList<Testpackage_bean>) testPackageBeansList);
    }

    public void onRefresh() {
        if (testPackageViewModel != null && getActivity() != null) {
            testPackageViewModel.onRefresh();
        }
    }

    /**
     * A null list changes nothing. Otherwise the adapter gets the list, and the empty-state text
     * shows only for zero items. The offline toast is shown only when showToast is set, as for
     * type 1, and it says whether cached data is on screen.
     */
    private void setData(List<Testpackage_bean> list, boolean showToast) {
        if (list != null) {
            if (packagelistAdapter != null) {
                packagelistAdapter.setList(list);
            }
            noPackageTextView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            if (getActivity() != null && !Connection.getInstance(getActivity()).isOnline() && showToast) {
                Toast.makeText(getActivity(), list.size() == 0 ? "No Internet Connection!" : "No Internet Connection! Showing Last Synced Data.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Does nothing until onCreateView has created an adapter.
     */
    public void onBackPressed() {
        if (packagelistAdapter != null) {
            packagelistAdapter.onStop();
        }
    }
}
