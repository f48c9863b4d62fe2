/*
 * Fragment that lists the question-bank tests of the package named in its arguments, using
 * TestListAdapterForQB. It observes TestListViewModelForQB for that package. Type 1 data is kept
 * as the full list and shown with an offline notice. Type 2 data, produced by filterData, is shown
 * without overwriting the kept list. Two other types toggle the progress dialog. Choosing a test
 * asks the hosting BottomNavigationActivity to show the instruction fragment.
 */
package com.quariDor;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Adapter.PackageListAdapter;
import com.velvoto.Bean.TestPackageBean;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class TestListForQuestionBank extends ParentFragment {

    private int packageId;
    private List<TestPackageBean> arrayList;
    private RecyclerView testListRecyclerView;
    private TestListAdapterForQB adapter;
    private TestListViewModelForQB testListViewModel;
    private String title;
    private Observer<TestListViewModelForQB.TestListData> testListObserver;
    private TextView txt_noTest;

    /**
     * Creates the fragment with its arguments attached; the arguments must carry "PackageName" and
     * "Packageid".
     */
    public static TestListForQuestionBank getInstance(Bundle bundle) {
        TestListForQuestionBank testListForQuestionBank = new TestListForQuestionBank();
        testListForQuestionBank.setArguments(bundle);

        return testListForQuestionBank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        arrayList = new ArrayList<>();
        // This fragment adds no menu items.
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.test_list_for_qb, container, false);

        testListRecyclerView = rootView.findViewById(R.id.lvTestList);
        txt_noTest=rootView.findViewById(R.id.txt_notest);
        TextView tv_head =rootView.findViewById(R.id.tv_headername);
        if (getArguments()!=null) {
            tv_head.setVisibility(View.VISIBLE);
            title=    getArguments().getString("PackageName");
            // Defaults to -1 without arguments; title then stays null.
            packageId = getArguments().getInt("Packageid", -1);
            try{
                // Builds an underlined "Question Bank" heading followed by the package title in
                // small colored text. Any failure is only printed.
                tv_head.setText(Html.fromHtml("<u>Question Bank</u>"+" | <small>"+"<font color='#0C73D2'>"+title+"</font></small>"), TextView.BufferType.SPANNABLE);

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        txt_noTest.setVisibility(View.GONE);


        // isAdapter is true, so the adapter ignores its view model until a row is tapped. The
        // title is passed both as package name and as the QuestionBankTestListExtra title.
        adapter = new TestListAdapterForQB(new ArrayList<>(),getActivity(),true, new PackageListAdapter.setProgressObserver() {
            @Override
            public void progressDialog(boolean show) {
                if (show) {
                    showProgressDialog(true);
                } else {
                    hideProgressDialog();
                }
            }
        }, (selectQuestionbankFilterFragment, args) -> {

            // The fragment's class name and the arguments, now holding PackageName, go to the
            // hosting activity. That activity is cast to BottomNavigationActivity, so it must be
            // one.
            String wrapperName=TestListForQuestionBank.this.getClass().getName();
            args.putString("PackageName",title);
            if (getActivity()!=null){
                ((BottomNavigationActivity)getActivity()).getFragment(ObserverConstants.FragmentDataConstants.getInstructionName,wrapperName,args);
            }

        },title,title,packageId,"");

        testListRecyclerView.setHasFixedSize(true);
        testListRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        testListRecyclerView.setLayoutManager(layoutManager);
        testListViewModel = ViewModelProviders.of(this).get(TestListViewModelForQB.class);
        testListObserver = (data) -> {
            if (data != null) {
                // Only type 1 replaces arrayList, so filtering always starts from the last full
                // list and never from a filtered result.
                if (data.type == 1) {
                    arrayList = new ArrayList<>();
                    arrayList.addAll(data.arrayList);
                    setAdapter(data.arrayList, true);
                } else if (data.type == 2) {
                    setAdapter(data.arrayList, false);
                } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }
        };
        // Bound to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment survives.
        testListViewModel.getLocalTestList(packageId).observe(getViewLifecycleOwner(), testListObserver);
        return rootView;
    }

    public void filterData(String filterKey) {
        // The cast holds because arrayList is only ever assigned an ArrayList in this class.
        testListViewModel.filterData(filterKey, (ArrayList<TestPackageBean>) arrayList);
    }

    private void setAdapter(List<TestPackageBean> list, boolean isSuccess) {
        if (adapter != null) {
            adapter.setList(list);
        }
        // Skipped when the fragment is detached, since the connection check and toast need an
        // activity.
        if (getActivity() != null) {
            txt_noTest.setVisibility(list.size()>0?View.GONE:View.VISIBLE);
            testListRecyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
            // Only full loads toast, so filtering while offline shows no notice.
            if (!Connection.getInstance(getActivity()).isOnline()&&isSuccess) {
                Toast.makeText(getActivity(),
                        list.size() > 0 ? "No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Detaches the adapter's view-model observer so it stops opening tests once the user goes
     * back.
     */
    public void onBackPressed() {
        if (adapter != null)
            adapter.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches testListObserver from the list returned for the same packageId.
        testListViewModel.getLocalTestList(packageId).removeObserver(testListObserver);
    }
}
