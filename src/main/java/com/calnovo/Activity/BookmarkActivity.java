/*
 * Shows the saved bookmarked questions from the Room database as a vertical list, and lets the
 * user filter it to all, test or assignment bookmarks from the options menu. onCreate reads every
 * bookmark, reverses the list and hands it to BookmarkListAdapter; tapping a row opens
 * BookmarkKeysFragment for that position. A menu choice sets the static filter_type, reloads the
 * list and rebuilds the menu so the chosen title is highlighted. The static isBookmarkDeleted flag
 * is set by BookmarkKeysFragment when a bookmark is removed there, and onResume reloads the list
 * when it finds the flag set.
 */
package com.calnovo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.Bean.QuestionAnswerBean;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.util.ArrayList;
import java.util.Collections;

public class BookmarkActivity extends ParentActivity {

    public final static String TAG = BookmarkActivity.class.getSimpleName();

    private ArrayList<QuestionAnswerBean> questionAnswerBeanArrayList;
    private MainDatabase mainDatabase;
    private BookmarkListAdapter bookmarkListAdapter;
    Menu mainMenu;
    MenuItem all;
    MenuItem filter_by_test;
    MenuItem filter_by_assignment;
    /**
     * -1 means all, 1 means test and 2 means assignment. It picks which menu title is
     * highlighted and which list a reload reads. The query arguments differ: all uses (1, 3),
     * test uses (1) and assignment uses (3).
     */
    public static int filter_type;

    /**
     * BookmarkKeysFragment sets this to true after a delete is confirmed. onResume reloads when it
     * is set and then clears it. It is static so the other screen can write it without holding a
     * reference to this activity.
     */
    public static boolean isBookmarkDeleted = false;

    public static BookmarkActivity newInstance() {
        return new BookmarkActivity();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.video_list);
        ProgressBar mProgressCircular = findViewById(R.id.progress_circular);
        // The list is read directly below rather than in the background, so the spinner from the
        // shared layout is hidden at once.
        mProgressCircular.setVisibility(View.GONE);
        // Reset here so a flag left over from an earlier visit does not cause a second reload on
        // the first onResume.
        isBookmarkDeleted = false;

        RecyclerView bookmarkRecyclerView = findViewById(R.id.videoList);

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setPadding(15,0,25,0);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Bookmark Questions");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        }
        // The filter is static, so a value left by an earlier instance would survive. It is set
        // back to all here to match the (1, 3) query below.
        filter_type = -1;
        questionAnswerBeanArrayList = new ArrayList<>();
        TextView noData = (TextView) findViewById(R.id.no_data);
        mainDatabase = DatabaseManager.getInstance(getApplication()).getMainDatabase();
        questionAnswerBeanArrayList = (ArrayList<QuestionAnswerBean>) mainDatabase.bookmarkListDao().fetchAllBookmarkList(1, 3);

        // reloadBookmarks reverses its result the same way, so a row position means the same thing
        // after every load.
        Collections.reverse(questionAnswerBeanArrayList);
        if (questionAnswerBeanArrayList != null && questionAnswerBeanArrayList.size() > 0) {
            // The click lambda reads the field at click time, so after a reload the position is
            // looked up in the newly loaded list, not in this first one.
            bookmarkListAdapter = new BookmarkListAdapter(questionAnswerBeanArrayList, position -> {

                Intent intent = new Intent(BookmarkActivity.this, BookmarkKeysFragment.class);
                intent.putExtra("testname",questionAnswerBeanArrayList.get(position).testName);
                intent.putExtra("questionindex",position);
                startActivity(intent);

            });
            bookmarkRecyclerView.setHasFixedSize(true);
            bookmarkRecyclerView.setAdapter(bookmarkListAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(BookmarkActivity.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            bookmarkRecyclerView.setLayoutManager(layoutManager);
        } else {
            noData.setText(R.string.no_data_found);
            noData.setVisibility(View.VISIBLE);
        }


    }

    protected void onResume() {
        super.onResume();
        // The list is only queried again when a delete happened elsewhere. The flag is cleared
        // afterwards, so returning again without a delete does no work.
        if (isBookmarkDeleted) {
            reloadBookmarks();
        }
        isBookmarkDeleted = false;
    }

    /** Reloads the list for filter_type: test (1) queries 1, assignment (2) queries 3, all both. */
    private void reloadBookmarks() {
        // The adapter holds this same list object from onCreate, so clearing it here also empties
        // the adapter's data until notifyDataset supplies the new list.
        questionAnswerBeanArrayList.clear();
        if (filter_type == 1)
            questionAnswerBeanArrayList = (ArrayList<QuestionAnswerBean>) mainDatabase.bookmarkListDao().fetchAllBookmarkList(1);
        else if (filter_type == 2)
            questionAnswerBeanArrayList = (ArrayList<QuestionAnswerBean>) mainDatabase.bookmarkListDao().fetchAllBookmarkList(3);
        else
            questionAnswerBeanArrayList = (ArrayList<QuestionAnswerBean>) mainDatabase.bookmarkListDao().fetchAllBookmarkList(1, 3);

        Collections.reverse(questionAnswerBeanArrayList);
        // The adapter is null when the first load found nothing, and only then is the update
        // skipped.
        if (bookmarkListAdapter != null && questionAnswerBeanArrayList != null)
            bookmarkListAdapter.notifyDataset(questionAnswerBeanArrayList);
    }


    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.bookmark_menu, menu);
        mainMenu = menu;
        // The items are found by position: the first top-level item's submenu holds all, test and
        // assignment as children 0, 1 and 2. Reordering bookmark_menu would change which filter
        // each variable points to.
        all = mainMenu.getItem(0).getSubMenu().getItem(0);
        filter_by_test = mainMenu.getItem(0).getSubMenu().getItem(1);
        filter_by_assignment = mainMenu.getItem(0).getSubMenu().getItem(2);

        // The menu is rebuilt on every invalidate. Only the active filter gets the red bold title,
        // and the other two are reset to plain text so an older highlight does not remain.
        if (filter_type == -1) {
            all.setTitle(Html.fromHtml("<b><font color='red'>All Bookmarked</font><b>"));
            filter_by_test.setTitle("Test BM");
            filter_by_assignment.setTitle("Assignment BM");
        } else if (filter_type == 1) {
            filter_by_test.setTitle(Html.fromHtml("<b><font color='red'>Test BM</font><b>"));
            all.setTitle("All Bookmarked");
            filter_by_assignment.setTitle("Assignment BM");
        } else if (filter_type == 2) {
            filter_by_assignment.setTitle(Html.fromHtml("<b><font color='red'>Assignment BM</font><b>"));
            all.setTitle("All Bookmarked");
            filter_by_test.setTitle("Test BM");
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each filter case sets filter_type before reloadBookmarks because the reload reads it.
        // supportInvalidateOptionsMenu then makes onCreateOptionsMenu run again and move the
        // highlight.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.all:
                filter_type = -1;
                reloadBookmarks();
                supportInvalidateOptionsMenu();
                break;
            case R.id.filter_by_test:
                filter_type = 1;
                reloadBookmarks();
                supportInvalidateOptionsMenu();
                break;

            case R.id.filter_by_assignment:
                filter_type = 2;
                reloadBookmarks();
                supportInvalidateOptionsMenu();


                break;
        }
        // Every item, handled or not, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
