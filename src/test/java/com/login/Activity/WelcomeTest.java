/*
 * Drives the welcome slides under Robolectric. slides() saves a login session for student 1001,
 * then builds and sets up the activity. Each test then clicks next or skip, and assertOpensHome
 * checks that the last started intent targets BottomNavigationActivity with position -1 and that
 * the slides are finishing.
 */
package com.login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro slides (an orphan screen, started by its intent): three slides with dots, next and skip, then home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends AppTestBase {

    /**
     * The session is saved before buildActivity, so the activity's setup() lifecycle already runs
     * with a logged-in student.
     */
    private static WelcomeActivity slides() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private static void assertOpensHome(WelcomeActivity welcome) {
        // getNextStartedActivity returns null when nothing was started, so the next line would
        // then throw instead of failing an assertion.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 means a missing extra fails the check instead of matching -1.
        assertEquals(-1, next.getIntExtra("position", 0));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void nextThroughTheThreeSlidesEndsInHome() {
        WelcomeActivity welcome = slides();
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        Button next = welcome.findViewById(R.id.btn_next);
        // The pager's three slides and the three dot views must agree.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) welcome.findViewById(R.id.layoutDots)).getChildCount());

        // Each click moves the pager by one: 0 to 1, then 1 to 2. On the last slide the button
        // reads "Start" and skip is gone.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Start", next.getText().toString());
        assertEquals(View.GONE, welcome.findViewById(R.id.btn_skip).getVisibility());

        // A third click, on the last slide, leaves the pager and opens home.
        next.performClick();
        assertOpensHome(welcome);
    }

    @Test
    public void skipGoesHomeFromTheFirstSlide() {
        WelcomeActivity welcome = slides();
        welcome.findViewById(R.id.btn_skip).performClick();
        assertOpensHome(welcome);
    }
}
