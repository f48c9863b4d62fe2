/*
 * Drives the question-bank screens end to end under Robolectric. Helpers walk from home's shortcut
 * to a package's test list, open its single test, tap and lock options, and read the question on
 * show. The tests check both what the screens display and the rows the app wrote to the API
 * server's qbResponses table. Replies arrive off the main thread, so every step polls the main
 * looper with waitUntil before openNext builds the activity the previous screen started.
 * reviewAfterASession leaves a known progress (one wrong answer, one bookmark) that the three
 * review tests start from.
 */
package com.quariDor;

import static com.notification.Activity.NotificationJobsTest.home;
import static com.notification.Activity.NotificationJobsTest.rows;
import static com.notification.Activity.NotificationJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zenvinex.util.MyPackageConstants;
import com.zenvinex.view.activity.BottomNavigationActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Question bank: packages and tests, review and start, practise. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankJobsTest extends AppTestBase {

    /** Home's question-bank shortcut, the student's question bank, then its test list. */
    static Activity testList(String studentId) {
        // The imported home helper from NotificationJobsTest returns the bottom-navigation screen
        // for this student id. Selecting the home tab and idling the looper runs the queued
        // fragment change before qb_tv is looked up.
        BottomNavigationActivity home = home(studentId);
        ((BottomNavigationView) home.findViewById(R.id.nav_bottom_view)).setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.qb_tv).performClick();
        // openNext builds the activity that the click started and idles two seconds of looper
        // time, so banks is created before its list is read.
        Activity banks = openNext(home);
        RecyclerView packages = banks.findViewById(R.id.question_bank_recyclerView);
        // The test waits for exactly one package row, which also waits for the reply that fills
        // the list. The assertion passes the row's text as its message, so a failure prints what
        // was shown.
        waitUntil(() -> rows(packages).size() == 1);
        assertTrue(rows(packages).get(0), rows(packages).get(0).contains("Physics Question Bank"));
        packages.getChildAt(0).findViewById(R.id.questionbank_item_ll).performClick();
        return openNext(banks);
    }

    static RecyclerView tests(Activity list) {
        return list.findViewById(R.id.question_bank_test_list_recyclerView);
    }

    /** Taps the test's row and starts the screen it opens once the test is downloaded. */
    static Activity open(Activity list) {
        RecyclerView tests = tests(list);
        // Waits for the single test row before tapping its card.
        waitUntil(() -> rows(tests).size() == 1);
        tests.getChildAt(0).findViewById(R.id.question_bank_test_list_card).performClick();
        // The start is awaited instead of expected at once because the test is downloaded first.
        // peekNextStartedActivity leaves the intent in place for openNext to take.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        return openNext(list);
    }

    static View question(Activity player) {
        // Returns the view of the first QuestionBankFragment that has one, or null while none is
        // attached. Callers query it again on every use instead of keeping a view.
        for (Fragment f : ((FragmentActivity) player).getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionBankFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** Taps option n of the question shown, then locks the answer. */
    static void answer(Activity player, int n) {
        // Waits until the option list holds its two options. n is 0 or 1 in these tests and is not
        // range-checked here.
        waitUntil(() -> question(player) != null && ((ViewGroup) question(player).findViewById(R.id.option_rv)).getChildCount() == 2);
        // The touch goes to the first child inside the option's webView_opt container, not to the
        // option row.
        View option = ((ViewGroup) ((ViewGroup) question(player).findViewById(R.id.option_rv)).getChildAt(n)
                .findViewById(R.id.webView_opt)).getChildAt(0);
        // A DOWN then an UP at (5, 5) reach any touch listener on the view. performClick would
        // call only its click listener.
        long now = SystemClock.uptimeMillis();
        option.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        option.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Locking and then idling lets the answer status and the request that saves the response
        // be issued before the caller reads them.
        question(player).findViewById(R.id.tv_lock_answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String shown(Activity player, int id) {
        // Reads a TextView of the fragment on show. It throws if no fragment is attached yet, so
        // callers wait first.
        return ((TextView) question(player).findViewById(id)).getText().toString();
    }

    @Test
    public void homeShortcutListsTheStudentsQuestionBanksAndTheirTests() {
        // Student 1001's package holds one test. Before any attempt its row shows Kinematics
        // Practice and Start.
        Activity list = testList("1001");
        assertEquals(QuestionBankTestListActivity.class, list.getClass());
        waitUntil(() -> rows(tests(list)).size() == 1);
        assertTrue(rows(tests(list)).get(0).contains("Kinematics Practice"));
        assertTrue(rows(tests(list)).get(0).contains("Start"));
    }

    @Test
    public void theQuestionBankModuleListsTheStudentsQuestionBanks() {
        BottomNavigationActivity home = home("1001");
        // displayView opens the question-bank module directly, without the home shortcut. Idling
        // commits the fragment before the container is read.
        home.displayView(MyPackageConstants.ModuleType.QUESTION_BANK);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        assertEquals(QuestionBankPackageList.class, shown.getClass());
        RecyclerView packages = shown.getView().findViewById(R.id.lvpackageList);
        waitUntil(() -> rows(packages).size() == 1);
        assertTrue(rows(packages).get(0).contains("Physics Question Bank"));
    }

    @Test
    public void practiseChecksEachAnswerAtOnceAndTheSummaryCountsThem() {
        // Option 0 of question 3061 is the correct one. The status shows at once, and the saved
        // qbResponses row carries the student, option id 611 and Correct true.
        Activity player = open(testList("1001"));
        assertEquals(Test_player_Activity.class, player.getClass());
        answer(player, 0);
        assertEquals("Your answer is correct", shown(player, R.id.tv_answer_status));
        // The row is polled until its Response reads 611, because the save happens on Volley's
        // threads after the lock.
        waitUntil(() -> apiRow("qbResponses", "QuestionID", "3061") != null
                && "611".equals(apiRow("qbResponses", "QuestionID", "3061").get("Response")));
        Map<String, Object> saved = apiRow("qbResponses", "QuestionID", "3061");
        assertEquals("1001", saved.get("StudentId"));
        assertEquals("611", saved.get("Response"));
        assertEquals(true, saved.get("Correct"));
        // The competitors' share comes from a later reply, so the test waits for it to read 100%
        // before opening the explanation.
        waitUntil(() -> shown(player, R.id.correct_number_of_users).contains("100% of Competitors got this right."));
        question(player).findViewById(R.id.tv_view_answer).performClick();
        assertTrue(shown(player, R.id.tv_explanation).contains("100 / 5 = 20 m/s."));

        // Next moves to question 3062, where option 0 is wrong. The summary then counts 1 correct,
        // 1 wrong and 2 attempted.
        player.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(player, 0);
        assertEquals("Your answer is incorrect", shown(player, R.id.tv_answer_status));
        waitUntil(() -> apiRow("qbResponses", "QuestionID", "3062") != null);
        assertEquals(false, apiRow("qbResponses", "QuestionID", "3062").get("Correct"));

        player.findViewById(R.id.img_view_performance).performClick();
        // The summary dialog is taken from ShadowDialog's latest dialog. Its submit starts the
        // test list, which is checked by class name without starting it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog summary = ShadowDialog.getLatestDialog();
        String text = texts(summary.getWindow().getDecorView());
        assertTrue(text, text.contains("1 Correct") && text.contains("1 Wrong") && text.contains("2 Attempted"));
        summary.findViewById(R.id.submit).performClick();
        assertEquals(QuestionBankTestListActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockingWithNoOptionPickedAsksForOneAndSendsNothing() {
        Activity player = open(testList("1001"));
        // Uses the same two-option wait as answer, but locks with no option picked.
        waitUntil(() -> question(player) != null && ((ViewGroup) question(player).findViewById(R.id.option_rv)).getChildCount() == 2);
        question(player).findViewById(R.id.tv_lock_answer).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Please select an option before locking"));
        // After OK dismisses the prompt, there must be no qbResponses row for 3061. The check runs
        // without a wait.
        ask.findViewById(R.id.ok_alert_button).performClick();
        assertFalse(ask.isShowing());
        assertNull(apiRow("qbResponses", "QuestionID", "3061"));
    }

    static String body(Activity player) {
        // The question's body is a WebView added inside webView_ques. Its text is read from the
        // HTML last passed to loadDataWithBaseURL, which Robolectric's shadow records.
        waitUntil(() -> question(player) != null && ((ViewGroup) question(player).findViewById(R.id.webView_ques)).getChildCount() > 0);
        WebView shown = (WebView) ((ViewGroup) question(player).findViewById(R.id.webView_ques)).getChildAt(0);
        return shadowOf(shown).getLastLoadDataWithBaseURL().data;
    }

    /** A session that answers the first question wrong and marks the second, then the test's review screen. */
    static Activity reviewAfterASession() {
        Activity player = open(testList("1001"));
        // Option 1 of 3061 is the wrong one. This gives the review its one incorrect answer.
        answer(player, 1);
        assertEquals("Your answer is incorrect", shown(player, R.id.tv_answer_status));
        player.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wait on the body's text confirms the second question is on show before markquestion
        // bookmarks it.
        waitUntil(() -> body(player).contains("slope of a velocity-time graph"));
        player.findViewById(R.id.markquestion).performClick();
        player.findViewById(R.id.img_view_performance).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Submitting the summary returns to the list. Its row switches from Start to Progress once
        // the new state is fetched, and opening it now leads to the review screen instead of the
        // player.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Activity list = openNext(player);
        waitUntil(() -> rows(tests(list)).size() == 1 && rows(tests(list)).get(0).contains("Progress"));
        Activity review = open(list);
        assertEquals(ReviewAndStartTestActivity.class, review.getClass());
        return review;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewShowsTheProgressAndTheBookmarkedModePractisesTheMarkedQuestion() {
        Activity review = reviewAfterASession();
        // The counts reflect the session: 0 correct, 1 wrong, 1 bookmarked, 1 incorrect and a
        // progress of 100%.
        waitUntil(() -> text(review, R.id.cb_bookmark).equals("Attempt Bookmarked (1)"));
        assertEquals("0", text(review, R.id.review_and_start_test_total_correct_tv));
        assertEquals("1", text(review, R.id.review_and_start_test_total_wrong_tv));
        assertEquals("Attempt Incorrect (1)", text(review, R.id.cb_incorrect));
        assertEquals("100%", text(review, R.id.review_and_start_test_progress_tv));

        // Ticking the bookmark mode and continuing starts the player with questionType 2. It holds
        // only the marked question, so its counter reads (1).
        review.findViewById(R.id.cb_bookmark).performClick();
        review.findViewById(R.id.review_restart_test_continue_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity player = openNext(review);
        assertEquals(2, player.getIntent().getIntExtra("questionType", -1));
        assertTrue(body(player).contains("slope of a velocity-time graph"));
        assertEquals("(1)", text(player, R.id.tv_count).trim());
    }

    @Test
    public void theIncorrectModePractisesTheWrongAnswerAndResetClearsTheProgress() {
        Activity review = reviewAfterASession();
        waitUntil(() -> text(review, R.id.cb_incorrect).equals("Attempt Incorrect (1)"));
        // The incorrect mode starts the player with questionType 6 and the question answered
        // wrong, whose body has the car text.
        review.findViewById(R.id.cb_incorrect).performClick();
        review.findViewById(R.id.review_restart_test_continue_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity player = openNext(review);
        assertEquals(6, player.getIntent().getIntExtra("questionType", -1));
        assertTrue(body(player).contains("A car covers 100 m in 5 s"));

        // Back on the review screen, reset starts an activity with questionType 4. onResume is
        // then called by hand so the screen reloads its counts: 2 remaining, 0 wrong and 0%.
        review.findViewById(R.id.cb_reset_progress).performClick();
        review.findViewById(R.id.review_restart_test_continue_tv).performClick();
        waitUntil(() -> shadowOf(review).peekNextStartedActivity() != null);
        assertEquals(4, shadowOf(review).getNextStartedActivity().getIntExtra("questionType", -1));
        ((ReviewAndStartTestActivity) review).onResume();
        waitUntil(() -> text(review, R.id.review_and_start_test_total_remaining_tv).equals("2"));
        assertEquals("0", text(review, R.id.review_and_start_test_total_wrong_tv));
        assertEquals("0%", text(review, R.id.review_and_start_test_progress_tv));
    }

    @Test
    public void tickingASecondPracticeModeUnticksTheFirst() {
        Activity review = reviewAfterASession();
        waitUntil(() -> text(review, R.id.cb_incorrect).equals("Attempt Incorrect (1)"));
        // The modes are RadioButtons, so clicking incorrect after bookmark leaves only incorrect
        // checked.
        review.findViewById(R.id.cb_bookmark).performClick();
        review.findViewById(R.id.cb_incorrect).performClick();
        assertFalse(((RadioButton) review.findViewById(R.id.cb_bookmark)).isChecked());
        assertTrue(((RadioButton) review.findViewById(R.id.cb_incorrect)).isChecked());
    }
}
