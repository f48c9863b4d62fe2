/*
 * Robolectric tests that put two bookmarks into the local database and check the bookmark list
 * that home's drawer opens. One bookmark is made by pressing the mark checkbox in a result's
 * Ques/Ans tab, and the other by running ManageBookmark's MarkQuestion directly. The helpers share
 * that database: stored counts its rows through the bookmark DAO, and the tests wait on that count
 * before they open or re-check the list. The list is then checked for its order, its filters,
 * viewing a question and deleting one; home and rows come from NotificationJobsTest.
 */
package com.calnovo.Activity;

import static com.notification.Activity.NotificationJobsTest.home;
import static com.notification.Activity.NotificationJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.ManageBookmark;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Bookmarked questions: one bookmarked in a result's Ques/Ans tab (kind 1) and one stored through ManageBookmark
 * as a revision test stores it (kind 3), listed from home's drawer, filtered, viewed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkJobsTest extends AppTestBase {

    /**
     * Runs MarkQuestion with fixed values for everything except the question id, body, test name
     * and the last argument. The tests pass 1 for a test's question and 3 for a revision question,
     * and the filter test shows kind 1 under the test filter and kind 3 under the assignment
     * filter.
     */
    private static void bookmark(Activity on, String questionId, String testName, String body, int kind) {
        new ManageBookmark(on).new MarkQuestion(questionId, "9001", "201", body, "", "", "", "false", 1, "[]", 1, 1,
                true, "12", "", "Worked answer for " + questionId, "", 1, false, "", "Physics", testName, "", kind).execute();
    }

    /**
     * Counts what fetchAllBookmarkList(1, 3) returns, which the tests treat as the number of
     * stored bookmarks: 2 after both inserts and 1 after a delete.
     */
    private static int stored(Activity on) {
        return DatabaseManager.getInstance(on).getMainDatabase().bookmarkListDao().fetchAllBookmarkList(1, 3).size();
    }

    /**
     * Fires the drawer's bookmark item through its menu without opening the drawer, then returns
     * the screen that item started.
     */
    private static Activity bookmarks(BottomNavigationActivity home) {
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.bookmark, 0);
        return openNext(home);
    }

    /** Home's results module, the result of JEE Maths Test, its Ques/Ans tab: the question shown is bookmarked. */
    private static void bookmarkInAResult(String testName) {
        // Builds a separate home with position -1 and moduletype 3, which this helper relies on to
        // show the results list.
        BottomNavigationActivity results = org.robolectric.Robolectric.buildActivity(BottomNavigationActivity.class,
                new android.content.Intent().putExtra("position", -1).putExtra("moduletype", 3)).setup().get();
        RecyclerView list = results.findViewById(R.id.lvResultList);
        // The list fills after loading, so the helper waits for an adapter and for a row that
        // names the test.
        waitUntil(() -> list.getAdapter() != null && rows(list).stream().anyMatch(r -> r.contains(testName)));
        // Matches rows(list) entries to child views by index and clicks the main layout of each
        // child that names the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rows(list).get(i).contains(testName)) list.getChildAt(i).findViewById(R.id.mainlayout).performClick();
        }
        Activity analysis = openNext(results);
        ((androidx.viewpager.widget.ViewPager) analysis.findViewById(R.id.resultanalysis_pager)).setCurrentItem(2);
        // Lets the pager settle on page 2, the Ques/Ans tab, so its checkbox exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.CheckBox mark = analysis.findViewById(R.id.markquestion);
        // On each poll the box is unchecked so the click always checks it, and it is clicked while
        // marked pressed. The main looper then gets 300 ms before the rows are counted again, so a
        // click that stored nothing is simply retried until one bookmark exists.
        waitUntil(() -> {
            if (stored(analysis) > 0) return true;
            mark.setChecked(false);
            mark.setPressed(true);
            mark.performClick();
            mark.setPressed(false);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return stored(analysis) > 0;
        });
    }

    @Test
    public void aQuestionBookmarkedInAResultIsListedFromHomeOpenedAndDeleted() {
        BottomNavigationActivity home = home("1001");
        bookmarkInAResult("JEE Maths Test");
        bookmark(home, "3081", "Kinematics revision", "<p>A stone is thrown upwards.</p>", 3);
        // Two rows are expected: the one from the result plus the kind 3 revision bookmark.
        waitUntil(() -> stored(home) == 2);

        Activity list = bookmarks(home);
        RecyclerView questions = list.findViewById(R.id.videoList);
        // The revision bookmark, stored second, is listed first, and the result's bookmark comes
        // second.
        assertEquals(2, rows(questions).size());
        assertTrue(rows(questions).get(0).contains("Kinematics revision"));
        assertTrue(rows(questions).get(1).contains("JEE Maths Test"));

        // Opens the result's bookmark, which is the second row.
        questions.getChildAt(1).findViewById(R.id.main_layout).performClick();
        Activity question = openNext(list);
        // The question screen that opens is BookmarkKeysFragment.
        assertEquals(BookmarkKeysFragment.class, question.getClass());
        question.findViewById(R.id.markquestion).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete this bookmark ?", shadowOf(confirm).getMessage().toString());
        ((android.widget.CheckBox) question.findViewById(R.id.markquestion)).setChecked(false);
        // The checkbox is cleared before Delete is confirmed, and then the test waits for the
        // database to drop from two bookmarks to one.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> stored(home) == 1);

        // Robolectric does not bring the list back to the front when the question screen finishes.
        // Calling onResume and idling makes the list redraw, and it should then hold only the
        // revision bookmark.
        question.finish();
        ((BookmarkActivity) list).onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(questions).size());
        assertTrue(rows(questions).get(0).contains("Kinematics revision"));
    }

    @Test
    public void theFiltersShowTestOrAssignmentBookmarksOnly() {
        BottomNavigationActivity home = home("1001");
        bookmark(home, "3001", "JEE Mock Test 1", "<p>A ball is dropped from rest.</p>", 1);
        bookmark(home, "3081", "Kinematics revision", "<p>A stone is thrown upwards.</p>", 3);
        waitUntil(() -> stored(home) == 2);
        Activity list = bookmarks(home);
        RecyclerView questions = list.findViewById(R.id.videoList);

        // Each filter menu item redraws the same RecyclerView: the test filter leaves only the
        // kind 1 row, the assignment filter leaves only the kind 3 row, and "all" shows both
        // again.
        shadowOf(list).clickMenuItem(R.id.filter_by_test);
        assertEquals(1, rows(questions).size());
        assertTrue(rows(questions).get(0).contains("JEE Mock Test 1"));
        shadowOf(list).clickMenuItem(R.id.filter_by_assignment);
        assertEquals(1, rows(questions).size());
        assertTrue(rows(questions).get(0).contains("Kinematics revision"));
        shadowOf(list).clickMenuItem(R.id.all);
        assertEquals(2, rows(questions).size());
    }
}
