/*
 * Lists the chapters of one booklet in the unsolved variant, with a fixed study-centre header and
 * a message view that replaces the list when it is empty. Chapter lists arrive from
 * BookletChapterViewModel through a LiveData observer and are kept in tempList, whose indexes
 * match the adapter positions reported to ItemSelected. Online taps open the chapter content
 * screen directly. Offline taps first ask the view model whether stored content exists, and its
 * type 4 answer either opens the chapter or shows a toast.
 */
package com.daldevo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldevo.Adapter.BookletChapterListAdapter;
import com.daldevo.Bean.ChapterList;
import com.daldevo.ViewModel.BookletChapterViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class BookletChapterListForUnsolved extends ParentActivity implements FilterListItemSelected {

    public static final String TAG = BookletChapterListForUnsolved.class.getSimpleName();
    private BookletChapterListAdapter bookletAdapter;
    private RecyclerView bookletRecyclerView;
    /**
     * Shown instead of the list whenever a delivered list is empty.
     */
    private TextView noBookletTextView;
    private String bookletId;
    private List<ChapterList> chapterList;
    private BookletChapterViewModel bookletChapterViewModel;
    /**
     * Indexed by adapter position when a chapter is opened. It is null until the first list event.
     */
    private List<ChapterList>tempList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booklet_chapterlist_unsolved);

        bookletRecyclerView = findViewById(R.id.chapter_listview);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        TextView mHeadder = (TextView) findViewById(R.id.module_text_name);
        mHeadder.setText(R.string.title_study_center);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The bar title is the booklet name, while the separate header view shows the fixed
            // study-centre string.
            actionBar.setTitle(getIntent().getStringExtra("bookletName"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
        bookletId = getIntent().getStringExtra("bookletId");
        // Only passed to the adapter here; the chapter screen opened below is the same in both
        // modes.
        boolean is_video = getIntent().getBooleanExtra("isformvideo", false);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        noBookletTextView = findViewById(R.id.no_booklet_text_view);

        // The third flag is true here, unlike in BookletChapterList. This activity serves as both
        // the context and the tap listener.
        bookletAdapter = new BookletChapterListAdapter("", false, true, is_video, new ArrayList<>(), this, this);
        bookletRecyclerView.setHasFixedSize(true);
        bookletRecyclerView.setAdapter(bookletAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        bookletRecyclerView.setLayoutManager(layoutManager);


        swipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
        // Only online refreshes reach the view model. The spinner is cleared immediately because
        // new data comes through the observer. The null check covers a refresh made before the
        // view model is assigned below.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Connection.getInstance(BookletChapterListForUnsolved.this).isOnline()) {
                if (bookletChapterViewModel != null)
                    bookletChapterViewModel.new getLocalData(bookletId, true).execute();
            } else {
                Toast.makeText(BookletChapterListForUnsolved.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            swipeRefreshLayout.setRefreshing(false);
        });

        bookletChapterViewModel = ViewModelProviders.of(this).get(BookletChapterViewModel.class);

        Observer<BookletChapterViewModel.ChapterListViewData> chapterListObserver = chapterListViewData -> {

            if (chapterListViewData != null) {

                // Type 1 replaces both lists and counts as stored data. Type 2 replaces only
                // tempList. Type 4 answers an offline open request and carries its position.
                if (chapterListViewData.type == 1) {
                    chapterList = new ArrayList<>();
                    tempList = new ArrayList<>();
                    tempList.addAll(chapterListViewData.chapterLists);
                    chapterList.addAll(chapterListViewData.chapterLists);
                    setData(chapterList, true);
                } else if (chapterListViewData.type == 2) {
                    tempList = new ArrayList<>();
                    tempList.addAll(chapterListViewData.chapterLists);
                    setData(chapterListViewData.chapterLists, false);
                }else if (chapterListViewData.type == 4) {
                    if (chapterListViewData.isSuccess)
                        openChapterContentActivity(chapterListViewData.position);
                    else
                        Toast.makeText(BookletChapterListForUnsolved.this, "No Offline Data Available", Toast.LENGTH_SHORT).show();
                }

                // Progress events are checked after the data branches and drive the progress
                // dialog inherited from ParentActivity.
                if (chapterListViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true,"Please wait...");
                } else if (chapterListViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }

            }
        };
        bookletChapterViewModel.getLocalChapterList(bookletId).observe(this, chapterListObserver);
        // The observer is attached first, then the background load is started with getBookletList.
        bookletChapterViewModel.new getBookletList().execute();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void ItemSelected(int position) {
        if (Connection.getInstance(this).isOnline()) {
            openChapterContentActivity(position);
        }else{
            bookletChapterViewModel.new getChapterContentList(tempList.get(position).ChapterID,position).execute();
        }
    }

    /**
     * The empty message and the list swap visibility, so zero chapters shows the message and hides
     * the list. The offline toast appears only for type 1 data.
     */
    private void setData(List<ChapterList> chapterLists, boolean isOldData) {

        if (bookletAdapter != null) {
            bookletAdapter.setList(chapterLists);
        }
        noBookletTextView.setVisibility(chapterLists.size() == 0 ? View.VISIBLE : View.GONE);
        bookletRecyclerView.setVisibility(chapterLists.size() == 0 ? View.GONE : View.VISIBLE);

        if (!Connection.getInstance(this).isOnline() && isOldData) {
            Toast.makeText(BookletChapterListForUnsolved.this, (chapterLists.size() == 0 ? "No Internet Connection. " :
                    "No Internet Connection. Showing Last Synced Data."), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the generic chapter content screen with the chapter id, name, description, booklet id
     * and position, taken from tempList at that index.
     */
    private void openChapterContentActivity(int position) {

        Intent intent = new Intent(this, BookletChapterContent.class);
        intent.putExtra("chapterid", tempList.get(position).ChapterID);
        intent.putExtra("bookletId", bookletId);
        intent.putExtra("position", position);
        intent.putExtra("chaptername", tempList.get(position).ChapterName);
        intent.putExtra("chapterdesc", tempList.get(position).ChapterDescription);
        startActivity(intent);
    }
}
