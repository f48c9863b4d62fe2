/*
 * An activity that lists question bank test packages in a vertical RecyclerView. It observes
 * QuestionBankListViewModel for exam group 6 and keeps only packages whose ExamGroupId is 6.
 * Messages of type 1 come from local data and can trigger an offline toast; type 4 messages
 * cannot. Progress types open or close a dialog. Tapping a row opens QuestionBankTestListActivity
 * with the row's parcelable "extra".
 */
package com.quariDor;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quariDor.extra.QuestionBankTestListExtra;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Bean.Testpackage_bean;
import com.velvoto.ViewModel.QuestionBankListViewModel;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankListActivity extends ParentActivity {

    private ArrayList<Testpackage_bean> questionBankList;
    private TestPackageListAdapterNew adapter;
    /**
     * This group id is used twice: it is passed to the view model and it also filters each list
     * that comes back.
     */
    public static final int eXamGroupId = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank_list);

        init();
    }

    private void init() {
        RecyclerView questionBank_recyclerView = findViewById(R.id.question_bank_recyclerView);
        // The toolbar sits inside an included layout, so it is found through that container.
        final Toolbar toolbar = findViewById(R.id.question_bank_list_toolbar).findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        // Tints the back arrow white before it is set as the up indicator.
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Question Bank");

        questionBankList = new ArrayList<>();
        questionBank_recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionBank_recyclerView.setLayoutManager(layoutManager);
        // The adapter supplies a Bundle, and its "extra" parcelable is forwarded under the same
        // key to the next screen.
        adapter = new TestPackageListAdapterNew(questionBankList, (pos, bundle) -> {
            Intent intent = new Intent(this, QuestionBankTestListActivity.class);
            intent.putExtra("extra", (QuestionBankTestListExtra) bundle.getParcelable("extra"));
            startActivity(intent);
        });

        questionBank_recyclerView.setAdapter(adapter);
        QuestionBankListViewModel questionBankListViewModel = ViewModelProviders.of(this).get(QuestionBankListViewModel.class);
        questionBankListViewModel.getLocalTestPackageList(eXamGroupId).observe(this, data -> {
            if (data != null) {
                if (data.type == 1) {
                    // A new list is built for each message, replacing the shown data instead of
                    // adding to it, so repeated emissions never duplicate rows.
                    questionBankList = new ArrayList<>();
                    for (int i = 0; i < data.testPackageBeans.size(); i++) {
                        if (data.testPackageBeans.get(i).ExamGroupId == eXamGroupId) {
                            questionBankList.add(data.testPackageBeans.get(i));
                        }
                    }
                    // The true flag marks type 1 as local data, which lets setData warn when the
                    // device is offline.
                    setData(questionBankList,true);
                } else if (data.type == 4) {
                    questionBankList = new ArrayList<>();
                    for (int i = 0; i < data.testPackageBeans.size(); i++) {
                        if (data.testPackageBeans.get(i).ExamGroupId == eXamGroupId) {
                            questionBankList.add(data.testPackageBeans.get(i));
                        }
                    }
                    setData(questionBankList,false);
                }
                // The progress check is separate from the list branches above and runs for every
                // non-null message.
                if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                }else if (data.type == ObserverConstants.ProgressDialog.dismissProgress){
                    closeProgressDialog();
                }
            }

        });


    }

    /**
     * Always refreshes the adapter, but warns only when offline and showing local data: an empty
     * list gives "No Internet Connection!", any other gives the last-synced notice.
     */
    private void setData(List<Testpackage_bean> packageBeans,boolean isDBdata) {
        if (packageBeans != null) {
            if (adapter != null)
                adapter.setList(packageBeans);
            if (!Connection.getInstance(this).isOnline() && isDBdata)
                Toast.makeText(this, packageBeans.size() == 0 ? "No Internet Connection!" : "No Internet Connection! Showing Last Synced Data.", Toast.LENGTH_SHORT).show();

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home press is handled here and still passed to super, which decides the returned
            // value.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
