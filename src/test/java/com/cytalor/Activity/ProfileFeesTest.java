/*
 * Robolectric tests of the profile and fee screens against a fake API whose rows live in
 * apiTables(), with PayUTestBase supplying checkout() and payUAnswers(). Each test opens a screen
 * from home's drawer, acts on its views, and waits for either the views or the API tables to
 * change. The payment tests fill the amount with pay, let the PayU base answer success or failure,
 * then check feeTransactions, feeOrders and the due amount shown. Student 1001 has a partly paid
 * fee, while 1003 has an overdue one that makes home force the payment screen.
 */
package com.cytalor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obvara.packages.paymentGateways.PayUTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.ImagePickerActivity;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Profile and fees: the profile, its photo and fields, fee details, receipts and paying fees. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFeesTest extends PayUTestBase {

    /**
     * Fires a drawer menu item without opening the drawer and returns the screen it started.
     */
    private static Activity fromDrawer(BottomNavigationActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(item, 0);
        return openNext(home);
    }

    /**
     * Works for EditText ids as well, since EditText is a TextView; any other view type fails the
     * cast.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out at a fixed 480 by 800. Without this, Robolectric leaves the list
     * unlaid and findViewHolderForAdapterPosition finds no holder to click.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Both sides are compared as strings, so a row holding 1001 matches "1001". A missing table
     * gives an empty list, and the result is a new list of the same row maps, built while holding
     * the apiTables() lock.
     */
    private static List<Map<String, Object>> rows(String table, String field, Object value) {
        synchronized (apiTables()) {
            return apiTables().getOrDefault(table, List.of()).stream()
                    .filter(r -> String.valueOf(r.get(field)).equals(String.valueOf(value))).collect(java.util.stream.Collectors.toList());
        }
    }

    /**
     * Waits until the trimmed due line reads "Due Amount : " plus the amount. On timeout it
     * rethrows with the due and fee-detail texts, so the failure shows what the screen reached.
     */
    private static void waitForDue(Activity fees, int due) {
        try {
            waitUntil(() -> text(fees, R.id.tv_total_amount_to_pay).trim().equals("Due Amount : " + due));
        } catch (AssertionError e) {
            throw new AssertionError("due shown: " + text(fees, R.id.tv_total_amount_to_pay) + " / " + text(fees, R.id.tv_fee_details));
        }
    }

    /** Asks for the fee amount given and presses pay. */
    private static void pay(Activity fees, String amount) {
        ((EditText) fees.findViewById(R.id.et_payment_amount)).setText(amount);
        // Idling after the click lets the screen run its validation and start any checkout before
        // the caller looks at the result.
        fees.findViewById(R.id.btn_pay_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myProfileShowsTheDetailsAndFeesAndANewPhotoIsKept() throws Exception {
        // The profile fills from the API after opening, so the test waits for the name before
        // reading the other fields.
        Activity profile = fromDrawer(home("1001"), R.id.profile);
        waitUntil(() -> "Asha Verma".equals(text(profile, R.id.tvName)));
        assertEquals("asha@mail.example", text(profile, R.id.profile_email));
        assertEquals("9000000001", text(profile, R.id.profile_number));
        assertEquals("JEE 2025 Morning Batch", text(profile, R.id.profile_batch));
        assertEquals("STU1001", text(profile, R.id.profile_program));
        // These figures are student 1001's fee record: 20000 paid, 35000 due, and a next payment
        // date.
        assertEquals("Amount Paid : 20000", text(profile, R.id.tv_total_amount_paid).trim());
        assertEquals("Due Amount : 35000", text(profile, R.id.tv_total_amount_to_pay).trim());
        assertEquals("Next Payment Date : 10/01/2027", text(profile, R.id.next_payment_date_tv));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_pay_now).getVisibility());

        // Granting camera and storage up front keeps a permission request from stopping the photo
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.ic_profile_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If a Dexter permission screen was started, it is opened so the flow continues; otherwise
        // the options dialog appears straight away.
        Intent asked = shadowOf(profile).peekNextStartedActivity();
        if (asked != null && asked.getComponent().getClassName().contains("Dexter")) {
            openNext(profile);
        }
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the options dialog starts the image picker with image_picker_option 1, which
        // leads to the gallery below.
        options.getListView().performItemClick(null, 1, 1);
        Intent pickerIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(1, pickerIntent.getIntExtra("image_picker_option", 0));

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // An 8 by 8 PNG in the cache directory stands in as the gallery's choice, and is handed
        // back as an OK result with its file URI.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Passes the picker's result to the profile as Android would, and the profile uploads it.
        // The studentImages row records the extension as jpg even though a PNG was picked.
        shadowOf(profile).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> apiRow("studentImages", "StudentID", "1001") != null);
        assertEquals("jpg", apiRow("studentImages", "StudentID", "1001").get("Extension"));

        // Opening the profile again from a new home is what lets the session's image URL update to
        // the photo host's address for student 1001.
        fromDrawer(home("1001"), R.id.profile);
        waitUntil(() -> String.valueOf(SessionManager.getInstance(profile).getStudentImage()).startsWith("http://photos.coaching.example/StudentImage?StudentId=1001"));
    }

    @Test
    public void editingTheEmailSavesItAndTheProfileShowsIt() {
        Activity profile = fromDrawer(home("1001"), R.id.profile);
        waitUntil(() -> "asha@mail.example".equals(text(profile, R.id.profile_email)));
        // Tapping the email starts the edit screen, and the intent is peeked so the same intent
        // can carry the result back later.
        profile.findViewById(R.id.profile_email).performClick();
        Intent editIntent = shadowOf(profile).peekNextStartedActivity();
        Activity edit = openNext(profile);
        assertEquals("asha@mail.example", text(edit, R.id.et_update_txt));

        ((EditText) edit.findViewById(R.id.et_update_txt)).setText("asha.verma@mail.example");
        edit.findViewById(R.id.update_botton).performClick();
        waitUntil(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The students row gets the new email while the name stays as it was.
        assertEquals("asha.verma@mail.example", apiRow("students", "StudentID", 1001).get("EmailId"));
        assertEquals("Asha Verma", apiRow("students", "StudentID", 1001).get("StudentName"));
        assertTrue(edit.isFinishing());

        // Returning the edit screen's result code makes the profile show the new email.
        shadowOf(profile).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        waitUntil(() -> "asha.verma@mail.example".equals(text(profile, R.id.profile_email)));
    }

    @Test
    public void theEditRefusesAnInvalidEmailOrMobile() {
        // Type 3 edits the email, with the current name, mobile and email passed as extras; type 2
        // below edits the mobile.
        Activity edit = Robolectric.buildActivity(EditProfileActivity.class, new Intent().putExtra("type", 3)
                .putExtra("name", "Asha Verma").putExtra("mobile", "9000000001").putExtra("email", "asha@mail.example")).setup().get();
        ((EditText) edit.findViewById(R.id.et_update_txt)).setText("asha-at-mail");
        edit.findViewById(R.id.update_botton).performClick();
        assertEquals("Enter Valid Email ID.", ShadowToast.getTextOfLatestToast());

        Activity mobile = Robolectric.buildActivity(EditProfileActivity.class, new Intent().putExtra("type", 2)).setup().get();
        ((EditText) mobile.findViewById(R.id.et_update_txt)).setText("90000");
        mobile.findViewById(R.id.update_botton).performClick();
        assertEquals("Enter Valid Mobile Number.", ShadowToast.getTextOfLatestToast());
        // Even after two idle seconds the refused email has neither closed the screen nor changed
        // the API row.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(edit.isFinishing());
        assertEquals("asha@mail.example", apiRow("students", "StudentID", 1001).get("EmailId"));
    }

    @Test
    public void feeDetailsShowTheReceiptsAndAPaymentLowersTheDue() {
        Activity fees = fromDrawer(home("1001"), R.id.fee_details);
        RecyclerView receipts = fees.findViewById(R.id.rv_fee_details);
        // One receipt is expected at first, and the amount field starts filled with the whole
        // 35000 due.
        waitUntil(() -> receipts.getAdapter() != null && receipts.getAdapter().getItemCount() == 1);
        assertEquals("Due Amount : 35000", text(fees, R.id.tv_total_amount_to_pay).trim());
        assertEquals("35000", text(fees, R.id.et_payment_amount));
        layOut(receipts);
        receipts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity receipt = openNext(fees);
        WebView page = receipt.findViewById(R.id.webview);
        // The receipt page is loaded as HTML data, so its text is read from the last
        // loadDataWithBaseURL call.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Amount paid: 20000") && html.contains("BRN-7781"));
        assertEquals("05-Oct-2026", receipt.getIntent().getStringExtra("date"));

        pay(fees, "5000");
        // The checkout amount may carry a trailing ".0", so that is stripped before comparing with
        // 5000.
        assertEquals("5000", checkout().getAmount().replaceFirst("\\.0$", ""));
        payUAnswers(true);
        // A successful payment adds a second feeTransactions row of 5000. The due then drops from
        // 35000 to 30000, and the receipt list grows to two.
        waitUntil(() -> rows("feeTransactions", "StudentID", "1001").size() == 2);
        assertEquals(5000L, ((Number) rows("feeTransactions", "StudentID", "1001").get(1).get("FeePaidAmount")).longValue());
        waitForDue(fees, 30000);
        waitUntil(() -> receipts.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anAmountOverTheDueOrUnderTheMinimumIsRefused() {
        // Student 1003 owes 80000 with the payment date passed, and both notices say so.
        Activity fees = fromDrawer(home("1003"), R.id.fee_details);
        waitForDue(fees, 80000);
        assertEquals("Your first payable amount is not Paid yet", text(fees, R.id.next_payment_date_tv));
        assertEquals("Your Payment Date crossed 01/12/2026", text(fees, R.id.tv_fee_details));

        // 90000 is over the 80000 due, and 1000 is under the 20000 minimum. After the second
        // refusal the field is reset to that minimum.
        pay(fees, "90000");
        assertEquals(" * You can't pay more than 80000", text(fees, R.id.pay_fee_tv_error));
        pay(fees, "1000");
        assertEquals(" * You Need to Pay minimum amount 20000", text(fees, R.id.pay_fee_tv_error));
        assertEquals("20000", text(fees, R.id.et_payment_amount));

        // Student 1001's minimum is 5000, so 4000 is refused; this message has no leading space.
        // Since no feeOrders row exists for either student, no refused amount reached checkout.
        Activity later = fromDrawer(home("1001"), R.id.fee_details);
        waitForDue(later, 35000);
        pay(later, "4000");
        assertEquals("* You Need to Pay minimum amount 5000", text(later, R.id.pay_fee_tv_error));
        assertTrue(rows("feeOrders", "StudentID", "1003").isEmpty() && rows("feeOrders", "StudentID", "1001").isEmpty());
    }

    @Test
    public void aFailedPaymentLeavesTheDue() {
        Activity fees = fromDrawer(home("1001"), R.id.fee_details);
        waitForDue(fees, 35000);
        pay(fees, "5000");
        // A failed answer marks the order Failed, leaves the one original transaction, and keeps
        // the due at 35000.
        payUAnswers(false);
        waitUntil(() -> "Failed".equals(apiRow("feeOrders", "StudentID", "1001").get("Status")));
        assertEquals(1, rows("feeTransactions", "StudentID", "1001").size());
        assertEquals("Due Amount : 35000", text(fees, R.id.tv_total_amount_to_pay).trim());
    }

    @Test
    public void aPaidFeeClearsTheForcedPayment() {
        BottomNavigationActivity home = home("1003");
        // For student 1003, home starts a screen by itself, and that screen carries
        // isForcePayment.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity forced = openNext(home);
        assertTrue(forced.getIntent().getBooleanExtra("isForcePayment", false));
        waitForDue(forced, 80000);
        // Paying the 20000 minimum is enough for the API to clear the student's FeeDue.
        pay(forced, "20000");
        payUAnswers(true);
        waitUntil(() -> Boolean.FALSE.equals(apiRow("students", "StudentID", 1003).get("FeeDue")));

        // Empties the queue of started screens, so the check on the new home below sees only what
        // that home starts.
        while (shadowOf(forced).getNextStartedActivity() != null) {
            // the screens opened so far (PayU's checkout)
        }
        BottomNavigationActivity again = home("1003");
        // Once the session's fee-due flag is cleared, the new home starts no forced payment
        // screen.
        waitUntil(() -> !SessionManager.getInstance(again).getIsFeeDue());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).peekNextStartedActivity());
        assertNotNull(apiRow("feeOrders", "StudentID", "1003"));
    }
}
