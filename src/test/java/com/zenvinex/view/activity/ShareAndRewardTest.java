/*
 * Robolectric tests of the referral coupon dialog that home's drawer opens. Tapping the coupon's
 * image hands a send intent to the share sheet, and its cancel button closes it without starting
 * anything. home() registers PhoneMediaStore under the media store's authority and stores in the
 * session the student name and unique id that the shared text must contain. shared() drives the
 * drawer, the dialog and the chooser, and returns the intent wrapped inside the chooser.
 */
package com.zenvinex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Share the app and the referral coupon: home's drawer opens the coupon, whose image shares the student's coupon text. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndRewardTest extends AppTestBase {

    /** The phone's media store, which keeps the coupon's image the share sheet is given (Robolectric has none). */
    public static class PhoneMediaStore extends android.content.ContentProvider {
        /**
         * Counter behind the ids that insert hands out: the first insert gets 1, the next 2.
         */
        private long next;

        @Override public boolean onCreate() { return true; }
        /**
         * The values are ignored, and the uri comes back with the next id appended, for example
         * ending in /1 on the first insert.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return android.content.ContentUris.withAppendedId(uri, ++next);
        }
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // The id at the end of the uri picks a file in the cache folder, so id 3 maps to
            // media-3; write modes such as "w" let the open create that file.
            java.io.File file = new java.io.File(getContext().getCacheDir(), "media-" + android.content.ContentUris.parseId(uri));
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Reports one row updated without storing anything.
         */
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 1; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
        /**
         * Every uri is reported as a JPEG image.
         */
        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
    }

    private static BottomNavigationActivity home() {
        // A fresh provider is created on each home() call and answers for MediaStore.AUTHORITY.
        Robolectric.buildContentProvider(PhoneMediaStore.class).create(android.provider.MediaStore.AUTHORITY);
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.createLoginSession("1001");
        // as the login keeps them from the stand-in's reply
        session.setStudentName("Asha Verma");
        session.setUniqueStudentId("STU1001");
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    /** Opens the drawer item, taps the coupon, and returns what the share sheet was given. */
    private static Intent shared(BottomNavigationActivity home, int drawerItem) {
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(drawerItem, 0);
        // The drawer item shows the coupon as the latest AlertDialog.
        AlertDialog coupon = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(coupon.isShowing());
        coupon.findViewById(R.id.iv_referral).performClick();
        assertTrue("the coupon closes", !coupon.isShowing());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that inner intent is what the
        // tests inspect.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void myRewardSharesTheStudentsCoupon() {
        Intent share = shared(home(), R.id.my_reward);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT),
                share.getStringExtra(Intent.EXTRA_TEXT).contains("This Coupon is issued on Behalf of Asha Verma Ref ID: STU1001."));
        // The image goes along in EXTRA_STREAM.
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareTheAppSharesTheSameText() {
        Intent share = shared(home(), R.id.iv_share);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Call on our Customer Care Number"));
    }

    @Test
    public void theCouponCanBeClosedWithoutSharing() {
        BottomNavigationActivity home = home();
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.my_reward, 0);
        AlertDialog coupon = ShadowAlertDialog.getLatestAlertDialog();
        View cancel = coupon.findViewById(R.id.cancel_button);
        cancel.performClick();
        assertTrue(!coupon.isShowing());
        // Closing the coupon starts no activity, so the next started intent is null.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
