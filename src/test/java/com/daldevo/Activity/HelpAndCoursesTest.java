/*
 * Robolectric tests of home's ASKME and COURSES modules, with submitted forms read back from the
 * fake API's feedback table. home logs in student 1001 and builds home with position -1, and open
 * switches its module with displayView and returns the fragment in bottom_nav_container. The
 * Enquiry and Ask Us pages are child fragments of the help fragment, at indexes 0 and 1. Each send
 * is detected by the feedback table growing past the count taken before the click.
 */
package com.daldevo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.Activity.ChildProgramParentActivity;
import com.zalvitec.Activity.CoursesParentFrag;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.util.MyPackageConstants;
import com.zenvinex.view.activity.AskMeActivity;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Enquiry and Ask Me, and the course catalogue, from home's ASKME and COURSES modules. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndCoursesTest extends AppTestBase {

    /**
     * Logs in before building, so home starts with student 1001's session.
     */
    private static BottomNavigationActivity home() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    /**
     * Idling commits the fragment transaction, so the container holds the new module's fragment
     * when it is looked up.
     */
    private static Fragment open(BottomNavigationActivity home, MyPackageConstants.ModuleType module) {
        home.displayView(module);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
    }

    /**
     * Copies the table under its lock, so later rows added by the API do not change what the test
     * reads.
     */
    private static List<Map<String, Object>> feedback() {
        synchronized (apiTables()) {
            return List.copyOf(apiTables().getOrDefault("feedback", List.of()));
        }
    }

    @Test
    public void anEnquiryIsSentAndTheFormClears() {
        Fragment help = open(home(), MyPackageConstants.ModuleType.ASKME);
        assertTrue(help instanceof HelpUsParentFrag);
        // The first child fragment is the Enquiry page.
        android.view.View enquiry = help.getChildFragmentManager().getFragments().get(0).requireView();
        ((EditText) enquiry.findViewById(R.id.etUser)).setText("Batch timings");
        ((EditText) enquiry.findViewById(R.id.for_desc)).setText("When does the weekend batch start?");
        int before = feedback().size();
        enquiry.findViewById(R.id.for_btnSubmit).performClick();

        waitUntil(() -> feedback().size() > before);
        // The form clears after the send, so the test waits for the subject to empty before
        // reading the last row.
        waitUntil(() -> ((EditText) enquiry.findViewById(R.id.etUser)).getText().length() == 0);
        Map<String, Object> row = feedback().get(feedback().size() - 1);
        assertEquals("Enquiry", row.get("PageType"));
        assertEquals("1001", row.get("StudentID"));
        assertEquals("Batch timings", row.get("SubjectName"));
        assertEquals("When does the weekend batch start?", row.get("Description"));
        assertEquals("", ((EditText) enquiry.findViewById(R.id.for_desc)).getText().toString());
        assertEquals("Your enquiry has been sent.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askUsSendsTheChosenSubjectWithEveryAnswerAndRefusesAnEmptyQuestion() {
        Fragment help = open(home(), MyPackageConstants.ModuleType.ASKME);
        ((ViewPager) help.requireView().findViewById(R.id.test_pager)).setCurrentItem(1);
        // Page 1 is Ask Us, and idling creates its fragment before it is fetched as child 1.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View ask = help.getChildFragmentManager().getFragments().get(1).requireView();
        Spinner subject = ask.findViewById(R.id.subject);
        // Position 2 of the subject spinner is sent as "E-books".
        subject.setSelection(2);
        int before = feedback().size();

        // An empty description is refused with a toast and sends nothing, so the count below rises
        // by exactly one.
        ask.findViewById(R.id.for_btnSubmit).performClick();
        assertEquals("Please Enter Description", ShadowToast.getTextOfLatestToast());

        ((EditText) ask.findViewById(R.id.for_desc)).setText("Can I download the e-books?");
        ask.findViewById(R.id.for_btnSubmit).performClick();
        waitUntil(() -> feedback().size() > before);
        Map<String, Object> row = feedback().get(feedback().size() - 1);
        assertEquals(before + 1, feedback().size());
        assertEquals("Feedback", row.get("PageType"));
        assertEquals("E-books", row.get("SubjectName"));
        // The sent row carries every answer key from Ques1 to Ques10.
        for (int i = 1; i <= 10; i++) {
            assertTrue("Ques" + i, row.containsKey("Ques" + i));
        }
        // After a send the subject spinner goes back to its first item.
        waitUntil(() -> subject.getSelectedItemPosition() == 0);
    }

    @Test
    public void askMeFromTheLegacyHomeClosesOnceSent() {
        // AskMeActivity sends for the logged-in student, here 1003. Spinner position 6 is sent as
        // "Other", and the screen finishes once the send is done.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1003");
        AskMeActivity ask = Robolectric.buildActivity(AskMeActivity.class).setup().get();
        ((Spinner) ask.findViewById(R.id.subject)).setSelection(6);
        ((EditText) ask.findViewById(R.id.for_desc)).setText("Please add more mock tests.");
        ask.findViewById(R.id.for_btnSubmit).performClick();

        waitUntil(ask::isFinishing);
        Map<String, Object> row = feedback().get(feedback().size() - 1);
        assertEquals("1003", row.get("StudentID"));
        assertEquals("Other", row.get("SubjectName"));
    }

    @Test
    public void aCourseOpensItsProgramScreen() {
        Fragment courses = open(home(), MyPackageConstants.ModuleType.COURSES);
        assertTrue(courses instanceof CoursesParentFrag);
        RecyclerView list = courses.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.course_list);
        // measure(0, 0) means unspecified sizes; together with the fixed layout this binds the
        // holders so position 1 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // There are four courses, and position 1 is GATE.
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder gate = list.findViewHolderForAdapterPosition(1);
        assertNotNull(gate);
        gate.itemView.findViewById(R.id.main_layout).performClick();

        Intent next = shadowOf(courses.requireActivity()).getNextStartedActivity();
        // The started intent is built into ChildProgramParentActivity, which shows the course name
        // as its header and "Courses" as its toolbar title.
        ChildProgramParentActivity program = Robolectric.buildActivity(ChildProgramParentActivity.class, next).setup().get();
        assertEquals("GATE", ((TextView) program.findViewById(R.id.header_name)).getText().toString());
        assertEquals("Courses", ((androidx.appcompat.widget.Toolbar) program.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
