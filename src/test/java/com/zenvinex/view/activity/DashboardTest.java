/*
 * Robolectric tests of the home dashboard: each logs a student id into the SessionManager
 * singleton, builds BottomNavigationActivity and reads the Dashboard fragment's view from
 * bottom_nav_container. The helpers rows, threads and qodPager wait until a card's list or pager
 * has an adapter and children, then read texts from the laid-out children. Tests that need other
 * data add rows to the shared apiTables() lists while holding their monitor, and the empty-state
 * test takes its added student out again in a finally block. The offline test clears the active
 * network and changes a system property before it opens a second home.
 */
package com.zenvinex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldevo.Activity.UnsolvedQuesParentFrag;
import com.quariDor.QuestionBankListActivity;
import com.syvelio.fragment.PackageFragment;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.velvoto.Activity.TestCenter;
import com.zalvitec.prefrence.SessionManager;
import com.zenbemex.QuestionOfTheDayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Home's dashboard: each card filled from the stand-in for the student of the session, its links, its empty and offline states. */
@Config(qualifiers = "w411dp-h4000dp")
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {

    /**
     * The session is created before the activity is built, so setup() finds the student already
     * logged in when it runs create, start and resume; every home opened in this class passes -1
     * as the "position" extra.
     */
    private static BottomNavigationActivity home(String student) {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession(student);
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    /**
     * Asserts that the container holds a Dashboard, so a test left on another tab fails here
     * instead of at a missing view; requireView throws if the fragment has no view.
     */
    private static View dashboard(BottomNavigationActivity home) {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        assertEquals(Dashboard.class, shown.getClass());
        return shown.requireView();
    }

    /** The texts a card's list shows in the given view of each row, once the card has its rows. */
    private static List<String> rows(View dashboard, int card, int textId) {
        // Every card holds its own lvDataList, so the search starts at the card; a search from the
        // dashboard's root would find the same first list whatever card was asked for.
        RecyclerView list = dashboard.findViewById(card).findViewById(R.id.lvDataList);
        // At least one child must be laid out, so this helper suits only cards that are expected
        // to have rows.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, and these may be fewer than the adapter's items: the
        // first test reads one result row here, but the results adapter counts four.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * This helper does not wait, so its list is read only after rows has already waited on the
     * results card.
     */
    private static RecyclerView results(View dashboard) {
        return dashboard.findViewById(R.id.result_layout).findViewById(R.id.lvDataList);
    }

    /** The recent forum activity card's threads. */
    private static List<String> threads(View dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.thread_list);
        // Waits on the adapter's item count rather than on children, then checks the children
        // separately, so a list that holds items but lays out no rows fails with its height in the
        // message.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue("rows laid out: " + list.getHeight(), list.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.new_thread_details)).getText().toString().trim());
        }
        return texts;
    }

    private static ViewPager qodPager(View dashboard) {
        ViewPager pager = dashboard.findViewById(R.id.qod_layout).findViewById(R.id.qod_pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        return pager;
    }

    @Test
    public void theDashboardShowsTheStudentsOwnItems() {
        View asha = dashboard(home("1001"));

        List<String> contents = rows(asha, R.id.ebooks_layout, R.id.book_name);
        assertEquals("the newest first", "Resolution of Vectors", contents.get(0));
        assertTrue(contents.toString(), contents.contains("Vector Addition"));
        assertFalse(contents.contains("MHT-CET 2023 Solutions"));
        assertEquals("JEE Free Lectures - Free Lecture: Vectors", rows(asha, R.id.ebooks_layout, R.id.contenttitle).get(0));
        List<String> tests = rows(asha, R.id.test_layout, R.id.tv_test_name1);
        assertTrue(tests.toString(), tests.contains("JEE Mock Test 1"));
        assertFalse(tests.contains("NEET Biology Mock"));
        assertFalse("a test she has submitted", tests.contains("JEE Maths Test"));
        assertEquals(List.of("JEE Descriptive Chemistry"), rows(asha, R.id.result_layout, R.id.tv_test_name1));
        assertEquals("her four results, latest first", 4, results(asha).getAdapter().getItemCount());
        List<String> notices = rows(asha, R.id.notification_layout, R.id.noticeText);
        assertTrue(notices.toString(), notices.contains("JEE mock test on Sunday"));
        assertFalse(notices.contains("NEET biology revision camp"));
        List<String> classes = rows(asha, R.id.live_layout, R.id.contenttitle);
        assertTrue(classes.toString(), classes.contains("Physics live: Kinematics"));
        assertFalse("not for Android", classes.contains("Maths live (web only)"));
        assertFalse(classes.contains("Biology live: Cell structure"));

        List<String> threads = threads(asha);
        // the latest of her categories (other tests may have posted since the seed)
        assertEquals(2, ((RecyclerView) asha.findViewById(R.id.thread_list)).getAdapter().getItemCount());
        assertFalse("a category she is not in", threads.contains("Mendel's second law in a dihybrid cross"));

        ViewPager qod = qodPager(asha);
        assertEquals(2, qod.getAdapter().getCount());
        assertEquals("Physics", qod.getAdapter().getPageTitle(0));
        assertEquals("Attempt", ((TextView) qod.getChildAt(0).findViewById(R.id.attempt)).getText().toString());
    }

    @Test
    public void anotherStudentSeesHisOwn() {
        BottomNavigationActivity home = home("1003");
        View meera = dashboard(home);

        assertEquals("MHT-CET 2023 Solutions", rows(meera, R.id.ebooks_layout, R.id.book_name).get(0));
        assertEquals(List.of("NEET Biology Mock"), rows(meera, R.id.test_layout, R.id.tv_test_name1));
        assertEquals(List.of("NEET Chemistry Mock"), rows(meera, R.id.result_layout, R.id.tv_test_name1));
        assertEquals(1, results(meera).getAdapter().getItemCount());
        // she answered today's Physics question (D, the key is B); the card's pages read it from the phone, so it
        // shows once home has saved today's questions, as when she comes back home
        com.zenbemex.QodTest.afterHomeSavedTodaysQuestions(home);
        // A second home is built for the same student, and the test checks the first page of that
        // dashboard's pager.
        View page = qodPager(dashboard(home("1003"))).getChildAt(0);
        waitUntil(() -> "View".contentEquals(((TextView) page.findViewById(R.id.attempt)).getText()));
        assertEquals("Your Answer : D", ((TextView) page.findViewById(R.id.yourAnswer)).getText().toString());
        assertEquals("Correct Answer : B", ((TextView) page.findViewById(R.id.txt_correctAns)).getText().toString());
    }

    @Test
    public void theResultsCardCountsTheCorrectAndIncorrectQuestions() {
        // Meera's NEET Chemistry Mock: one question right, none wrong
        View meera = dashboard(home("1003"));
        // Each label holds a prefix and the count, as in "Correct : 1"; there is one entry because
        // this student has a single result.
        assertEquals(List.of("Correct : 1"), rows(meera, R.id.result_layout, R.id.correct_data));
        assertEquals(List.of("Incorrect : 0"), rows(meera, R.id.result_layout, R.id.incorrect_data));
    }

    @Test
    public void cardsAndShortcutsOpenTheirScreens() {
        BottomNavigationActivity home = home("1001");
        View dash = dashboard(home);
        // The returned rows are discarded; the call only waits for the tests card to fill, so the
        // dashboard has loaded before anything is clicked.
        rows(dash, R.id.test_layout, R.id.tv_test_name1);
        View page = qodPager(dash).getChildAt(0);

        page.findViewById(R.id.attempt).performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // activity started by the click just before it.
        assertEquals(QuestionOfTheDayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        dash.findViewById(R.id.qb_tv).performClick();
        assertEquals(QuestionBankListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        dash.findViewById(R.id.courses_tv).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());

        // LinkedHashMap keeps insertion order, so the packages link is tried before the
        // unsolved-questions link.
        Map<Integer, Class<?>> opens = new LinkedHashMap<>();
        opens.put(R.id.packages_tv, PackageFragment.class);
        opens.put(R.id.unsolved_tv, UnsolvedQuesParentFrag.class);
        for (Map.Entry<Integer, Class<?>> link : opens.entrySet()) {
            // The dashboard is looked up again on each pass because the previous pass left the
            // home tab and came back; dashboard() also asserts that the Dashboard is shown again.
            View dashboard = dashboard(home);
            dashboard.findViewById(link.getKey()).performClick();
            // Idling the main looper runs the fragment transaction that the click posted, before
            // the container is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(link.getValue(), home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container).getClass());
            ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.nav_bottom_view))
                    .setSelectedItemId(R.id.navigation_home);
            shadowOf(Looper.getMainLooper()).idle();
        }
        dashboard(home).findViewById(R.id.test_layout).findViewById(R.id.tv_view_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TestCenter.class, home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container).getClass());
    }

    @Test
    public void pullingTheDashboardDownReloadsItsCards() throws ReflectiveOperationException {
        View meera = dashboard(home("1003"));
        assertEquals(List.of("NEET Biology Mock"), rows(meera, R.id.test_layout, R.id.tv_test_name1));
        // new LinkedHashMap copies the TestID 9011 row with all its columns, so the lines below
        // change only the id and name, and the original row stays as it was.
        Map<String, Object> added = new LinkedHashMap<>(apiRow("tests", "TestID", 9011));
        added.put("TestID", 9099L);
        added.put("TestName", "NEET Physics Mock");
        synchronized (apiTables()) {
            apiTables().get("tests").add(added);
        }
        // After a pull on the swipe-refresh layout, the tests card must come to list the added
        // test; the condition calls rows, which waits on its own, at every check.
        com.velvoto.Activity.TestCenterJobsTest.pull(meera.findViewById(R.id.swipe_refresh));
        waitUntil(() -> rows(meera, R.id.test_layout, R.id.tv_test_name1).contains("NEET Physics Mock"));
    }

    @Test
    public void cardsWithNoDataShowTheirEmptyState() {
        Map<String, Object> newcomer = new LinkedHashMap<>(Map.of("StudentID", 1099L, "PartnerId", "1", "UserId", "newcomer",
                "Password", "new@123", "StudentName", "New Student", "CourseId", 101L, "BatchId", "B-NONE", "Active", true,
                "ForceLogout", false, "FeeDue", false));
        // Map.of takes at most ten key-value pairs, so the eleventh column is put into the mutable
        // copy afterwards.
        newcomer.put("DeviceId", "");
        synchronized (apiTables()) {
            apiTables().get("students").add(newcomer);
        }
        try {
            View dash = dashboard(home("1099"));
            waitUntil(() -> dash.findViewById(R.id.test_layout).getVisibility() == View.GONE
                    && dash.findViewById(R.id.ebooks_layout).getVisibility() == View.GONE
                    && dash.findViewById(R.id.result_layout).getVisibility() == View.GONE
                    && dash.findViewById(R.id.forum_layout).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, dash.findViewById(R.id.test_layout_no_data).getVisibility());
        } finally {
            synchronized (apiTables()) {
                // Removal matches by map equality, so it takes out the row added above; because it
                // sits in finally, it runs even when an assertion fails.
                apiTables().get("students").remove(newcomer);
            }
        }
    }

    @Test
    public void offlineTheQuestionOfTheDayStaysAndTheOtherCardsAreEmpty() throws Exception {
        // A first home is opened online and its question-of-the-day pages are waited for; the home
        // opened offline afterwards must still show them.
        qodPager(dashboard(home("1001")));
        int deadPort;
        // Port 0 asks the system for a free port; closing the socket at the end of the try leaves
        // that port with nothing listening on it.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // With no active network info set, ConnectivityManager reports the device as offline.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // http.proxyPort stays pointed at the closed port until the finally block, which calls
        // apiPort() whether or not the checks pass.
        System.setProperty("http.proxyPort", String.valueOf(deadPort));
        try {
            View dash = dashboard(home("1001"));
            waitUntil(() -> dash.findViewById(R.id.test_layout).getVisibility() == View.GONE
                    && dash.findViewById(R.id.ebooks_layout).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, dash.findViewById(R.id.test_layout_no_data).getVisibility());
            ViewPager qod = qodPager(dash);
            assertEquals("Physics", qod.getAdapter().getPageTitle(0));
            assertEquals(View.VISIBLE, dash.findViewById(R.id.qod_layout).getVisibility());
        } finally {
            apiPort();
        }
    }
}
