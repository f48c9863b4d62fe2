package com.zenvinex.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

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

/** Home: each bottom tab opens its module's screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void eachBottomTabOpensItsModule() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent().putExtra("position", -1)).setup().get();
        BottomNavigationView tabs = home.findViewById(R.id.nav_bottom_view);
        int[] ids = {R.id.navigation_test_center, R.id.navigation_study_center, R.id.navigation_myprofile,
                R.id.navigation_buy_package, R.id.navigation_home};
        Class<?>[] screens = {TestCenter.class, MyPackageFragment.class, DiscussionAddaFragment.class,
                PackageFragment.class, Dashboard.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
            assertEquals(screens[i], shown.getClass());
        }
    }
}
