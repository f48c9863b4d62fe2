/*
 * Robolectric tests that log student 1001 in, build BottomNavigationActivity, and drive its
 * navigation drawer and its bottom tabs. Items that start an activity are checked through the next
 * started intent. Items that swap a fragment are checked by idling the main looper and reading the
 * class of the fragment in bottom_nav_container.
 */
package com.zenvinex.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.calnovo.Activity.BookmarkActivity;
import com.cytalor.Activity.FeeDetailsActivity;
import com.cytalor.Activity.Profile;
import com.google.android.material.navigation.NavigationView;
import com.jaldanix.DownloadedContentVideos;
import com.notification.Activity.NotificationMasterPage;
import com.zenbemex.QuestionOfTheDayActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnetro.view.fragment.DiscussionAddaFragment;
import com.syvelio.fragment.MyPackageFragment;
import com.syvelio.fragment.PackageFragment;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.velvoto.Activity.TestCenter;
import com.zalvitec.prefrence.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Home: each bottom tab and drawer item opens its module's screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * The student is logged in before setup(), so the activity is created with a session in place.
     */
    private static BottomNavigationActivity home() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    @Test
    public void eachDrawerItemOpensItsModule() {
        BottomNavigationActivity home = home();
        Menu drawer = ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu();
        // ids and screens are parallel arrays: the drawer item at index i must start the activity
        // at the same index.
        int[] ids = {R.id.qod, R.id.bookmark, R.id.profile, R.id.nav_downloads, R.id.fee_details};
        Class<?>[] screens = {QuestionOfTheDayActivity.class, BookmarkActivity.class, Profile.class,
                DownloadedContentVideos.class, FeeDetailsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            drawer.performIdentifierAction(ids[i], 0);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity that its own item started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Notifications open a fragment, not an activity, so this item is checked outside the
        // loop, after the pending transaction has run.
        drawer.performIdentifierAction(R.id.notification, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationMasterPage.class,
                home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container).getClass());
    }

    @Test
    public void eachBottomTabOpensItsModule() {
        BottomNavigationActivity home = home();
        BottomNavigationView tabs = home.findViewById(R.id.nav_bottom_view);
        // Home is selected last, after every other tab, so the final pass checks that the
        // Dashboard comes back.
        int[] ids = {R.id.navigation_test_center, R.id.navigation_study_center, R.id.navigation_myprofile,
                R.id.navigation_buy_package, R.id.navigation_home};
        Class<?>[] screens = {TestCenter.class, MyPackageFragment.class, DiscussionAddaFragment.class,
                PackageFragment.class, Dashboard.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            // Idling runs the fragment transaction that the tab selection posted.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
            assertEquals(screens[i], shown.getClass());
        }
    }
}
