/*
 * Runs the login, registration, code-check, password-reset and home-session flows through the real
 * activities under Robolectric, and asserts on toasts, dialogs, started intents, the
 * SessionManager singleton and rows read back with apiRow. Most results come from asynchronous
 * replies, so the tests click, then use waitUntil on the expected toast, dialog, row or started
 * activity rather than asserting at once. The helpers build MainActivity, fill its fields and find
 * the login notice among the shown dialogs. Seed data is edited only inside a synchronized block
 * on apiTables().
 */
package com.login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalor.Activity.FeeDetailsActivity;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The account jobs through the real screens, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestBase {

    /**
     * Sets the text straight on the view with that id, so the id must belong to an EditText on the
     * given activity or the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * setup() takes the login screen through create, start and resume before the fields are
     * filled. The method returns as soon as the click is made, without waiting for the server's
     * answer, so each caller waits for its own toast, dialog or activity.
     */
    private static MainActivity logIn(String user, String password) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(login, R.id.etUser, user);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** The login screen's notice: the shown dialog that holds its message view. */
    private static Dialog waitForNotice() {
        // The notice only appears after the login reply, so this polls notice() until it finds
        // one, then reads it again to return it.
        waitUntil(() -> notice() != null);
        return notice();
    }

    /**
     * The contet_text1 check tells the login notice apart from other dialogs, such as the
     * AlertDialog that asks before switching accounts. The result is null before the reply, or
     * once the notice has been dismissed.
     */
    private static Dialog notice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.contet_text1) != null) return dialog;
        }
        return null;
    }

    @Test
    public void logInShowsTheDeviceNoticeThenHome() {
        // The field hints and password masking are checked right after the click, because they do
        // not depend on the reply.
        MainActivity login = logIn("asha", "asha@123");
        EditText password = login.findViewById(R.id.etPassword);
        assertEquals("User id", ((EditText) login.findViewById(R.id.etUser)).getHint().toString());
        assertEquals("Password", password.getHint().toString());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Tapping OK on the device-lock notice is what moves on to home. After that the session
        // holds student 1001, and the backend row for that login carries PHONE_ID as its DeviceId,
        // binding the account to this phone.
        Dialog notice = waitForNotice();
        assertEquals(login.getString(R.string.device_lock_message), ((TextView) notice.findViewById(R.id.contet_text1)).getText().toString());
        notice.findViewById(R.id.ok_button).performClick();

        assertEquals(BottomNavigationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", SessionManager.getInstance(login).getStudentId());
        assertEquals(PHONE_ID, apiRow("students", "UserId", "asha").get("DeviceId"));
    }

    @Test
    public void anotherAccountLogsInOnceTheStudentContinues() {
        // A different user name saved under "newUser" makes login ask with an AlertDialog before
        // going on. Its positive button is tapped, and then the usual notice has to be confirmed
        // as well.
        RuntimeEnvironment.getApplication().getSharedPreferences("newUser", 0).edit().putString("user", "ravi").commit();
        logIn("asha", "asha@123");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNotice().findViewById(R.id.ok_button).performClick();
        // The session now holds the newly logged-in student's id rather than the earlier user's.
        assertEquals("1001", SessionManager.getInstance(RuntimeEnvironment.getApplication()).getStudentId());
    }

    @Test
    public void blankFieldsAndAWrongPasswordAreRefused() {
        // A blank user id is refused with a toast. A wrong password is refused by the server's
        // reply, which starts no activity and leaves the session's student id null.
        logIn("", "x");
        waitUntil(() -> "User Id Cannot be left blank.".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity login = logIn("asha", "wrong-password");
        waitUntil(() -> "Invalid User Id or Password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SessionManager.getInstance(login).getStudentId());
    }

    @Test
    public void aStudentBoundToAnotherPhoneAsksForAnUnlock() {
        // This login's backend row is bound to another device, so the notice shows the unlock
        // message with a comment field. Submitting it stores an unlock request whose Reason is the
        // typed text, and the dialog closes once the reply arrives.
        MainActivity login = logIn("ravi", "ravi@123");

        Dialog lock = waitForNotice();
        assertEquals(login.getString(R.string.device_unlock_message), ((TextView) lock.findViewById(R.id.contet_text1)).getText().toString());
        ((EditText) lock.findViewById(R.id.edt_comment)).setText("new phone");
        lock.findViewById(R.id.ok_button).performClick();

        waitUntil(() -> apiRow("unlockRequests", "UserName", "ravi") != null);
        assertEquals("new phone", apiRow("unlockRequests", "UserName", "ravi").get("Reason"));
        waitUntil(() -> !lock.isShowing());
    }

    @Test
    public void registerWithACourseThenVerifyTheCodeOpensHome() {
        // The three courses come from the backend. The RecyclerView is measured and laid out by
        // hand at 480×800 so that view holders exist; without this,
        // findViewHolderForAdapterPosition returns null. Position 1 is the second course, which
        // reaches the register screen as courseid 102.
        SelectCourseActivity courses = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
        RecyclerView list = courses.findViewById(R.id.course_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_layout).performClick();
        courses.findViewById(R.id.submit_course).performClick();

        Activity register = openNext(courses);
        assertEquals(102, register.getIntent().getIntExtra("courseid", 0));
        type(register, R.id.reg_etName, "Tara Singh");
        type(register, R.id.reg_etemail, "tara@mail.example");
        type(register, R.id.reg_etpass, "tara@123");
        type(register, R.id.reg_etmobile, "9000000009");
        // This checkbox is the terms agreement. Without it, submit only shows the "Please agree"
        // toast, as the next test shows.
        register.findViewById(com.payu.ui.R.id.checkbox).performClick();
        register.findViewById(R.id.reg_btnSubmit).performClick();

        // The new student is stored inactive, and the session's OTP-page flag is already set by
        // the time the next screen is ready.
        waitUntil(() -> apiRow("students", "MobileNo", "9000000009") != null);
        Map<String, Object> student = apiRow("students", "MobileNo", "9000000009");
        assertEquals(false, student.get("Active"));
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertTrue(SessionManager.getInstance(register).isOtpPage());

        Activity verify = openNext(register);
        // The code is read from the otps row keyed by the new StudentID. Submitting it opens home
        // and sets the student to Active.
        String code = String.valueOf(apiRow("otps", "StudentID", student.get("StudentID")).get("Code"));
        type(verify, R.id.etOtp, code);
        verify.findViewById(R.id.otpSubmit).performClick();

        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(BottomNavigationActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, apiRow("students", "MobileNo", "9000000009").get("Active"));
    }

    @Test
    public void registrationRefusesMalformedFieldsUntermedAgreementAndATakenMobile() {
        // The screen is built directly with courseid 101, and a first submit before agreeing shows
        // the agreement toast. Each row of cases holds name, email, password, mobile and the
        // expected toast, and each breaks one check: an email with no @, a 4-character password
        // against the 6 minimum, and a 5-digit mobile.
        Activity register = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("courseid", 101)).setup().get();
        String[][] cases = {
                {"Tara Singh", "tara-at-mail", "tara@123", "9000000009", "Invalid Email."},
                {"Tara Singh", "tara@mail.example", "tara", "9000000009", "Password should be minimum 6 characters."},
                {"Tara Singh", "tara@mail.example", "tara@123", "90000", "Invalid Mobile."}};
        register.findViewById(R.id.reg_btnSubmit).performClick();
        assertEquals("Please agree term and conditions.", ShadowToast.getTextOfLatestToast());
        register.findViewById(com.payu.ui.R.id.checkbox).performClick();
        for (String[] c : cases) {
            type(register, R.id.reg_etName, c[0]);
            type(register, R.id.reg_etemail, c[1]);
            type(register, R.id.reg_etpass, c[2]);
            type(register, R.id.reg_etmobile, c[3]);
            register.findViewById(R.id.reg_btnSubmit).performClick();
            // Idling the main looper lets any posted toast show before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // With all fields valid, the taken mobile is refused by the server, whose toast contains
        // "already", and no screen is started.
        type(register, R.id.reg_etmobile, "9000000001");
        register.findViewById(R.id.reg_btnSubmit).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("already"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aWrongOrExpiredCodeIsRefusedAndACodeCanBeSentAgainAfterAMinute() {
        // Student 1005 is logged in without going through registration. The code typed here is the
        // one the backend already holds for 1005, as the later wait for a different code shows,
        // and it is refused as expired.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1005");
        Activity verify = Robolectric.buildActivity(VerificationCode.class).setup().get();
        type(verify, R.id.etOtp, "482913");
        verify.findViewById(R.id.otpSubmit).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().toLowerCase().contains("expired"));
        assertNull(shadowOf(verify).getNextStartedActivity());

        // Advancing the main looper's clock by 61 s passes the one-minute resend wait. Only then
        // does resend make the backend store a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        verify.findViewById(R.id.resend_otp).performClick();
        waitUntil(() -> !"482913".equals(String.valueOf(apiRow("otps", "StudentID", "1005").get("Code"))));
    }

    @Test
    public void theCodeInTheSmsIsFilledInAndChecked() {
        // A fresh code with IssuedAt set to now makes it valid. The edit is done under the
        // apiTables lock that the other tests also use.
        synchronized (apiTables()) {
            apiRow("otps", "StudentID", "1005").put("Code", "135790");
            apiRow("otps", "StudentID", "1005").put("IssuedAt", System.currentTimeMillis());
        }
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1005");
        Activity verify = Robolectric.buildActivity(VerificationCode.class).setup().get();

        // The broadcast mimics a successful SMS retrieval and carries a consent intent, which the
        // screen starts. Feeding back RESULT_OK with the message text lets the screen take 135790
        // from "135790 is your verification code", fill it in and submit it on its own, which
        // opens home and activates student 1005.
        Intent consent = new Intent("sms.consent");
        verify.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION); // sent by Play services, which holds it
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(verify).getNextStartedActivity();
        assertEquals("sms.consent", asked.getAction());
        shadowOf(verify).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "135790 is your verification code"));

        assertEquals("135790", ((EditText) verify.findViewById(R.id.etOtp)).getText().toString());
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(BottomNavigationActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, apiRow("students", "StudentID", 1005).get("Active"));
    }

    @Test
    public void forgotPasswordChecksTheEmailThenReturnsToLogin() {
        // A malformed email is refused locally with the "InValid Email" toast. A valid one makes
        // the backend record a passwordMail row for student 1001, and then the screen returns to
        // login.
        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class).setup().get();
        type(forgot, R.id.for_userId, "asha");
        type(forgot, R.id.for_etEmail, "not-an-email");
        forgot.findViewById(R.id.for_btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("InValid Email", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.for_etEmail, "asha@mail.example");
        forgot.findViewById(R.id.for_btnSubmit).performClick();
        waitUntil(() -> apiRow("passwordMails", "StudentID", 1001) != null);
        waitUntil(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Writes a login session first, so home starts as that student, and passes position -1 as the
     * tests use it.
     */
    private static BottomNavigationActivity homeOf(String studentId) {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession(studentId);
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    @Test
    public void homeForcesFeePaymentOrLogsOutAsTheServerSays() {
        // The server's answer for 1003 makes home start FeeDetailsActivity with isForcePayment and
        // set the fee-due flag. For 1004 home finishes itself, opens login and clears the
        // session's student id.
        BottomNavigationActivity home = homeOf("1003");
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent fee = shadowOf(home).getNextStartedActivity();
        assertEquals(FeeDetailsActivity.class.getName(), fee.getComponent().getClassName());
        assertTrue(fee.getBooleanExtra("isForcePayment", false));
        assertTrue(SessionManager.getInstance(home).getIsFeeDue());

        BottomNavigationActivity forcedOut = homeOf("1004");
        waitUntil(forcedOut::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(forcedOut).getNextStartedActivity().getComponent().getClassName());
        assertNull(SessionManager.getInstance(forcedOut).getStudentId());
    }

    @Test
    public void logOutFromTheDrawerClearsTheSessionAndOpensLogin() {
        BottomNavigationActivity home = homeOf("1001");

        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.logout, 0);

        // Logging out from the drawer takes effect during performIdentifierAction, so these
        // asserts need no wait.
        assertTrue(home.isFinishing());
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertNull(SessionManager.getInstance(home).getStudentId());
        assertFalse(SessionManager.getInstance(home).isLoggedIn());
    }
}
