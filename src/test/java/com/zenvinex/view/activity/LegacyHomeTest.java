/*
 * Robolectric tests of NavigationNewActivity, built for student 1001 with FLAG_ACTIVITY_CLEAR_TOP.
 * Each test taps tiles, drawer items or the toolbar's call action and checks the fragment or
 * activity that opens. opened pops the next started intent, while openNext's result is used as the
 * started activity itself wherever its views must be read.
 */
package com.zenvinex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.notification.Activity.NotificationJobsTest.rows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.assignment.MyAssignment;
import com.calnovo.Activity.BookmarkKeysFragment;
import com.daldevo.Activity.BookletListStudyMaterial;
import com.daldevo.Activity.VideoEbooks;
import com.google.android.material.navigation.NavigationView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.Activity.OpenStoreActivity;
import com.zalvitec.prefrence.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The legacy home, as the question bank's OK after a submitted test opens it: tiles, drawer and toolbar. */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeTest extends AppTestBase {

    private static NavigationNewActivity legacyHome() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        return Robolectric.buildActivity(NavigationNewActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
    }

    /**
     * Returns the class name of the next started activity; each call removes that intent, so one
     * call serves one click.
     */
    private static String opened(NavigationNewActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreensAndTheStorePage() {
        NavigationNewActivity home = legacyHome();

        home.findViewById(R.id.test_center_layout).performClick();
        // The assignments tile opens a fragment, so the looper is idled to commit it before the
        // fragment is looked up by MyAssignment.TAG.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(MyAssignment.TAG));
        home.findViewById(R.id.video).performClick();
        assertEquals(VideoEbooks.class.getName(), opened(home));
        home.findViewById(R.id.ask_me_layout).performClick();
        assertEquals(AskMeActivity.class.getName(), opened(home));

        home.findViewById(R.id.buy_packages).performClick();
        OpenStoreActivity store = (OpenStoreActivity) openNext(home);
        // The store tile starts OpenStoreActivity, whose WebView must have loaded the store
        // address.
        assertEquals("https://store.example/", shadowOf((WebView) store.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void studyMaterialTileListsTheStudentsBooklets() {
        NavigationNewActivity home = legacyHome();
        home.findViewById(R.id.study_material_layout).performClick();
        Activity booklets = openNext(home);
        assertEquals(BookletListStudyMaterial.class, booklets.getClass());
        RecyclerView list = booklets.findViewById(R.id.booklet_listview);
        // The rows helper from the notification tests is used, and the test waits until any
        // booklet row mentions the expected title.
        waitUntil(() -> rows(list).stream().anyMatch(row -> row.contains("Physics for JEE")));
    }

    @Test
    public void drawerAndToolbar() {
        NavigationNewActivity home = legacyHome();

        shadowOf(home).clickMenuItem(R.id.action_item_call);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The toolbar's call action starts a dial intent for the fixed number, not a direct call.
        assertEquals("tel:5550101234", dial.getDataString());

        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.bookmark, 0);
        assertEquals(BookmarkKeysFragment.class.getName(), opened(home));

        // Logout first asks in a dialog; its positive button finishes the activity and clears the
        // session.
        drawer.getMenu().performIdentifierAction(R.id.logout, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Logout", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
        // A logged-out session may hold either no student id or an empty one, and both pass.
        assertTrue(SessionManager.getInstance(home).getStudentId() == null
                || SessionManager.getInstance(home).getStudentId().isEmpty());
    }
}
