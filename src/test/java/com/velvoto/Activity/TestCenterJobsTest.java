/*
 * Exercises the test center under Robolectric against the backend tables that AppTestBase's
 * apiTables and apiRow expose. It covers package browsing, the assigned test list, slot picking,
 * instructions, the exam screen and its scoring, the schedule gate, the secure test's opening
 * limit, time-out and offline submission. SubjectivePaperTest reuses the static helpers:
 * testCenter opens home on the test tab, myTests, tapStart and whenOpened walk to a screen, and
 * rows and texts lay a RecyclerView out so its rows exist. Robolectric draws no frames and the app
 * works through AsyncTasks and delayed posts, so almost every step is followed by waitUntil,
 * waitWithClock, idle or settle.
 */
package com.velvoto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quariDor.TestListByPackageID;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zenvinex.viewmodel.UpdateOfflineTestService;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The test center's jobs from home's test tab, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TestCenterJobsTest extends AppTestBase {

    /** A new install each test: what the app keeps in static fields for a run goes too. */
    @Before
    public void forgetTheLastRun() {
        // These statics live for the whole JVM, so without the reset one test's statuses and
        // running or submitted flags would carry into the next.
        TestList.testStatus.clear();
        TestList.isRunning = false;
        TestList.isTestSubmitted = false;
        // takeTheExamAndSubmitItScoresTheAnswers sets the largest font, so the font goes back to
        // normal before each test.
        SuperAwesomeCardFragment.fontType = Online_ExamActivity.FONT_TYPE_NORMAL;
    }

    /** The stand-in's tables go back to the seed in AppTestBase, once the app's queued background work has ended. */
    @After
    public void endTheRun() {
        // Queued tasks are drained first, so a late task cannot write test state back after the
        // clean-up below.
        afterTheQueuedTasks();
        // this install's stored test versions: the app's view models left behind read them into TestList.testStatus
        RuntimeEnvironment.getApplication().getSharedPreferences("TestQuestions", 0).edit().clear().commit();
        // Some tests go offline or call cutTheConnection, so the next test starts with a connected
        // network.
        setOnline(true);
        apiPort();
    }

    /** Home with a saved session of the student (as the login leaves it), on the test center tab. */
    static BottomNavigationActivity testCenter(String studentId) {
        Context app = RuntimeEnvironment.getApplication();
        // The session and the studentId preference are both saved before home is built, so home
        // finds a logged-in student from its first frame.
        SessionManager.getInstance(app).createLoginSession(studentId);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("studentId", studentId).commit();
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent().putExtra("position", -1)).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_bottom_view)).setSelectedItemId(R.id.navigation_test_center);
        // The idle runs the tab switch's pending work before the activity is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The list's row views, laid out on a phone-sized screen. */
    static List<View> rows(RecyclerView list) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so every row must fit in 4000 px; a list taller than that would throw a
        // NullPointerException in the loop.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    static String text(View row, int id) {
        // The cast throws if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(text(row, id));
        }
        return out;
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            // The network counts as a connected Wi-Fi network.
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        } else {
            // With null, getActiveNetworkInfo returns no network, which the offline cases below
            // depend on.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    @Test
    public void browseTestPackagesThenAPackagesTestsAndResults() {
        BottomNavigationActivity home = testCenter("1001");
        RecyclerView packages = list(home, R.id.lvpackageList);
        // Exactly one package is visible to student 1001.
        waitUntil(() -> packages.getAdapter().getItemCount() == 1);
        // the question bank (exam group 6) has its own screen; Meera's NEET package is not Asha's
        assertEquals(List.of("JEE Full Test Series"), texts(packages, R.id.tvHeader));

        // home's toolbar search narrows the shown list
        android.view.MenuItem search = home.getToolBar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        TextView query = search.getActionView().findViewById(androidx.appcompat.R.id.search_src_text);
        // The counts are asserted right after setText with no wait, so the test expects the list
        // to filter as the text changes.
        query.setText("neet");
        assertEquals(0, packages.getAdapter().getItemCount());
        query.setText("series");
        assertEquals(1, packages.getAdapter().getItemCount());

        // openNext on the next line builds the screen that this tap starts.
        rows(packages).get(0).findViewById(R.id.main_layout).performClick();
        Activity tests = openNext(home);
        assertEquals(TestListByPackageID.class, tests.getClass());
        RecyclerView assigned = list(tests, R.id.lvTestList);
        waitUntil(() -> assigned.getAdapter().getItemCount() > 0);
        // the maths test is submitted: it shows under the results, the others to take
        assertEquals(List.of("JEE Mock Test 1", "JEE Chemistry Weekly", "JEE Slot Test", "JEE Secure Test",
                "JEE Subjective Paper", "JEE Organic Revision"), texts(assigned, R.id.tv_test_name1));
        // One test is counted as completed, and it is the single row under the results.
        assertEquals("Completed : 1", ((TextView) tests.findViewById(R.id.chaptercount)).getText().toString());
        assertEquals(1, list(tests, R.id.lvResultList).getAdapter().getItemCount());
    }

    @Test
    public void aTappedPackageOpensThePackageItsRowShows() throws ReflectiveOperationException {
        synchronized (apiTables()) {
            // With both batches listed, student 1001 sees two packages, as the wait below checks.
            apiRow("testPackages", "TestPackageId", 503).put("Batches", "B-NEET-2,B-JEE-1");
        }
        BottomNavigationActivity home = testCenter("1001");
        RecyclerView packages = list(home, R.id.lvpackageList);
        waitUntil(() -> packages.getAdapter().getItemCount() == 2);

        // a refresh that finds no packages keeps the shown ones, and they still open
        synchronized (apiTables()) {
            // Every package's Batches is emptied, so the refresh below finds none.
            for (Map<String, Object> row : apiTables().get("testPackages")) {
                row.put("Batches", "");
            }
        }
        // The package list's parent is the SwipeRefreshLayout, and afterTheQueuedTasks lets the
        // reload finish before row 1 is tapped.
        pull((ViewGroup) packages.getParent());
        afterTheQueuedTasks();
        rows(packages).get(1).findViewById(R.id.main_layout).performClick();
        // Row 1 of the kept list still opens package 503.
        assertEquals(503, shadowOf(home).getNextStartedActivity().getIntExtra("packageid", -1));

        // a search leaves the NEET package alone in the list: its row opens it
        android.view.MenuItem search = home.getToolBar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((TextView) search.getActionView().findViewById(androidx.appcompat.R.id.search_src_text)).setText("neet");
        // After the search, row 0 is the filtered NEET row and must open 503, not whatever package
        // held position 0 before the filter.
        rows(packages).get(0).findViewById(R.id.main_layout).performClick();
        assertEquals(503, shadowOf(home).getNextStartedActivity().getIntExtra("packageid", -1));
    }

    @Test
    public void myTestListShowsTheAssignedTestsAndStaysOffline() {
        BottomNavigationActivity home = testCenter("1001");
        // header_list switches the tab to the student's own tests.
        home.findViewById(R.id.header_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tests = list(home, R.id.lvTestList);
        waitUntil(() -> tests.getAdapter().getItemCount() == 6);
        assertEquals("JEE Mock Test 1", texts(tests, R.id.tv_test_name1).get(0));
        // Runs of whitespace collapse to one space, so line breaks or padding in the marks text do
        // not matter.
        assertEquals("Marks : 20", text(rows(tests).get(0), R.id.marks).replaceAll("\\s+", " "));
        assertEquals("Total Test : 6", ((TextView) home.findViewById(R.id.tv_total_test)).getText().toString());

        // without a connection the list comes from the phone's copy
        setOnline(false);
        // A new home is built after going offline, so its list comes from the phone's saved copy.
        BottomNavigationActivity again = testCenter("1001");
        again.findViewById(R.id.header_list).performClick();
        RecyclerView offline = list(again, R.id.lvTestList);
        waitUntil(() -> offline.getAdapter().getItemCount() == 6);
        assertTrue(ShadowToast.showedToast("No Internet Connection. Showing Last Synced Data."));
    }

    @Test
    public void pullingTheTestListReloadsIt() throws ReflectiveOperationException {
        BottomNavigationActivity home = testCenter("1001");
        home.findViewById(R.id.header_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tests = list(home, R.id.lvTestList);
        waitUntil(() -> tests.getAdapter().getItemCount() == 6);
        synchronized (apiTables()) {
            // The rename happens under the table lock, and the pull below must bring the new name
            // into the list.
            apiRow("tests", "TestName", "JEE Mock Test 1").put("TestName", "JEE Mock Test 1 (revised)");
        }

        pull((ViewGroup) tests.getParent());
        waitUntil(() -> texts(tests, R.id.tv_test_name1).contains("JEE Mock Test 1 (revised)"));
    }

    /** A finger's pull down from the top of a SwipeRefreshLayout, then the end of its spinner's animation. */
    public static void pull(ViewGroup refresh) throws ReflectiveOperationException {
        // The gesture starts 5 px from the top at the horizontal centre, moves in 40 px steps
        // through y = 45, 85 … 405 (ten moves, each timed y ms after the down) and lifts at 405
        // after 450 ms.
        long t = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 45; y <= 405; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 450, MotionEvent.ACTION_UP, x, 405, 0));
        // One second of clock lets the spinner's animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric runs the spinner's animation but draws no frame, and the frame after its end is
        // what tells the spinner (the layout's image) that it ended, and the layout that it may refresh
        java.lang.reflect.Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            // Only ImageView children get the call; in a SwipeRefreshLayout that is the spinner.
            if (refresh.getChildAt(i) instanceof android.widget.ImageView) ended.invoke(refresh.getChildAt(i));
        }
    }

    /** Like waitUntil, but the clock runs too (timers and delayed steps of the screens). */
    static void waitWithClock(java.util.function.BooleanSupplier condition) {
        // Each round advances the looper clock by 100 ms and sleeps 20 ms of real time, so
        // background threads can progress: at most 200 rounds, about 20 s of app time and 4 s of
        // wall time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the app did not get there", condition.getAsBoolean());
    }

    /** The app's AsyncTasks queued so far have run, their results too (they run one after another). */
    public static void afterTheQueuedTasks() {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so the latch counts down only
        // after the background parts of every earlier queued task.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitUntil(() -> done.getCount() == 0);
        // The background parts post their results to the main looper, and this idle runs those
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void settle(long seconds) {
        // The looper clock moves forward by that many seconds and runs every delayed post that
        // falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The test center's "my tests" page, loaded. */
    static RecyclerView myTests(BottomNavigationActivity home) {
        home.findViewById(R.id.header_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tests = list(home, R.id.lvTestList);
        // The wait ends only when all six assigned tests are listed.
        waitUntil(() -> tests.getAdapter().getItemCount() == 6);
        return tests;
    }

    /** Taps the test's row and answers YES to "start test?". */
    static void tapStart(RecyclerView tests, int row) {
        // what earlier tests' installs left late in the app's static download cache is not on this phone
        TestList.testStatus.clear();
        // mainlayout is the row's tappable area, and the confirmation it shows is answered by the
        // positive button on the next line.
        rows(tests).get(row).findViewById(R.id.mainlayout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The screen the activity opens next, once it has asked for it. */
    static Activity whenOpened(Activity from) {
        return whenOpened(from, null);
    }

    /**
     * The screen of that type the app opens next (screens an earlier test's install opens late, on this
     * JVM's shared record of started screens, are passed over).
     */
    static Activity whenOpened(Activity from, Class<? extends Activity> type) {
        skipTo(from, type);
        // skipTo has left the wanted intent at the head of the queue, so openNext builds that
        // screen.
        return openNext(from);
    }

    static void skipTo(Activity from, Class<? extends Activity> type) {
        // An intent for another class is taken off the queue and the wait goes on; a null type
        // accepts the first intent. The matching intent stays queued for the caller.
        waitUntil(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && type != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
    }

    /** The message of the alert shown last, once it shows. */
    static String alertMessage(AlertDialog before) {
        // The new alert must differ from before, so a dialog left by an earlier step does not
        // count; ProgressDialog is an AlertDialog and is passed over.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        // String.valueOf turns a missing message into "null" rather than throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Starts the downloaded test from its instructions: the exam screen with its first question. */
    static Online_ExamActivity startExam(Activity instructions) {
        waitUntil(() -> instructions.findViewById(R.id.btn_start).isEnabled());
        instructions.findViewById(R.id.btn_start).performClick();
        // Three seconds of clock let the instructions run their delayed steps before the exam is
        // looked for.
        settle(3);
        Online_ExamActivity exam = (Online_ExamActivity) whenOpened(instructions, Online_ExamActivity.class);
        // The counter text is "(n) " with a trailing space; waitWithClock is used because the
        // first question appears only after timers run.
        waitWithClock(() -> "(1) ".equals(((TextView) exam.findViewById(R.id.tvQuestionCount)).getText().toString()));
        settle(2);   // the player's delayed section load has run too
        // The second check confirms the delayed section load has left the exam on question 1.
        waitUntil(() -> "(1) ".equals(((TextView) exam.findViewById(R.id.tvQuestionCount)).getText().toString()));
        return exam;
    }

    static void choose(Activity exam, int option) {
        CheckBox box = ((ViewGroup) exam.findViewById(R.id.option_layout)).getChildAt(option).findViewById(R.id.radio_answer);
        // The pressed state is set around the click, as a finger's tap would leave it.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        // The idle runs whatever the click posted before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void next(Activity exam, String number) {
        exam.findViewById(R.id.btnNext).performClick();
        // The wait ends when the counter shows the next number, in the same "(n) " form.
        waitUntil(() -> ("(" + number + ") ").equals(((TextView) exam.findViewById(R.id.tvQuestionCount)).getText().toString()));
    }

    /** Submit and confirm in the summary dialog. */
    static void submit(Activity exam) {
        exam.findViewById(R.id.btnSubmit).performClick();
        // The wait ends only on a showing dialog that has a submit view, so other dialogs are
        // passed over.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.submit) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
    }

    static Map<String, Object> submission(String testId, String studentId) {
        synchronized (apiTables()) {
            for (Map<String, Object> row : apiTables().getOrDefault("testSubmissions", List.of())) {
                // Ids compare as strings, as in pages(); the first matching row is returned, or
                // null when there is none.
                if (testId.equals(String.valueOf(row.get("TestID"))) && studentId.equals(String.valueOf(row.get("StudentID")))) {
                    return row;
                }
            }
            return null;
        }
    }

    static void removeSubmission(String testId, String studentId) {
        synchronized (apiTables()) {
            // With no matching row, remove(null) finds nothing to remove and the table stays as it
            // was.
            apiTables().get("testSubmissions").remove(submission(testId, studentId));
        }
    }

    static MainDatabase db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMainDatabase();
    }

    @Test
    public void aNoonSlotShowsItsTimeAfterNoon() {
        synchronized (apiTables()) {
            // The new slot 73 belongs to test 9004 and starts at half past twelve, so its time
            // must read as PM.
            apiTables().get("testSlots").add(new java.util.HashMap<>(Map.of("SlotId", 73L, "TestID", 9004L,
                    "SlotName", "Noon slot", "StartDateTime", "2099-06-01T12:30:00", "EndDateTime", "2099-06-01T12:45:00")));
        }
        RecyclerView tests = myTests(testCenter("1001"));
        tapStart(tests, 2);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PickSlotDialog);
        PickSlotDialog picker = (PickSlotDialog) ShadowDialog.getLatestDialog();
        ((Spinner) picker.findViewById(R.id.sp_slots)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start Date Time : 01-Jun-99 12:30 PM",
                ((TextView) picker.findViewById(R.id.tv_start_date_time)).getText().toString());
    }

    @Test
    public void startASlotTestPicksASlotThenDownloadsTheTest() {
        BottomNavigationActivity home = testCenter("1001");
        RecyclerView tests = myTests(home);
        assertEquals("JEE Slot Test", texts(tests, R.id.tv_test_name1).get(2));
        tapStart(tests, 2);

        // no slot yet: the picker, not the test
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PickSlotDialog);
        PickSlotDialog picker = (PickSlotDialog) ShadowDialog.getLatestDialog();
        Spinner slots = picker.findViewById(R.id.sp_slots);
        // The spinner holds three entries, and selection 1 is the slot whose id 71 is asserted
        // below.
        assertEquals(3, slots.getCount());
        slots.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.tv_confirm_slot).performClick();
        waitUntil(() -> apiRow("slotAssignments", "StudentID", "1001") != null);
        assertEquals(71L, apiRow("slotAssignments", "StudentID", "1001").get("SlotId"));

        // the list comes back with the slot's window; now the test downloads and its instructions open
        waitUntil(() -> db().daoAccess().fetchSingleTestList("9004") != null
                && "71".equals(db().daoAccess().fetchSingleTestList("9004").SelectedSlotId));
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap on the same row now leads to the instructions instead of the slot picker.
        tapStart(tests, 2);
        Activity instructions = whenOpened(home, TestInstruction_Activity.class);
        assertEquals(TestInstruction_Activity.class, instructions.getClass());
        assertEquals("9004", instructions.getIntent().getStringExtra("testId"));
        // The download stored one question and one section for test 9004.
        assertEquals(1, db().questionListDao().fetchAllQuestions("9004").size());
        assertEquals(1, db().testSectionDao().fetchAllSections("9004").size());
    }

    @Test
    public void startADownloadedTestShowsItsInstructionsThenTheExam() {
        BottomNavigationActivity home = testCenter("1001");
        tapStart(myTests(home), 0);
        Activity instructions = whenOpened(home, TestInstruction_Activity.class);
        assertEquals("9001", instructions.getIntent().getStringExtra("testId"));
        waitUntil(() -> instructions.findViewById(R.id.btn_start).isEnabled());
        // The instructions show the 30-minute duration that timeOutSubmitsTheTest later lets run
        // out.
        assertTrue(((TextView) instructions.findViewById(R.id.txtDuration)).getText().toString().contains("0H:30M"));
        assertEquals(5, db().questionListDao().fetchAllQuestions("9001").size());

        Online_ExamActivity exam = startExam(instructions);
        assertEquals("JEE Mock Test 1", ((TextView) exam.findViewById(R.id.title)).getText().toString());
        assertEquals(4, ((ViewGroup) exam.findViewById(R.id.option_layout)).getChildCount());
    }

    @Test
    public void takeTheExamAndSubmitItScoresTheAnswers() {
        BottomNavigationActivity home = testCenter("1001");
        tapStart(myTests(home), 0);
        Online_ExamActivity exam = startExam(whenOpened(home, TestInstruction_Activity.class));

        // language: the first question has a Hindi text
        exam.findViewById(R.id.image_filter).performClick();
        ListView languageMenu = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewfilter);
        // Entry 0 of the filter menu opens the language choice.
        languageMenu.performItemClick(languageMenu.getAdapter().getView(0, null, languageMenu), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.hindi_radio_button).performClick();
        assertTrue(SuperAwesomeCardFragment.isTextInHindi);
        // Question 1 is marked for review here and is the one the review filter below must find.
        exam.findViewById(R.id.markquestion).performClick(); // marked for review
        choose(exam, 1);                                   // 20 m/s: right
        next(exam, "2");
        // no Hindi text: the English one shows
        waitUntil(() -> shadowOf((android.webkit.WebView) ((ViewGroup) exam.findViewById(R.id.webView_ques)).getChildAt(0))
                .getLastLoadDataWithBaseURL().data.contains("vector quantities"));
        choose(exam, 0);                                   // velocity only (force too): wrong
        next(exam, "3");                                   // the matrix, left unanswered

        // font size
        exam.findViewById(R.id.questionfontsize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.largest).performClick();
        assertEquals(Online_ExamActivity.FONT_TYPE_LARGEST, SuperAwesomeCardFragment.fontType);

        // filter: the questions marked for review
        exam.findViewById(R.id.image_filter).performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewfilter);
        // The review entry sits at index 1 when a language entry comes first, else at 0, and the
        // show-all entry follows it.
        int marked = SuperAwesomeCardFragment.isTextInHindiSupported ? 1 : 0;
        menu.performItemClick(menu.getAdapter().getView(marked, null, menu), marked, marked);
        waitUntil(() -> "(1) ".equals(((TextView) exam.findViewById(R.id.tvQuestionCount)).getText().toString()));
        exam.findViewById(R.id.image_filter).performClick();
        menu = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewfilter);
        int all = marked + 1;
        menu.performItemClick(menu.getAdapter().getView(all, null, menu), all, all);
        afterTheQueuedTasks();

        // switch to the chemistry section and answer pH 7: right
        Spinner sections = exam.findViewById(R.id.spinner1);
        assertEquals(2, sections.getCount());
        // A down touch comes before setSelection, as a user's selection would have.
        sections.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        sections.setSelection(1);
        waitUntil(() -> ((ViewGroup) exam.findViewById(R.id.option_layout)).getChildCount() == 4
                && db().questionListDao().fetchAllQuestions("9001").size() == 5);
        // One second of clock lets the section switch finish its delayed load.
        settle(1);
        // the calculator: the phone has none
        exam.findViewById(R.id.calcultor).performClick();
        // No app on the phone can handle the calculator request, so only the toast shows.
        assertEquals(exam.getString(R.string.no_application_found), ShadowToast.getTextOfLatestToast());
        choose(exam, 1);

        submit(exam);
        waitUntil(() -> submission("9001", "1001") != null);
        Map<String, Object> sub = submission("9001", "1001");
        // Three questions count: two right at 4 each and one wrong at −1, so 4 + 4 − 1 = 7; the
        // unanswered one scores 0.
        assertEquals(String.valueOf(sub), 7.0, ((Number) sub.get("Marks")).doubleValue(), 0.001);   // 4 + 4 - 1
        assertEquals("3001,3004", sub.get("CorrectQuestion"));
        assertEquals("3002", sub.get("InCorrectQuestion"));
        // the server has it: the phone drops its copy
        waitUntil(() -> db().questionListDao().fetchAllQuestions("9001").isEmpty());
    }

    @Test
    public void theScheduleWindowAgainstServerTimeGatesTheStart() {
        BottomNavigationActivity home = testCenter("1001");
        RecyclerView tests = myTests(home);
        // A test whose window has not opened shows its start date and opens nothing.
        tapStart(tests, 1);   // JEE Chemistry Weekly: opens in 2099
        assertTrue(alertMessage(null).startsWith(" Test will start on 01-Jan-2099"));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        tapStart(tests, 5);   // JEE Organic Revision: closed in 2021
        // Passing first makes the wait skip the earlier alert, so the message read belongs to the
        // closed test.
        assertEquals("Contact Your Admin", alertMessage(first));
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void aSecureTestNeedsAConnectionAndStopsAtItsOpeningLimit() {
        BottomNavigationActivity home = testCenter("1001");
        tapStart(myTests(home), 3);   // JEE Secure Test: 2 openings allowed, 3 used
        Activity instructions = whenOpened(home, TestInstruction_Activity.class);
        assertTrue(instructions.getIntent().getBooleanExtra("testLimitEnabled", false));
        waitUntil(() -> instructions.findViewById(R.id.btn_start).isEnabled());

        setOnline(false);
        instructions.findViewById(R.id.btn_start).performClick();
        // Offline, the start only shows a toast and opens no alert, so notice below is the alert
        // seen before the online attempt.
        assertEquals("Please connect before starting this test", ShadowToast.getTextOfLatestToast());

        setOnline(true);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        instructions.findViewById(R.id.btn_start).performClick();
        settle(3);
        // Online, the start shows the limit alert and starts no exam.
        assertEquals("Test opening limit exhausted", alertMessage(notice));
        assertEquals(null, shadowOf(instructions).peekNextStartedActivity());
    }

    /** Starts the test of the row through its instructions, keeping the exam screen's lifecycle. */
    static ActivityController<Online_ExamActivity> examOf(BottomNavigationActivity home, int row) {
        tapStart(myTests(home), row);
        Activity instructions = whenOpened(home, TestInstruction_Activity.class);
        waitUntil(() -> instructions.findViewById(R.id.btn_start).isEnabled());
        instructions.findViewById(R.id.btn_start).performClick();
        settle(3);
        skipTo(instructions, Online_ExamActivity.class);
        // The exam is built from its started intent here, not through whenOpened, so the caller
        // keeps its controller for the lifecycle calls that aBTestSubmittedOffline test makes.
        ActivityController<Online_ExamActivity> exam = Robolectric.buildActivity(Online_ExamActivity.class,
                shadowOf(instructions).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        try {
            waitWithClock(() -> "(1) ".equals(((TextView) exam.get().findViewById(R.id.tvQuestionCount)).getText().toString()));
        } catch (AssertionError e) {
            Online_ExamActivity x = exam.get();
            // The rethrown error carries the screen's state: counter text, finishing flag, last
            // toast, sections, fragments, options, isNew and stored questions.
            throw new AssertionError("count=" + ((TextView) x.findViewById(R.id.tvQuestionCount)).getText() + " finishing=" + x.isFinishing()
                    + " toast=" + ShadowToast.getTextOfLatestToast() + " sections=" + ((Spinner) x.findViewById(R.id.spinner1)).getCount()
                    + " frags=" + x.getSupportFragmentManager().getFragments()
                    + " options=" + ((ViewGroup) x.findViewById(R.id.option_layout) == null ? "none" : ((ViewGroup) x.findViewById(R.id.option_layout)).getChildCount())
                    + " isNew=" + Online_ExamActivity.isNew + " questions=" + db().questionListDao().fetchAllQuestions("9001").size(), e);
        }
        return exam;
    }

    @Test
    public void timeOutSubmitsTheTest() {
        BottomNavigationActivity home = testCenter("1001");
        Online_ExamActivity exam = examOf(home, 0).get();
        choose(exam, 1);
        // 30 × 60 + 1 = 1801 seconds, one second past the test's 30 minutes.
        settle(30 * 60 + 1);   // the 30 minutes run out
        waitUntil(() -> submission("9001", "1001") != null);
        assertEquals(exam.getString(R.string.test_completed), ((TextView) exam.findViewById(R.id.tvTime)).getText().toString());
        // The answer chosen for question 3001 appears among the entries of UserResponce, split on
        // ";".
        assertTrue(java.util.Arrays.asList(String.valueOf(submission("9001", "1001").get("UserResponce")).split(";")).contains("3001-12"));
        waitUntil(() -> db().questionListDao().fetchAllQuestions("9001").isEmpty());
    }

    /** No connection: the phone has no network and its requests reach no server. */
    static void cutTheConnection() throws Exception {
        setOnline(false);
        int closed;
        // Port 0 makes the system pick a free port, and closing the socket at once leaves nothing
        // listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Requests routed through the http.proxyPort property then go to that closed port and
        // fail.
        System.setProperty("http.proxyPort", String.valueOf(closed));
    }

    @Test
    public void aTestSubmittedOfflineIsQueuedThenSentWhenHomeIsBackOnline() throws Exception {
        BottomNavigationActivity home = testCenter("1001");
        ActivityController<Online_ExamActivity> exam = examOf(home, 0);
        choose(exam.get(), 1);
        cutTheConnection();
        settle(30 * 60 + 1);   // time runs out without a connection
        // The timed-out exam is stored in the offline table first, before the alert is answered.
        waitUntil(() -> !db().offlineTestModalDao().fetchAllRecordList().isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The exam is paused and stopped through its controller, and the stored row is then marked
        // AutoSubmit.
        exam.pause().stop();
        waitUntil(() -> db().offlineTestModalDao().fetchAllRecordList().stream().anyMatch(row -> "AutoSubmit".equals(row.isTestSubmit)));
        assertEquals(null, submission("9001", "1001"));

        setOnline(true);
        apiPort();
        // A fresh home, with the connection back, starts the sync service, as the next lines
        // check.
        Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateOfflineTestService.class.getName(), sync.getComponent().getClassName());
        // Robolectric does not run started services, so the test builds the IntentService and runs
        // its handleIntent itself.
        Robolectric.buildIntentService(UpdateOfflineTestService.class, sync).create().handleIntent();
        waitUntil(() -> submission("9001", "1001") != null && db().offlineTestModalDao().fetchAllRecordList().isEmpty());
        // Only question 1 was answered, correctly, which gives the 4 marks from the scoring in
        // takeTheExamAndSubmitItScoresTheAnswers.
        assertEquals(4.0, ((Number) submission("9001", "1001").get("Marks")).doubleValue(), 0.001);
        waitUntil(() -> db().questionListDao().fetchAllQuestions("9001").isEmpty());
    }
}
