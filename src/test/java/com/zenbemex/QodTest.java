package com.zenbemex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Question of the day: answer today's question from home, review earlier ones, and the rules they rest on. */
/** A phone's screen size, so that all four options of a question are laid out. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner.class)
public class QodTest extends AppTestBase {

    /** Asha (1001) has not answered today's questions (5001 Physics, 6001 Chemistry) when a test starts. */
    @Before
    public void forgetTodaysAnswers() {
        synchronized (apiTables()) {
            apiTables().get("qodResponses").removeIf(r -> "1001".equals(String.valueOf(r.get("StudentID")))
                    && ("5001".equals(String.valueOf(r.get("QuestionId"))) || "6001".equals(String.valueOf(r.get("QuestionId")))));
        }
    }

    private static QuestionOfTheDayActivity qodFromHome() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent().putExtra("position", -1)).setup().get();
        // as a student opens it from a loaded home: home's dashboard has fetched and saved today's questions
        // (the screen opened sooner would fetch them again and lay out its pages a second time)
        afterHomeSavedTodaysQuestions(home);
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.qod, 0);
        return (QuestionOfTheDayActivity) openNext(home);
    }

    /** Home's dashboard has saved today's questions and their options on the phone (it saves them after showing them). */
    public static void afterHomeSavedTodaysQuestions(BottomNavigationActivity home) {
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        waitUntil(() -> !DatabaseManager.getInstance(home).getMainDatabase().qodQuestionDao().fetchQuestionList_db_beans(today).isEmpty());
        com.velvoto.Activity.TestCenterJobsTest.afterTheQueuedTasks();
    }

    /** The reply to a submitted answer shows (the "Please wait.." progress before it is an alert too). */
    private static boolean answered() {
        return ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
    }

    /** The page of the tab shown, once it shows its question. */
    private static View shownQuestion(QuestionOfTheDayActivity qod) {
        waitUntil(() -> {
            Fragment page = current(qod);
            return page != null && page.getView() != null
                    && ((ViewGroup) page.getView().findViewById(R.id.text_question)).getChildCount() > 0;
        });
        return current(qod).getView();
    }

    private static Fragment current(QuestionOfTheDayActivity qod) {
        ViewPager pager = qod.findViewById(R.id.qod_pager);
        return pager.getAdapter() == null ? null : ((QuestionOfTheDayActivity.MyPagerAdapter) pager.getAdapter()).getCurrentFragment();
    }

    /** Ticks an option's box as a finger would, and waits until the screen has kept the pick. */
    private static void pick(View page, int index, int optId) {
        RecyclerView options = page.findViewById(R.id.option_rv);
        // a WebView has no height under Robolectric: give each option's text one, as a page load would
        // (again whenever a later load of the question binds the options anew)
        waitUntil(() -> {
            for (int i = 0; i < options.getChildCount(); i++) {
                ((LinearLayout) options.getChildAt(i).findViewById(R.id.webView_opt)).getChildAt(0).setMinimumHeight(1);
            }
            options.requestLayout();
            View last = options.getChildAt(options.getChildCount() - 1);
            return options.getChildCount() > index
                    && ((LinearLayout) last.findViewById(R.id.webView_opt)).getChildAt(0).getMeasuredHeight() > 0;
        });
        View row = options.getChildAt(index);
        CheckBox box = row.findViewById(R.id.radio_answer);
        box.setPressed(true);
        box.setChecked(true);
        waitUntil(() -> {
            for (QODOptionBean o : DatabaseManager.getInstance(page.getContext()).getMainDatabase().qodOptionDao().fetchAllOptionList(optId / 10)) {
                if (o.OptId == optId) return o.questionSelected == 1;
            }
            return false;
        });
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The stand-in's kept answers of a student to a question. */
    private static List<Map<String, Object>> answers(String student, String question) {
        synchronized (apiTables()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : apiTables().get("qodResponses")) {
                if (student.equals(String.valueOf(r.get("StudentID"))) && question.equals(String.valueOf(r.get("QuestionId")))) rows.add(r);
            }
            return rows;
        }
    }

    @Test
    public void answerTodaysQuestionFromHomeAndSeeItAfterAReopen() {
        QuestionOfTheDayActivity qod = qodFromHome();
        View page = shownQuestion(qod);
        assertEquals(2, ((ViewPager) qod.findViewById(R.id.qod_pager)).getAdapter().getCount());
        assertEquals("Physics", ((ViewPager) qod.findViewById(R.id.qod_pager)).getAdapter().getPageTitle(0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_submit).getVisibility());

        pick(page, 1, 50012);
        page.findViewById(R.id.btn_submit).performClick();
        waitUntil(QodTest::answered);

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You for your response.", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, answers("1001", "5001").size());
        Map<String, Object> kept = answers("1001", "5001").get(0);
        assertEquals("50012", kept.get("OptionId"));
        assertEquals(true, kept.get("IsCorrect"));
        assertEquals("Your Answer : B", text(page, R.id.yourAnswer));
        assertEquals("Correct Answer : B", text(page, R.id.txt_correctAns));
        assertEquals(View.VISIBLE, page.findViewById(R.id.explanation_layouut).getVisibility());

        QuestionOfTheDayActivity again = Robolectric.buildActivity(QuestionOfTheDayActivity.class).setup().get();
        View reopened = shownQuestion(again);
        assertEquals("Your Answer : B", text(reopened, R.id.yourAnswer));
        assertEquals(View.GONE, reopened.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void submitWithNoOptionSendsNothing() {
        QuestionOfTheDayActivity qod = qodFromHome();
        View page = shownQuestion(qod);

        page.findViewById(R.id.btn_submit).performClick();

        assertEquals("Select Option", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), answers("1001", "5001"));
    }

    @Test
    public void aSecondAnswerToTheSameQuestionIsRefused() {
        QuestionOfTheDayActivity qod = qodFromHome();
        View page = shownQuestion(qod);
        Map<String, Object> first = new HashMap<>(Map.of("StudentID", "1001", "QuestionId", "5001", "TabID", "11",
                "OptionId", "50011", "DeviceId", PHONE_ID, "IsCorrect", false, "AnsweredAt", 0L));
        synchronized (apiTables()) {
            apiTables().get("qodResponses").add(first);
        }

        pick(page, 1, 50012);
        page.findViewById(R.id.btn_submit).performClick();
        waitUntil(QodTest::answered);

        assertEquals("You have already submitted your response for this Question.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(List.of(first), answers("1001", "5001"));
    }

    /** The archive page of tab 11 (Physics), once its first page has come. */
    private static RecyclerView archive(PreviousQodParentActivity previous) {
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : previous.getSupportFragmentManager().getFragments()) {
                if (f instanceof PreviousQuestionFragment && f.getView() != null && f.requireArguments().getInt("tabId") == 11) {
                    list[0] = f.getView().findViewById(R.id.lvprevious_QuestionList);
                }
            }
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    @Test
    public void earlierQuestionsShowTheStudentsOwnAnswers() {
        QuestionOfTheDayActivity qod = qodFromHome();
        shownQuestion(qod).findViewById(R.id.btn_previous).performClick();
        PreviousQodParentActivity previous = (PreviousQodParentActivity) openNext(qod);
        RecyclerView list = archive(previous);
        assertEquals(15, list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        assertEquals("16", text(second, R.id.tvques_date));
        assertEquals("Nov", text(second, R.id.tvques_date_month));

        second.findViewById(R.id.lineartop).performClick();
        Previous_Question answered = (Previous_Question) openNext(previous);
        waitUntil(() -> text(answered.getWindow().getDecorView(), R.id.question_date).length() > 0);
        assertEquals("16-Nov-2026", text(answered.getWindow().getDecorView(), R.id.question_date));
        assertEquals("A", text(answered.getWindow().getDecorView(), R.id.txt_correctAns_pre));
        assertEquals(R.drawable.correct, shadowOf(((android.widget.ImageView) answered.findViewById(R.id.answer_status)).getDrawable()).getCreatedFromResId());

        // question 5117 was answered by another student only
        list.getChildAt(0).findViewById(R.id.lineartop).performClick();
        Previous_Question unanswered = (Previous_Question) openNext(previous);
        waitUntil(() -> text(unanswered.getWindow().getDecorView(), R.id.question_date).length() > 0);
        assertEquals("You have not Attempted this Question", text(unanswered.getWindow().getDecorView(), R.id.urAnswer));
        assertEquals("", text(unanswered.getWindow().getDecorView(), R.id.txt_correctAns_pre));
    }

    @Test
    public void theArchivesSecondPageComesAtTheEndOfTheFirst() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        PreviousQodParentActivity previous = Robolectric.buildActivity(PreviousQodParentActivity.class).setup().get();
        RecyclerView list = archive(previous);
        assertEquals(15, list.getAdapter().getItemCount());

        // the rows laid out first: a scroll of a list not yet laid out is "at the bottom" from its start
        com.ixnetro.view.fragment.ForumJobsTest.settle(() -> list.getChildCount() > 0);
        // the scroll's frames run on the looper's clock: it moves on until the scroll has ended and the next page came;
        // a scroll that stopped short of the end is swiped on, as a student would
        com.ixnetro.view.fragment.ForumJobsTest.settle(() -> {
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && list.canScrollVertically(1)
                    && list.getAdapter().getItemCount() == 15) list.smoothScrollBy(0, 10_000);
            return list.getAdapter().getItemCount() == 17;
        });
    }
}
