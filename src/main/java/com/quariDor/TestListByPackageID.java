/*
 * Shows the tests of one package next to its completed results. The package name, ID, description
 * and test count come from the launching intent. A TestListAdapterByPackageId is wired to three
 * callbacks: toggling the progress dialog, opening a test's instructions, and reloading the list.
 * The locally stored list from TestpackageListViewModel fills both RecyclerViews and the completed
 * count. Opening a test saves its details to preferences and starts TestInstruction_Activity for a
 * result. onResume reloads the list when TestList.isTestSubmitted is set.
 */
package com.quariDor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvinex.adapter.TestListAdapterByPackageId;
import com.obsanix.Adapter.ResultAdapter;
import com.obsanix.Bean.Result_db_bean;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Activity.TestInstruction_Activity;
import com.velvoto.Activity.TestList;
import com.velvoto.Bean.TestAdapterDataModel;
import com.velvoto.Bean.TestPackageBean;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TestListByPackageID extends ParentActivity {

    /**
     * Static, so it is shared by every instance; onCreate resets it to null.
     */
    public static String TestId;
    private int packageId;
    private List<TestPackageBean> arrayList;
    private RecyclerView testListRecyclerView;
    private TestListAdapterByPackageId adapter;
    private TestpackageListViewModel testListViewModel;
    private TextView comp_test;
    private ResultAdapter resultAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_list_pacage_id);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        // Cleared here so onResume reloads only after a submission sets the flag again.
        TestList.isTestSubmitted = false;
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }
        comp_test=findViewById(R.id.comp_test);
        arrayList = new ArrayList<>();

        testListRecyclerView = findViewById(R.id.lvTestList);
        RecyclerView resultListRecyclerView=findViewById(R.id.lvResultList);

        TextView total_complete_test =findViewById(R.id.chaptercount);

        findViewById(R.id.view).setVisibility(View.VISIBLE);
        total_complete_test.setVisibility(View.VISIBLE);
        total_complete_test.setText("Completed :");

        String packageName = getIntent().getStringExtra("PackageName");
        // Defaults to -1 when the extra is missing; the same value is used for every load and
        // reload.
        packageId = getIntent().getIntExtra("packageid", -1);
        String descrip = getIntent().getStringExtra("packagedesc");
        int total_test = getIntent().getIntExtra("totaltest", 0);
        TextView tvHeader = findViewById(R.id.tvHeader);
        TextView tvTotalTest = findViewById(R.id.tvcreatedate);
        TextView tv_desc = findViewById(R.id.descrip);
        tvHeader.setText(Html.fromHtml(packageName));
        actionBar.setTitle("Test Packages");
        // The test count defaults to 0 and is rendered through HTML so the number appears in a
        // highlight color.
        tvTotalTest.setText(Html.fromHtml("Total Test : <font color='#00b5e5'>" + total_test + "</font>"), TextView.BufferType.SPANNABLE);
        // The description is shown only when it is non-null, non-empty and not the literal text
        // "null", compared without regard to case. Otherwise its view is removed from the layout.
        if (descrip != null && (!descrip.equalsIgnoreCase("")) && (!descrip.equalsIgnoreCase("null"))) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(Html.fromHtml(descrip));
        } else {
            tv_desc.setVisibility(View.GONE);

        }


        TestId =null;
        // The third callback reads testListViewModel when it runs, not when it is built. That
        // field is only assigned further down in onCreate.
        adapter = new TestListAdapterByPackageId(arrayList, this,true,show -> {
            if (show) {
                showProgressDialog(true, "Please wait...");
            } else {
                closeProgressDialog();
            }
        }, data -> {
            openTestInstruction(data);

        },()->{
            testListViewModel.getTestList(true,packageId);
        });
        testListRecyclerView.setHasFixedSize(true);
        testListRecyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        testListRecyclerView.setLayoutManager(layoutManager);


        resultAdapter = new ResultAdapter(new ArrayList<>(),this,"");
        resultListRecyclerView.setHasFixedSize(true);
        resultListRecyclerView.setAdapter(resultAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultListRecyclerView.setLayoutManager(layoutManager1);

        testListViewModel = ViewModelProviders.of(this).get(TestpackageListViewModel.class);
        // The dialog opens before observing and is closed on each emission, including a null one.
        showProgressDialog(true, "Please wait...");
        testListViewModel.getLocalTestList(packageId).observe(this, data -> {
            closeProgressDialog();
            if (data != null) {
                arrayList = new ArrayList<>();
                // The completed count is the size of the result list. For example, 4 results
                // render "Completed : 4".
                total_complete_test.setText(Html.fromHtml("Completed : <font color='#00b5e5'>"+data.TestResult.size()+"</font>"), TextView.BufferType.SPANNABLE);
                arrayList.addAll(data.TestAssigned);

                setAdapter(data.TestAssigned, data.TestResult);
            }


        });

    }

    /**
     * Saves the duration, ID, name and subjective flag to the default preferences and sends them
     * as extras too. A null totalques or maxmarks is replaced with "NA" on the passed model itself
     * before being sent.
     */
    private void openTestInstruction(TestAdapterDataModel testAdapterDataModel) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edt = sharedPrefs.edit();

        edt.putString("TotalDuration", testAdapterDataModel.TestDurationMinutes);
        edt.putString("testId", testAdapterDataModel.TestID);
        edt.putString("testName", testAdapterDataModel.TestName);
        edt.putBoolean("is_paper_subjective", testAdapterDataModel.isPaperSubjective);
        edt.apply();

        Intent intent = new Intent(this, TestInstruction_Activity.class);
        intent.putExtra("testId", testAdapterDataModel.TestID);
        intent.putExtra("is_paper_subjective", testAdapterDataModel.isPaperSubjective);
        intent.putExtra("TotalDuration", testAdapterDataModel.TestDurationMinutes);
        intent.putExtra("testName", testAdapterDataModel.TestName);
        if (testAdapterDataModel.totalques == null) {
            testAdapterDataModel.totalques = "NA";
        }
        if (testAdapterDataModel.maxmarks == null) {
            testAdapterDataModel.maxmarks = "NA";
        }
        intent.putExtra("testques", testAdapterDataModel.totalques);
        intent.putExtra("maxmarks", testAdapterDataModel.maxmarks);
        // Started with the CommonUtils.TEST_SUBMITTED request code.
        startActivityForResult(intent, CommonUtils.TEST_SUBMITTED);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Forces a reload for this package after a test was submitted elsewhere.
        if (TestList.isTestSubmitted) {
            testListViewModel.getTestList(true,packageId);
        }

    }
    /**
     * Pushes both lists into their adapters and shows each section only when it has items. When
     * offline, it also toasts: "Showing Last Synced Data" if tests exist, or "Try Again?" if none
     * do.
     */
    private void setAdapter(List<TestPackageBean> list,ArrayList<Result_db_bean>result_db_beanArrayList) {

        if (adapter != null) {
            adapter.setList(list);
        }
        if (resultAdapter!=null){
            resultAdapter.setList(result_db_beanArrayList);
        }

        // The result list must be non-null, since its size is read directly.
        comp_test.setVisibility(result_db_beanArrayList.size()>0?View.VISIBLE:View.GONE);
        testListRecyclerView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        if (!Connection.getInstance(this).isOnline()) {
            Toast.makeText(this,
                    list.size() > 0 ? "No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow finishes the activity; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
