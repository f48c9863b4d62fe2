/*
 * Tests the results module: home opened on moduletype 3 lists a student's results. A row opens
 * either the analysis screen (WebView_URL) or the subjective paper screen, and a pending result
 * opens nothing. The helpers form one path: results() builds home and waits for its rows,
 * laidOut() forces a layout so lists bind, row() finds a row by test name, and open() clicks it
 * and returns the started activity. Several tests edit AppTestBase's API tables while holding
 * their lock to change what the server returns: an extra section, a new test version, another
 * student's submission.
 */
package com.obsanix.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * My results list (job 18), a result's analysis (19) and a subjective paper's result (20), from home's results
 * module; a test's solution videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ResultsTest extends AppTestBase {

    /** Home opened on its results module (moduletype 3) for a seeded student; waits for the list. */
    static RecyclerView results(String studentId, int rows) {
        // The same session and preferences as the notification tests' session() helper.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession(studentId);
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("studentId", studentId).commit();
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent().putExtra("position", -1).putExtra("moduletype", 3)).setup().get();
        RecyclerView list = home.findViewById(R.id.lvResultList);
        // rows of 0 skips the wait, for the offline case where the list stays empty.
        if (rows > 0) {
            // Each poll re-lays the screen. The list must still be the one on screen, with the
            // adapter count and bound rows both equal to rows.
            waitUntil(() -> list.getAdapter().getItemCount() == rows && laidOut(home).findViewById(R.id.lvResultList) == list
                    && list.getChildCount() == rows);
        }
        return list;
    }

    /** Lays the screen out on a tall display (Robolectric draws no frames), so lists bind their rows; moves the clock on. */
    static View laidOut(Activity activity) {
        // idleFor runs the main looper's tasks due within the next 100 ms and moves the clock on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the app's delayed posts
        View screen = activity.getWindow().getDecorView();
        // 480 by 4000 pixels, tall enough that every row of these lists is bound.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 4000);
        return screen;
    }

    /** The row of the list showing the test's name. */
    static View row(RecyclerView list, String testName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows not yet bound give "" from text(), so they never match.
            if (testName.equals(text(row, R.id.tv_test_name1))) {
                return row;
            }
        }
        throw new AssertionError("no row " + testName);
    }

    /** The text of the view; "" while the view is not there yet. */
    static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static Activity open(RecyclerView list, String testName) {
        row(list, testName).findViewById(R.id.mainlayout).performClick();
        // The list's context is cast to the hosting activity, whose next started intent is opened.
        return openNext((Activity) list.getContext());
    }

    @Test
    public void myResultsOpenTheirAnalysisWithSummaryStatsAndAnswers() {
        RecyclerView list = results("1001", 4);
        View maths = row(list, "JEE Maths Test");
        // The maths row shows 3 of 8 marks. The analysis below shows the same 3 marks as 37.5
        // percent (3 / 8 × 100).
        assertTrue(text(maths, R.id.rank).contains("2nd"));
        assertEquals(": 3/8", text(maths, R.id.score_data).trim());
        assertEquals("Accuracy \n50", text(maths, R.id.accuracy));
        assertEquals("Ravi Kumar", text(maths, R.id.toppers_name));

        Activity analysis = open(list, "JEE Maths Test");
        assertEquals(WebView_URL.class, analysis.getClass());
        ViewPager tabs = analysis.findViewById(R.id.resultanalysis_pager);
        assertEquals("Summary", tabs.getAdapter().getPageTitle(0));
        assertEquals("Quick Stats", tabs.getAdapter().getPageTitle(1));
        assertEquals("Ques/Ans", tabs.getAdapter().getPageTitle(2));
        waitUntil(() -> "3".equals(text(laidOut(analysis), R.id.marks_data)));
        assertEquals("37.5", text(analysis.getWindow().getDecorView(), R.id.percentage_data));
        assertEquals("2nd", text(analysis.getWindow().getDecorView(), R.id.overallrank_data));

        tabs.setCurrentItem(2); // Ques/Ans: each question with the student's and the correct answer
        waitUntil(() -> text(laidOut(analysis), R.id.correctAnswer).contains("(B)"));
        assertTrue(text(laidOut(analysis), R.id.urAnswer).contains("(B)"));
        // Question 2: the correct answer is (A), while the student again answered (B).
        analysis.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> text(laidOut(analysis), R.id.correctAnswer).contains("(A)"));
        assertTrue(text(laidOut(analysis), R.id.urAnswer).contains("(B)"));
        android.widget.CheckBox mark = analysis.findViewById(R.id.markquestion); // bookmark the question
        // The box is set pressed before the click, as a finger press would leave it. One bookmark
        // must then be stored.
        mark.setPressed(true);
        mark.performClick();
        waitUntil(() -> laidOut(analysis) != null && com.zalvitec.prefrence.DatabaseManager.getInstance(analysis)
                .getMainDatabase().bookmarkListDao().fetchAllBookmarkList(1).size() == 1);
    }

    @Test
    public void aNewTestVersionRefreshesTheAnswerKeyOfEverySection() throws Exception {
        // A copy of question 3022 becomes question 3023, alone in new section 215 of test 9003.
        Map<String, Object> algebra = new java.util.LinkedHashMap<>(apiRow("testQuestions", "QuestionId", 3022));
        synchronized (apiTables()) { // the maths test gets a second section with one question
            apiTables().get("testSections").add(new java.util.LinkedHashMap<>(Map.of("SectionID", 215, "TestID", 9003, "Name", "Algebra")));
            algebra.putAll(Map.of("QuestionId", 3023, "SectionID", 215, "BodyText", "<p>x + x = ?</p>"));
            apiTables().get("testQuestions").add(algebra);
        }
        assertTrue(secondSectionQuestion(open(results("1001", 4), "JEE Maths Test")).contains("x + x = ?"));

        synchronized (apiTables()) { // the institute edits the question: a new version of the test
            algebra.put("BodyText", "<p>x + 2x = ?</p>");
            // Only the version bump signals the edit. The second opening must show the new body,
            // so the answer key is fetched again.
            apiRow("tests", "TestID", 9003).put("TestVersion", 2);
        }
        String shown = secondSectionQuestion(open(results("1001", 4), "JEE Maths Test"));
        assertTrue(shown, shown.contains("x + 2x = ?"));
    }

    /** The Ques/Ans tab stepped past section 1's two questions: the html of the question then shown (3rd, section 2's first). */
    private static String secondSectionQuestion(Activity analysis) throws Exception {
        ((ViewPager) analysis.findViewById(R.id.resultanalysis_pager)).setCurrentItem(2);
        waitUntil(() -> text(laidOut(analysis), R.id.correctAnswer).contains("(B)"));
        afterTheAppsRequests(); // the answer key's fetches after the version check are in
        // Two clicks move from question 1 to question 3, the first question of section 2. The
        // counter then reads "(3) " and its answer is (A).
        analysis.findViewById(R.id.btnNext).performClick();
        analysis.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> "(3) ".equals(text(laidOut(analysis), R.id.tvQuestionCount))
                && text(analysis.getWindow().getDecorView(), R.id.correctAnswer).contains("(A)"));
        // The question's WebView is the first child of the webView_ques container. Its last loaded
        // data is the question's html.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) analysis.findViewById(R.id.webView_ques)).getChildAt(0);
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aCheckedSubjectivePaperShowsMarksRemarksAndTheOriginalAndCheckedPages() {
        Activity paper = open(results("1001", 4), "JEE Descriptive Physics");
        assertEquals(SubjectivePaperResultActivity.class, paper.getClass());
        ViewPager tabs = paper.findViewById(R.id.resultanalysis_pager);
        assertEquals("Ques/Ans", tabs.getAdapter().getPageTitle(1));
        waitUntil(() -> com.zalvitec.prefrence.DatabaseManager.getInstance(paper).getMainDatabase().sectionWiseDao()
                .fetchAllList("9009", 1).size() == 1); // the sections the paper's result is read by
        tabs.setCurrentItem(1);
        View screen = paper.getWindow().getDecorView();
        RecyclerView questions = screen.findViewById(R.id.subjective_rv);
        waitUntil(() -> laidOut(paper) != null && questions.getAdapter() != null && questions.getChildCount() == 2);
        // The first question was given 7.0 of its 10 marks.
        assertEquals("User Marks : 7.0", text(questions.getChildAt(0), R.id.user_marks));
        assertEquals("Question Marks : 10", text(questions.getChildAt(0), R.id.question_marks));
        // The remarks icon opens a dialog whose message is the checker's remark.
        questions.getChildAt(1).findViewById(R.id.remarks).performClick();
        assertEquals("Example needs the numbers.", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        // Four answer pages in all, counted across both the Original and Checked tabs.
        waitUntil(() -> previewRows(laidOut(paper)) == 4);
    }

    /** The answer pages shown in the Original and Checked tabs together. */
    private static int previewRows(View view) {
        // Sums the item counts of every preview list in the tree. For example, two lists of 2
        // pages each give 4. A list without an adapter counts 0.
        int rows = view.getId() == R.id.preview_recycler_view && ((RecyclerView) view).getAdapter() != null
                ? ((RecyclerView) view).getAdapter().getItemCount() : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            rows += previewRows(((android.view.ViewGroup) view).getChildAt(i));
        }
        return rows;
    }

    @Test
    public void theSolutionVideosOfATestOpenThePlayerOnTheirLink() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        // The activity is started directly with the test's id and name as extras.
        com.obsanix.QuestionVideos videos = Robolectric.buildActivity(com.obsanix.QuestionVideos.class,
                new Intent().putExtra("testid", "9003").putExtra("testName", "JEE Maths Test")).setup().get();
        RecyclerView list = videos.findViewById(R.id.videoList);
        waitUntil(() -> laidOut(videos) != null && list.getChildCount() == 1);
        assertEquals("Video 1", text(list.getChildAt(0), R.id.tvHeader));
        list.getChildAt(0).findViewById(R.id.video_card_view).performClick();
        Intent player = shadowOf(videos).getNextStartedActivity();
        assertTrue(player.getComponent().getClassName().endsWith("ExoPlayerActivity"));
        // The video row's link is passed to the player as "filenamelink".
        assertEquals("https://www.youtube.com/watch?v=ORDERofOPS1", player.getStringExtra("filenamelink"));
    }

    @Test
    public void aPendingResultDoesNotOpen() {
        RecyclerView list = results("1001", 4);
        // A pending result shows a toast and starts no activity.
        row(list, "JEE Descriptive Chemistry").findViewById(R.id.mainlayout).performClick();
        assertEquals("Result in progress.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
    }

    @Test
    public void theShowFlagsOfTheTestHideItsTabs() {
        ViewPager tabs = open(results("1001", 4), "JEE Physics Revision").findViewById(R.id.resultanalysis_pager);
        // The test's show flags drop the Quick Stats tab, leaving Summary and Ques/Ans.
        assertEquals(2, tabs.getAdapter().getCount());
        assertEquals("Summary", tabs.getAdapter().getPageTitle(0));
        assertEquals("Ques/Ans", tabs.getAdapter().getPageTitle(1));
    }

    @Test
    public void rankAndPercentileFollowTheMarks() {
        RecyclerView list = results("1001", 4);
        synchronized (apiTables()) { // another student takes the test and scores above her
            // A copy of her submission 101, with id 900, student 1005 and 5.0 marks, so another
            // student now scores above her 3.
            Map<String, Object> other = new java.util.LinkedHashMap<>(apiRow("testSubmissions", "SubmissionId", 101));
            other.put("SubmissionId", 900);
            other.put("StudentID", "1005");
            other.put("Marks", 5.0);
            apiTables().get("testSubmissions").add(other);
        }
        Results fragment = (Results) ((BottomNavigationActivity) list.getContext()).getSupportFragmentManager()
                .findFragmentById(R.id.bottom_nav_container);
        // onRefresh reloads the list from the server. Her maths rank falls from 2nd to 3rd and its
        // accuracy from 50 to 33.33, while Physics Revision stays 1st at 100.
        fragment.onRefresh();
        waitUntil(() -> laidOut(fragment.requireActivity()) != null
                && text(row(list, "JEE Maths Test"), R.id.accuracy).equals("Accuracy \n33.33"));
        assertTrue(text(row(list, "JEE Maths Test"), R.id.rank).contains("3rd"));
        assertTrue(text(row(list, "JEE Physics Revision"), R.id.rank).contains("1st"));
        assertEquals("Accuracy \n100", text(row(list, "JEE Physics Revision"), R.id.accuracy));
    }

    @Test
    public void offlineTheListComesFromTheCacheOnlyWhenCached() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline. The first load then has
        // nothing cached and shows the empty text.
        shadowOf(network).setActiveNetworkInfo(null);
        RecyclerView empty = results("1001", 0);
        waitUntil(() -> "No Internet Connection.".equals(ShadowToast.getTextOfLatestToast()));
        // The empty text sits two levels above the list.
        assertEquals(View.VISIBLE, ((View) empty.getParent().getParent()).findViewById(R.id.txt_notest).getVisibility());

        shadowOf(network).setActiveNetworkInfo(online);
        // One online load fills the cache with the four results. The next offline load shows them
        // with the offline toast.
        results("1001", 4);
        waitUntil(() -> cachedRows() == 4);
        shadowOf(network).setActiveNetworkInfo(null);
        RecyclerView cached = results("1001", 4);
        assertTrue(ShadowToast.showedToast("No Internet Connection. Showing Offline Data!"));
        assertEquals(": 3/8", text(row(cached, "JEE Maths Test"), R.id.score_data).trim());
    }

    @Test
    public void aFailedRefreshKeepsTheCachedResults() throws Exception {
        results("1001", 4);
        waitUntil(() -> cachedRows() == 4);
        int closed;
        // Port 0 asks for a free port. The socket is closed at once, so nothing listens on that
        // port.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed)); // the request reaches no server
        try {
            RecyclerView list = results("1001", 4);
            // The failed request is let through, and the main looper is idled, before the adapter
            // is checked. It must still hold the four cached rows.
            afterTheAppsRequests();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(4, list.getAdapter().getItemCount());
        } finally {
            // apiPort() runs in finally, so it is called even when the assertion fails.
            apiPort();
        }
    }

    private static int cachedRows() {
        // The number of results stored in the local result table, the cache the offline tests
        // read.
        List<?> rows = com.zalvitec.prefrence.DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getMainDatabase().resultListDao().fetchAllResultList();
        return rows.size();
    }
}
