/*
 * Shows an exam group's booklets in a three-column grid and opens a booklet's chapter list when
 * one is chosen. A view model supplies StudyMaterialData through LiveData, and its type code picks
 * the action. Type 1 replaces both the full list and tempList. Type 2 replaces only tempList and
 * the adapter, so filtering always starts from the last full list. Type 3 opens a chapter list,
 * type 4 reports missing offline data, and two progress types show or close a wait dialog.
 * tempList mirrors what the adapter shows, so a selected grid position indexes into it.
 */
package com.daldevo.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldevo.Adapter.BookletListAdapterFromExamGroup;
import com.daldevo.Bean.Booklet_bean;
import com.daldevo.ViewModel.StudyMaterialExamGroupViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class StudyMaterialFromExamGroup extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener, FilterListItemSelected {
    public static final String TAG = StudyMaterialFromExamGroup.class.getSimpleName();
    private StudyMaterialExamGroupViewModel studyMaterialViewModel;

    private BookletListAdapterFromExamGroup bookletAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView noDataTextView;
    /**
     * bookletList holds the last unfiltered list; tempList holds the list currently on screen.
     */
    private List<Booklet_bean> bookletList, tempList;

    private String examGroupId;

    public static StudyMaterialFromExamGroup newInstance() {
        return new StudyMaterialFromExamGroup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booklet_from_exam_group);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));



        getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        // Group id from the intent; it keys both the initial load and every refresh.
        examGroupId = getIntent().getStringExtra("examgroupid");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);


        RecyclerView rvItemList = findViewById(R.id.booklet_listview);
        swipeRefreshLayout = findViewById(R.id.booklet_refresh_layout);
        noDataTextView = findViewById(R.id.no_booklet_text_view);
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light, android.R.color.transparent, android.R.color.transparent, android.R.color.transparent);
        bookletAdapter  = new BookletListAdapterFromExamGroup(new ArrayList<>(), false, this, this);

        rvItemList.setHasFixedSize(true);
        rvItemList.setAdapter(bookletAdapter);
        rvItemList.setLayoutManager(new GridLayoutManager(this, 3));
        swipeRefreshLayout.setOnRefreshListener(this);

        studyMaterialViewModel = ViewModelProviders.of(this).get(StudyMaterialExamGroupViewModel.class);

        Observer<StudyMaterialExamGroupViewModel.StudyMaterialData> studyMaterialDataObserver = (StudyMaterialExamGroupViewModel.StudyMaterialData studyMaterialData) -> {
            if (studyMaterialData != null) {


                // Each emission is checked against all of these codes, so a data type and a
                // progress type never apply in the same emission unless their numbers coincide.
                if (studyMaterialData.type == 1) {
                    bookletList = new ArrayList<Booklet_bean>();
                    tempList= new ArrayList<Booklet_bean>() ;
                    tempList.addAll(studyMaterialData.booklet_beans);
                    bookletList.addAll(studyMaterialData.booklet_beans);
                    setAdapter(bookletList, true);
                }else if (studyMaterialData.type == 2) {
                    tempList= new ArrayList<Booklet_bean>() ;
                    tempList.addAll(studyMaterialData.booklet_beans);
                    setAdapter(studyMaterialData.booklet_beans, false);

                } else if (studyMaterialData.type == 3) {
                    openChapterListActivity(studyMaterialData.position);
                }else if(studyMaterialData.type == 4){
                    Toast.makeText(this,"No Offline Data Available!",Toast.LENGTH_SHORT).show();
                }

                if (studyMaterialData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (studyMaterialData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };

        studyMaterialViewModel.getLocalBookletList(examGroupId).observe(this, studyMaterialDataObserver);
    }

    public void filterData(String query) {
        // bookletList stays null until the first type 1 emission arrives.
        studyMaterialViewModel.filterData(query, (ArrayList) bookletList);
    }


    /**
     * An empty list shows the no-data text. The offline toast appears only for full loads, and its
     * wording depends on whether cached items exist.
     */
    private void setAdapter(List<Booklet_bean> bookletList, boolean showOfflineMessage) {

        if (bookletAdapter != null) {
            bookletAdapter.setList(bookletList);
        }
        if (bookletList.size() == 0) {
            noDataTextView.setVisibility(View.VISIBLE);


        } else {
            noDataTextView.setVisibility(View.GONE);
        }
        if(!Connection.getInstance(this).isOnline() && showOfflineMessage){
            Toast.makeText(this, bookletList.size()>0?"No Internet Connection. Showing Last Synced Data.":"No Internet Connection. Try Again?", Toast.LENGTH_SHORT).show();}
    }

    @Override
    public void onRefresh() {

        if (Connection.getInstance(this).isOnline()) {
            if (studyMaterialViewModel != null)
                studyMaterialViewModel.onRefresh(examGroupId);
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }
        // The spinner is stopped at once in both branches; fresh data arrives later through the
        // observer.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void ItemSelected(int POSITION) {
        // Online, the chapter list opens directly; offline, the view model's getChapterList task
        // runs with the position and the booklet id. Any exception, such as a position outside
        // tempList, is printed and ignored.
        try {
            if (Connection.getInstance(this).isOnline()) {
                openChapterListActivity(POSITION);
            } else {
                studyMaterialViewModel.new getChapterList(POSITION, tempList.get(POSITION).EBookletId).execute();
            }
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * The booklet's id, name and description are read from tempList at POSITION, so POSITION must
     * be valid for the list currently shown.
     */
    private void openChapterListActivity(int POSITION){
        Intent intent = new Intent(this, BookletChapterListForUnsolved.class);
        intent.putExtra("bookletId", tempList.get(POSITION).EBookletId);
        intent.putExtra("bookletName", tempList.get(POSITION).BookletName);
        intent.putExtra("bookletdescp", tempList.get(POSITION).BookletDescription);
        intent.putExtra("position", POSITION);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
