/*
 * Shows one package's tests in a two-tab pager: "Test List" holds tests with TestStatus 0, and
 * "Result" holds those with status 1 or 2. On creation it reads product and package ids from the
 * "prod_content" argument and hands the product id to the view model. It then loads cached tests
 * from the database and, when online, requests fresh ones. Each list the live data emits is
 * filtered to the package, and the pager adapter is rebuilt so both tabs regroup. Returning with a
 * submitted test refreshes the list and opens the Result tab, and filterData passes a search to
 * the current tab's fragment.
 */
package com.assignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.syvelio.model.ProductContentDataModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.tabsliding.PagerSlidingTabStrip;

import java.util.ArrayList;

public class MyAssignment extends ParentFragment<MyAssignmentViewModel> {
    public static final String TAG = MyAssignment.class.getSimpleName();
    private ViewPager mViewPager;
    private ArrayList<TestPackageProductWiseBean> arrayList;
    private int packageId;
    private LatestTestList latestTestList, resultList;
    /**
     * -1 means keep the current tab. onActivityResult sets it to 1 so the next emitted list opens
     * the Result tab, after which it is reset.
     */
    private int currentIndex = -1;


    public static MyAssignment newInstance() {
        return new MyAssignment();
    }

    public static MyAssignment newInstance(Bundle bundle) {
        MyAssignment fragment = newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_assignment_fragment, container, false);
        PagerSlidingTabStrip tabStrip = view.findViewById(R.id.tab);
        arrayList = new ArrayList<>();
        /*
         * set adapter of view pager and return
         * view
         *
         */

        mViewPager = view.findViewById(R.id.assign_pager);
        // The adapter is set now with the empty list, so both tabs exist before any data arrives.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        tabStrip.setViewPager(mViewPager);
        // When the argument holds no model, productId stays -1 and packageId stays 0.
        // getArguments() is dereferenced directly, so the fragment needs arguments, as given by
        // newInstance(Bundle).
        int productId = -1;
        ProductContentDataModel productContentDataModel = getArguments().getParcelable("prod_content");
        if (productContentDataModel != null) {
            productId = productContentDataModel.getProductID();
            packageId = productContentDataModel.getItemId();
        }
        viewModel = new ViewModelProvider(this).get(MyAssignmentViewModel.class);
        viewModel.setProductId(productId);
        viewModel.getAssignmentData().observe(getViewLifecycleOwner(),
                testList -> {
                    // The dialog is hidden on every emission, the cached one included.
                    hideProgressDialog();
                    if (testList != null) {
                        arrayList = new ArrayList<>();
                        for (int i = 0; i < testList.size(); i++) {
                            // Only tests of this package are kept. For example, with packageId 7 a
                            // test of package 3 is dropped, even though it arrived in the same
                            // list.
                            if (testList.get(i).getPackageId() == packageId)
                                arrayList.add(testList.get(i));
                        }
                        // A new adapter makes getItem run again against the new arrayList, so both
                        // tabs are rebuilt from it.
                        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
                        if (currentIndex != -1) {
                            mViewPager.setCurrentItem(currentIndex);
                        }
                        currentIndex = -1;

                    } else {
                        Toast.makeText(getActivity(), "No Test found.", Toast.LENGTH_SHORT).show();
                    }
                });
        // The database read and the network refresh both post into the same live data, and
        // whichever arrives later is what the tabs show.
        viewModel.new FetchTestList().execute();
        refreshList();
        return view;
    }

    public void refreshList() {
        // Offline, no request is made and no dialog is shown, so only the cached list appears.
        if (Connection.getInstance(getActivity()).isOnline()) {
            showProgressDialog();
            viewModel.onRefresh();
        }
    }

    public void filterData(String query, boolean checkForData) {
        if (mViewPager.getCurrentItem() == 0) {
            if (latestTestList != null)
                latestTestList.filterData(query, checkForData);
        } else if (mViewPager.getCurrentItem() == 1) {
            if (resultList != null)
                resultList.filterData(query, checkForData);
        }
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = new String[]{"Test List", "Result"};

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each tab's list is built from arrayList when the pager asks for the page, so it
            // reflects the data at that moment.
            if (position == 0) {
                ArrayList<TestPackageProductWiseBean> availableList = new ArrayList<>();
                for (TestPackageProductWiseBean testPackageProductWiseBean : arrayList) {
                    if (testPackageProductWiseBean.TestStatus == 0) {
                        availableList.add(testPackageProductWiseBean);
                    }
                }
                // instantiateItem also keeps the field on a page restored by the pager, so
                // filterData reaches the current fragment.
                latestTestList = new LatestTestList().getInstance(availableList, false);
                return latestTestList;
            } else if (position == 1) {
                // This local list shadows the resultList field, which is why the field is reached
                // through MyAssignment.this.
                ArrayList<TestPackageProductWiseBean> resultList = new ArrayList<>();
                for (TestPackageProductWiseBean testPackageProductWiseBean : arrayList) {
                    if (testPackageProductWiseBean.TestStatus == 1 || testPackageProductWiseBean.TestStatus == 2) {
                        resultList.add(testPackageProductWiseBean);
                    }
                }
                MyAssignment.this.resultList = new LatestTestList().getInstance(resultList, true);
                return MyAssignment.this.resultList;
            }
            return null;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may return a restored fragment instead of calling getItem, so the fields
            // are refreshed from whatever it returns.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                latestTestList = (LatestTestList) item;
            } else if (position == 1) {
                MyAssignment.this.resultList = (LatestTestList) item;
            }
            return item;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a true "testsubmit" extra triggers the refresh and the switch
        // to the Result tab.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                boolean testSubmit = data.getBooleanExtra("testsubmit", false);
                if (testSubmit) {
                    currentIndex = 1;
                    refreshList();
                }
            }
        }
    }

}
