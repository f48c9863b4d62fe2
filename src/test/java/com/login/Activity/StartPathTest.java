/*
 * Follows the app's start from the TermsConditionsActivity gate through SplashActivity to login or
 * home, plus two refusals shown as AlertDialogs. Each test sets SessionManager flags, connectivity
 * or the build fingerprint before building the terms screen, then follows started activities with
 * openNext or reads the latest alert dialog.
 */
package com.login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/** The app's start: the terms gate, the splash's checks and its routing. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AppTestBase {

    /**
     * These three permissions are granted before each test, so every start-path case runs with
     * them already held.
     */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void firstStartShowsTheTermsGateAndAgreeingLeadsThroughTheSplashToLogin() {
        TermsConditionsActivity terms = Robolectric.buildActivity(TermsConditionsActivity.class).setup().get();
        // The terms layout is visible before agreement. Checking the box saves the agree status
        // and starts the splash, which goes to login because no session exists.
        assertEquals(View.VISIBLE, terms.findViewById(R.id.layoutrelative).getVisibility());

        ((CheckBox) terms.findViewById(R.id.checkbox)).performClick();

        assertTrue(SessionManager.getInstance(terms).getAgreeStatus());
        Activity splash = openNext(terms);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(openNext(splash) instanceof MainActivity);
    }

    @Test
    public void aSavedSessionGoesFromTheSplashToHome() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.setAgreeStatus(true);
        session.createLoginSession("1001");

        // With agreement and a saved session, the terms screen finishes at once. Two hops, through
        // the splash and then home, reach the bottom navigation.
        TermsConditionsActivity terms = Robolectric.buildActivity(TermsConditionsActivity.class).setup().get();
        assertTrue(terms.isFinishing());
        Activity home = openNext(openNext(terms));
        assertTrue(home instanceof BottomNavigationActivity);
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_bottom_view).getVisibility());
    }

    @Test
    public void aPhoneOfflineForMoreThanSevenDaysIsBlocked() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.setAgreeStatus(true);
        // 8 × 24 × 3600 × 1000 ms puts the last online time eight days back, one day past the
        // seven-day limit, and the L makes the product a long. With no active network as well, the
        // terms screen shows the blocking dialog.
        session.setofflineLogoutmills(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        Robolectric.buildActivity(TermsConditionsActivity.class).setup();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("You have not connected with internet"));
    }

    @Test
    public void anEmulatorIsRefusedAtTheSplash() {
        // An emulator-style build fingerprint with agreement already given: the splash shows its
        // device dialog and starts no further activity.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:user/release-keys");
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).setAgreeStatus(true);

        Activity splash = openNext(Robolectric.buildActivity(TermsConditionsActivity.class).setup().get());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("Please use Authentic Android Device"));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
