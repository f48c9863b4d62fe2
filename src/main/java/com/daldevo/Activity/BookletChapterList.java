/*
 * Shows the chapters of one booklet as a vertical list, under a header built from intent extras:
 * cover image, title, content count and an optional description. A BookletChapterViewModel
 * supplies chapter lists through a LiveData observer. The observer stores each list in tempList
 * and hands it to the adapter through setData. A tap comes back through ItemSelected with an
 * adapter position that indexes tempList. Online, the chapter screen opens at once; offline, the
 * view model first checks for stored chapter content and answers with a type 4 event that either
 * opens the chapter or shows a toast.
 */
package com.daldevo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.daldevo.Adapter.BookletChapterListAdapter;
import com.daldevo.Bean.ChapterList;
import com.daldevo.ViewModel.BookletChapterViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.sharInstitute.FilterListItemSelected;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.tabsliding.ResultPagerSlidingTabStrip;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class BookletChapterList extends ParentActivity implements FilterListItemSelected {

    public static final String TAG = BookletChapterList.class.getSimpleName();
    private BookletChapterListAdapter bookletAdapter;
    private RecyclerView bookletRecyclerView;
    private String bookletId, bookName;
    /**
     * Copy of the last type 1 list. It holds the same items as tempList, so adapter positions and
     * tempList indexes line up.
     */
    private List<ChapterList> chapterList;
    private BookletChapterViewModel bookletChapterViewModel;
    /**
     * Chapters indexed by the adapter position in ItemSelected and openChapterContentActivity. It
     * stays null until the first list event arrives.
     */
    private List<ChapterList>tempList;
    /**
     * Read from the "isformvideo" extra. It selects the video or readable chapter screen and is
     * also passed to the adapter.
     */
    private boolean isFromVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booklet_chapterlist);

        bookletRecyclerView = findViewById(R.id.chapter_listview);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        TextView contentCount = (TextView) findViewById(R.id.tvcreatedate);
        TextView total_assign = (TextView) findViewById(R.id.chaptercount);
        View view = findViewById(R.id.view);
        // The assignment count, the divider and the chapter tabs are hidden on this screen,
        // although the assignment text is still filled in below.
        total_assign.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        ResultPagerSlidingTabStrip chapterTabs = (ResultPagerSlidingTabStrip) findViewById(R.id.tab_chapter);
        chapterTabs.setVisibility(View.GONE);
        chapterTabs.setTextColor(R.color.login_edit_text);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("headerName"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }
        final ImageView bookletCover = (ImageView) findViewById(R.id.imageView1);


        bookletId = getIntent().getStringExtra("bookletId");
        // Defaults to 0 when the extra is missing, so the header then reads "Contents : 0".
        int totoalcontent = getIntent().getIntExtra("totoalcontent", 0);
        String totalAssignment = getIntent().getStringExtra("totalAssignment");
        String cover = getIntent().getStringExtra("image");

        // The placeholder shows while the image loads, and the same icon replaces a failed or
        // missing image.
        Glide.with(this).load(cover).placeholder(R.drawable.chapter_cover_icon).error(R.drawable.chapter_cover_icon).into(bookletCover);
        // The count is wrapped in a font tag so that Html.fromHtml colours only the number; for
        // example, 12 renders as "Contents : 12" with 12 in the accent colour.
        contentCount.setText(Html.fromHtml("Contents : " +
                        "<font color='#00b5e5'>" + totoalcontent + "</font>"),TextView.BufferType.SPANNABLE);
        total_assign.setText(Html.fromHtml("Assignments : " +
                "<font color='#00b5e5'>" + totalAssignment + "</font>"),TextView.BufferType.SPANNABLE);
        isFromVideo = getIntent().getBooleanExtra("isformvideo", false);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);

        // The adapter starts empty and the first observer event fills it. This activity is passed
        // both as the context and as the FilterListItemSelected listener that receives taps.
        bookletAdapter = new BookletChapterListAdapter("", false, false, isFromVideo, new ArrayList<>(), this, this);
        bookletRecyclerView.setHasFixedSize(true);
        bookletRecyclerView.setAdapter(bookletAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        bookletRecyclerView.setLayoutManager(layoutManager);

        bookName = getIntent().getStringExtra("bookletName");
        TextView tvTitle = findViewById(R.id.tvHeader);
        TextView tvDescription = findViewById(R.id.descrip);

        tvTitle.setText(Html.fromHtml(bookName));

        // The description is shown only when the extra exists, is not the literal text "null" and
        // has at least five characters, so "abcd" stays hidden. INVISIBLE keeps its layout space.
        if (getIntent().getStringExtra("bookletdescp")!=null && !getIntent().getStringExtra("bookletdescp").equalsIgnoreCase("null") &&
                getIntent().getStringExtra("bookletdescp").length()>=5) {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(Html.fromHtml(getIntent().getStringExtra("bookletdescp")));
            // Collapses long text to four lines with a "View More" toggle.
            CommonUtils.makeTextViewResizable(tvDescription, 4, "View More", true);
        } else {
            tvDescription.setVisibility(View.INVISIBLE);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
        // A refresh reloads through getLocalData only when online. The view model field is
        // assigned further down, so the null check covers a refresh that happens before then. The
        // spinner is stopped straight away because the result arrives later through the observer.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Connection.getInstance(BookletChapterList.this).isOnline()) {
                if (bookletChapterViewModel != null)
                    bookletChapterViewModel.new getLocalData(bookletId, true).execute();
            } else {
                Toast.makeText(BookletChapterList.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
            swipeRefreshLayout.setRefreshing(false);
        });

        bookletChapterViewModel = ViewModelProviders.of(this).get(BookletChapterViewModel.class);

        // Type 1 and type 2 events carry chapter lists, and type 4 carries the outcome of the
        // offline lookup started in ItemSelected. The progress checks that follow run
        // independently of that chain.
        Observer<BookletChapterViewModel.ChapterListViewData> chapterListObserver = chapterListViewData -> {

            if (chapterListViewData != null) {

                if (chapterListViewData.type == 1) {
                    // New lists are built on each type 1 event, so the previous contents are
                    // replaced rather than appended to.
                    chapterList = new ArrayList<>();
                    tempList = new ArrayList<>();
                    tempList.addAll(chapterListViewData.chapterLists);
                    chapterList.addAll(chapterListViewData.chapterLists);
                    // true marks this as stored data, so setData warns when the device is offline.
                    setData(chapterList, true);
                } else if (chapterListViewData.type == 2) {
                    // Only tempList is replaced; chapterList keeps the previous type 1 list.
                    tempList = new ArrayList<>();
                    tempList.addAll(chapterListViewData.chapterLists);
                    setData(chapterListViewData.chapterLists, false);

                }else if (chapterListViewData.type == 4) {
                    if (chapterListViewData.isSuccess)
                        openChapterContentActivity(chapterListViewData.position);
                    else
                        Toast.makeText(BookletChapterList.this, "No Offline Data Available", Toast.LENGTH_SHORT).show();
                }

                if (chapterListViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true,"Please wait...");
                } else if (chapterListViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }

            }
        };
        // The observer is bound to this activity's lifecycle, so it stops receiving events once
        // the activity is destroyed. getBookletList then starts the background load.
        bookletChapterViewModel.getLocalChapterList(bookletId).observe(this, chapterListObserver);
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
     * isOldData is true for type 1 lists, and the offline toast appears only for those. The
     * message is shorter when the list is empty.
     */
    private void setData(List<ChapterList> chapterLists, boolean isOldData) {

        if (bookletAdapter != null) {
            bookletAdapter.setList(chapterLists);
        }
        // An empty list hides the RecyclerView entirely.
        bookletRecyclerView.setVisibility(chapterLists.size() == 0 ? View.GONE : View.VISIBLE);

        if (!Connection.getInstance(this).isOnline() && isOldData) {
            Toast.makeText(BookletChapterList.this, (chapterLists.size() == 0 ? "No Internet Connection. " :
                    "No Internet Connection. Showing Last Synced Data."), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * position indexes tempList, which matches what the adapter shows. Both target screens receive
     * the same extras.
     */
    private void openChapterContentActivity(int position) {
        Intent intent;
        if (isFromVideo){
            intent = new Intent(this, BookletChapterContentForVideos.class);
        }else{
            intent = new Intent(this, BookletChapterContentForReadable.class);
        }
        intent.putExtra("chapterid", tempList.get(position).ChapterID);
        intent.putExtra("bookletId", bookletId);
        intent.putExtra("position", position);
        // Always sent as true from this screen.
        intent.putExtra("isFromUnsolved", true);
        intent.putExtra("chaptername", tempList.get(position).ChapterName);
        intent.putExtra("chaptericon", tempList.get(position).ChapterCoverImage);
        intent.putExtra("bookletName", bookName);
        intent.putExtra("contentCount", tempList.get(position).ChapterTotalFile);
        intent.putExtra("chapterdesc", tempList.get(position).ChapterDescription);
        startActivity(intent);
    }
}
