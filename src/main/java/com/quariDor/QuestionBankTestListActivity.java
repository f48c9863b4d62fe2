/*
 * Lists the tests of one question-bank package, taken from the Parcelable "extra" in the launching
 * intent, with the package title and description above the list. The view model's local test-list
 * LiveData for that package id feeds an observer. The observer fills the adapter, keeps a base
 * copy in testList for filterData, and toggles the progress dialog. It is attached in init during
 * onCreate and again in onStart, and removed in onDestroy.
 */
package com.quariDor;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.Extensions;
import com.quariDor.extra.QuestionBankTestListExtra;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Bean.TestPackageBean;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankTestListActivity extends ParentActivity {
    private RecyclerView questBankTestRecyclerView;
    private int packageId;
    private QuestionBankTestListExtra extra;
    private TestListViewModelForQB testListViewModel;
    private List<TestPackageBean> testList;
    private TestListAdapterForQB adapter;
    private Observer<TestListViewModelForQB.TestListData> testListObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionbank_test_list);
        // init reads the package id and the texts from this extra, so the launching intent must
        // carry it under the key "extra".
        extra = getIntent().getParcelableExtra("extra");
        init();
    }

    private void init() {
        packageId = extra.getPackageId();
        questBankTestRecyclerView = findViewById(R.id.question_bank_test_list_recyclerView);
        TextView questionBankTestItemTitleTv = findViewById(R.id.question_bank_test_item_title_tv);
        TextView questionBankTestItemDescriptionTv = findViewById(R.id.question_bank_test_item_description_tv);

        // The toolbar lives inside an included layout, so it is looked up through that container.
        Toolbar toolbar = findViewById(R.id.question_bank_test_list_toolbar).
                findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        // The back arrow is tinted white before it becomes the up indicator.
        Drawable buttonDrawable = getResources().getDrawable(R.drawable.ic_back);
        buttonDrawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(buttonDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        questionBankTestItemTitleTv.setText(extra.getTitle());
        questionBankTestItemDescriptionTv.setText(extra.getDescription());

        toolbar.setTitle("Question Bank");
        // The adapter reports loading through a flag that opens or closes the progress dialog.
        // Item clicks take no action here, and the package title, id and description are passed
        // along.
        adapter = new TestListAdapterForQB(new ArrayList<>(), QuestionBankTestListActivity.this, true, flag -> {
            if (flag)
                showProgressDialog(true, "Please wait...");
            else
                closeProgressDialog();
        }, (position, bundle) -> {

        }, "", extra.getTitle(), extra.getPackageId(), extra.getDescription());

        questBankTestRecyclerView.setHasFixedSize(true);
        questBankTestRecyclerView.setAdapter(adapter);
        Extensions.INSTANCE.setDivider(questBankTestRecyclerView, R.drawable.divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(QuestionBankTestListActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        questBankTestRecyclerView.setLayoutManager(layoutManager);
        testListViewModel = ViewModelProviders.of(this).get(TestListViewModelForQB.class);
        testListObserver = data -> {
            if (data == null)
                return;
            // Type 1 replaces testList, the base for filtering, and may show the offline toast.
            // Type 2 only redisplays the given list and leaves testList as it was, so a filtered
            // result does not shrink the base.
            if (data.type == 1) {
                testList = new ArrayList<>();
                testList.addAll(data.arrayList);
                setAdapter(data.arrayList, true);
            } else if (data.type == 2) {
                setAdapter(data.arrayList, false);
            } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                showProgressDialog(true, "Please wait...");
            } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                closeProgressDialog();
            }
        };
        // The observer and owner are the same as in onStart; LiveData ignores a repeated observe
        // of one observer with the same owner, as long as the same LiveData is returned.
        testListViewModel.getLocalTestList(packageId).observe(QuestionBankTestListActivity.this, testListObserver);
    }

    public void filterData(String query) {
        // testList stays null until the first type 1 update; the cast holds because testList is
        // only ever assigned an ArrayList.
        testListViewModel.filterData(query, (ArrayList<TestPackageBean>)testList);
    }

    private void setAdapter(List<TestPackageBean> data, boolean isToastShow) {
        if (adapter != null)
            adapter.setList(data);
        // An empty list hides the recycler view itself.
        questBankTestRecyclerView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
        // Offline toasts only follow type 1 updates, and the text changes with whether any cached
        // tests exist.
        if (!Connection.getInstance(QuestionBankTestListActivity.this).isOnline() && isToastShow) {
            Toast.makeText(QuestionBankTestListActivity.this, data.size() > 0 ?
                    "No Internet Connection. Showing Last Synced Data." : "No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the observer from the LiveData for this package id.
        testListViewModel.getLocalTestList(packageId).removeObserver(testListObserver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        testListViewModel.getLocalTestList(packageId).observe(this, testListObserver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back, and the super result is still returned.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
