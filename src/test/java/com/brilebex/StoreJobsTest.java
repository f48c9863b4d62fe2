/*
 * Exercises the store, the cart and my orders end to end: each test opens the app's screens and
 * clicks as a user would. It then checks both the text on screen and the rows the app's requests
 * leave in the tables apiTables holds, such as orders, cart and studentPackages. Paying goes
 * through PayU; the tests read the payment parameters with checkout and answer with payUAnswers.
 * buyTab, names and describe reach and read the buy-package grid, rows and owned look up table
 * rows, and layOut gives views a size so that their lists bind.
 */
package com.brilebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvara.packages.paymentGateways.PayUTestBase;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.SdkUiInitializer;
import com.syvelio.fragment.BuyPackageFragment;
import com.syvelio.fragment.MyPackageChildFragment;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The store and my orders: packages to buy, a package's description, buying with PayU, the cart. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest extends PayUTestBase {

    /**
     * Exact 480 by 4000 pixel specs leave room for every item of these short lists, so
     * findViewHolderForAdapterPosition finds a bound holder for each.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    private static List<Map<String, Object>> rows(String table, String field, Object value) {
        // The tests take this same lock when they change the tables, so the filter reads each list
        // while no such edit runs.
        synchronized (apiTables()) {
            // Both sides go through String.valueOf, so an Integer 1001 matches "1001"; a missing
            // table reads as empty, and a missing field reads as "null".
            return apiTables().getOrDefault(table, List.of()).stream()
                    .filter(r -> String.valueOf(r.get(field)).equals(String.valueOf(value))).collect(Collectors.toList());
        }
    }

    /** The student's row of the package in the stand-in's studentPackages (the packages each student has), or null. */
    private static Map<String, Object> owned(String student, String packageId) {
        // Stripping a trailing ".0" matches an id kept as a double: 1001.0 becomes "1001.0", then
        // "1001".
        return rows("studentPackages", "packageID", packageId).stream()
                .filter(r -> String.valueOf(r.get("StudentID")).replaceFirst("\\.0$", "").equals(student)).findFirst().orElse(null);
    }

    /** Home's buy-package tab: the "Buy Package" page's grid once the stand-in's packages are in. */
    private static BuyPackageFragment buyTab(BottomNavigationActivity home, int packages) {
        ((BottomNavigationView) home.findViewById(R.id.nav_bottom_view)).setSelectedItemId(R.id.navigation_buy_package);
        // Runs the transaction the tab switch posted, then lays the window out so the grid binds.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(home.getWindow().getDecorView());
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        // get throws if no BuyPackageFragment is among the tab's children.
        BuyPackageFragment buy = (BuyPackageFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BuyPackageFragment).findFirst().get();
        // Waits until the grid shows exactly the expected count, e.g. 5 before a purchase and 4
        // after one.
        waitUntil(() -> names(buy).size() == packages);
        return buy;
    }

    /** The names the grid shows, in order. */
    private static List<String> names(BuyPackageFragment buy) {
        RecyclerView grid = buy.getView().findViewById(R.id.lvTestList);
        // An empty result while the grid has no adapter or is hidden keeps the callers' waits
        // polling.
        if (grid.getAdapter() == null || grid.getVisibility() != View.VISIBLE) return List.of();
        layOut(grid);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_test_name1)).getText().toString());
        }
        return names;
    }

    /** Opens a package's description from the grid, as the app does. */
    private static Activity describe(BottomNavigationActivity home, BuyPackageFragment buy, String name) {
        RecyclerView grid = buy.getView().findViewById(R.id.lvTestList);
        // The name must be in the grid; its index picks the holder whose main layout is clicked,
        // which opens the description.
        grid.findViewHolderForAdapterPosition(names(buy).indexOf(name)).itemView.findViewById(R.id.mainlayout).performClick();
        Activity description = openNext(home);
        // The description is returned only once its session holds the student's name from the
        // fixture.
        waitUntil(() -> "Asha Verma".equals(SessionManager.getInstance(description).getStudentName()));
        return description;
    }

    private static Activity describe(String name) {
        BottomNavigationActivity home = home("1001");
        // Student 1001 sees all 5 packages before any purchase.
        return describe(home, buyTab(home, 5), name);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void choose(Spinner spinner, int position) {
        // setSelection alone is reported only at a later layout, so the listener is also called at
        // once, with the position passed as the row id too.
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    private static String sha512(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8))) {
            // Each byte becomes two lowercase hex digits, e.g. 10 as "0a", giving 128 characters
            // for the 64-byte digest.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void browseThePackagesAndFilterByExamCourseAndSubject() {
        BottomNavigationActivity home = home("1001");
        BuyPackageFragment buy = buyTab(home, 5);
        assertEquals(List.of("JEE Physics Crash Course", "JEE Chemistry Booster", "NEET Biology Complete",
                "JEE Free Mock Test", "JEE PCM Combo"), names(buy));

        buy.getView().findViewById(R.id.filer_icon).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exam 1, then course 1, narrows the five packages to the two of that exam and course.
        choose(filter.findViewById(R.id.exam), 1);
        choose(filter.findViewById(R.id.course_name), 1);
        filter.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("JEE", ((TextView) buy.getView().findViewById(R.id.exam_name)).getText().toString());
        assertEquals("JEE Main 2025", ((TextView) buy.getView().findViewById(R.id.course_name)).getText().toString());
        assertEquals(List.of("JEE Physics Crash Course", "JEE Chemistry Booster"), names(buy));

        Spinner subject = buy.getView().findViewById(R.id.subject);
        // Item 2 of the subject spinner, filled after the filter, is Chemistry, and choosing it
        // leaves one package.
        assertEquals("Chemistry", subject.getAdapter().getItem(2));
        choose(subject, 2);
        assertEquals(List.of("JEE Chemistry Booster"), names(buy));
    }

    @Test
    public void anotherExamAfterACourseShowsAllOfItsCourses() {
        BottomNavigationActivity home = home("1001");
        BuyPackageFragment buy = buyTab(home, 5);
        buy.getView().findViewById(R.id.filer_icon).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        choose(filter.findViewById(R.id.exam), 1);
        choose(filter.findViewById(R.id.course_name), 2);
        // Choosing another exam after a course resets the course shown to "All Courses", so every
        // course of the new exam is listed.
        choose(filter.findViewById(R.id.exam), 2);
        layOut(filter.getWindow().getDecorView()); // the course spinner reports its new selection
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("NEET", ((TextView) buy.getView().findViewById(R.id.exam_name)).getText().toString());
        assertEquals("All Courses", ((TextView) buy.getView().findViewById(R.id.course_name)).getText().toString());
        assertEquals(List.of("NEET Biology Complete"), names(buy));
    }

    @Test
    public void buyAPackageWithPayUAndItLeavesTheStoreForMyPackage() {
        BottomNavigationActivity home = home("1001");
        Activity description = describe(home, buyTab(home, 5), "JEE Physics Crash Course");
        assertEquals("JEE Physics Crash Course", text(description, R.id.title_textView));
        assertEquals("2999.0", text(description, R.id.original_price_textView));
        // The discount price is 10% off the original: 2999.0 × 0.9 = 2699.1.
        assertEquals("2699.1", text(description, R.id.discount_price_textView));
        assertEquals("10% off", text(description, R.id.discount_percentage_textView));

        description.findViewById(R.id.buy_package).performClick();
        // The parameters from checkout are matched against the order row already created for
        // package 501, whose OrderID is the transaction id.
        PayUPaymentParams payment = checkout();
        Map<String, Object> order = apiRow("orders", "StudentID", "1001");
        assertEquals("501", order.get("PackageIds"));
        assertEquals(String.valueOf(order.get("OrderID")), payment.getTransactionId());
        assertEquals("asha@mail.example", payment.getEmail());
        assertEquals("9000000001", payment.getPhone());

        payUAnswers(true);
        // A successful answer finishes the description with RESULT_OK, marks the order Paid and
        // adds a studentPackages row for that order.
        waitUntil(description::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(description).getResultCode());
        assertEquals("Paid", apiRow("orders", "StudentID", "1001").get("Status"));
        assertEquals(String.valueOf(order.get("OrderID")), owned("1001", "501").get("OrderID"));

        // A fresh home shows 4 packages, the bought one no longer offered.
        BuyPackageFragment again = buyTab(home("1001"), 4);
        assertTrue(!names(again).contains("JEE Physics Crash Course"));

        // Hands RESULT_OK back to home as the description's result, which moves home's pager to
        // page 1, My Package, where the new package is listed.
        shadowOf(home).receiveResult(description.getIntent(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        layOut(home.getWindow().getDecorView());
        Fragment packages = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        assertEquals(1, ((ViewPager) packages.requireView().findViewById(R.id.assign_pager)).getCurrentItem());
        Fragment mine = packages.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPackageChildFragment).findFirst().get();
        ExpandableListView list = mine.requireView().findViewById(R.id.lvTestList);
        waitUntil(() -> list.getExpandableListAdapter() != null && myPackages(list).contains("JEE Physics Crash Course"));
    }

    /** The package names My Package lists. */
    private static List<String> myPackages(ExpandableListView list) {
        // Only group views are read, since the packages are the list's groups.
        List<String> names = new java.util.ArrayList<>();
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            names.add(((TextView) list.getExpandableListAdapter().getGroupView(g, false, null, list).findViewById(R.id.packagename)).getText().toString());
        }
        return names;
    }

    @Test
    public void theCartTotalsRemovesAndPaysForAll() {
        synchronized (apiTables()) {
            // A cart row for package 505 is seeded first, so the cart holds it and the one added
            // below.
            apiTables().computeIfAbsent("cart", k -> new java.util.ArrayList<>()).add(new HashMap<>(Map.of("StudentID", "1001", "PackageID", "505", "AddedAt", 0L)));
        }
        Activity description = describe("JEE Chemistry Booster");
        description.findViewById(R.id.addtocart).performClick();
        waitUntil(() -> shadowOf(description).peekNextStartedActivity() != null);
        Activity cart = openNext(description);
        RecyclerView items = cart.findViewById(R.id.cartitemlist);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        // 6498.25 covers both items; removing the first, 505, leaves 1999.0, so 505 counts for
        // 4499.25.
        assertEquals("6498.25", text(cart, R.id.payableamount));

        layOut(items);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cart_image).performClick();
        waitUntil(() -> "Item Removed Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("1999.0", text(cart, R.id.payableamount));
        // Removal deletes the cart row too, leaving only 502.
        assertEquals(List.of("502"), rows("cart", "StudentID", "1001").stream().map(r -> r.get("PackageID")).collect(Collectors.toList()));

        waitUntil(() -> "Asha Verma".equals(SessionManager.getInstance(cart).getStudentName()));
        cart.findViewById(R.id.buy_package).performClick();
        assertEquals("1999.0", checkout().getAmount());
        payUAnswers(true);
        waitUntil(cart::isFinishing);
        // Paying the cart buys 502 under its own order and empties the student's cart rows.
        assertEquals(String.valueOf(apiRow("orders", "PackageIds", "502").get("OrderID")), owned("1001", "502").get("OrderID"));
        assertTrue(rows("cart", "StudentID", "1001").isEmpty());
    }

    @Test
    public void myOrdersListTheBoughtPackagesAndOpenAPackagesDescription() {
        // Student 1003 has one order, for the NEET package.
        SessionManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).createLoginSession("1003");
        Activity orders = Robolectric.buildActivity(MyOrder.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.myorderlist);
        waitUntil(() -> list.getAdapter() != null);
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("NEET Biology Complete", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());

        Activity types = Robolectric.buildActivity(BuyPackageMasterPage.class).setup().get();
        layOut(types.getWindow().getDecorView());
        // The Test_Package page is picked by its "position" argument; a fragment without arguments
        // would throw here.
        Fragment tests = ((androidx.fragment.app.FragmentActivity) types).getSupportFragmentManager().getFragments().stream()
                .filter(f -> "Test_Package".equals(f.getArguments().getString("position"))).findFirst().get();
        RecyclerView testPacks = tests.getView().findViewById(R.id.myorderlist);
        waitUntil(() -> testPacks.getAdapter() != null);
        assertEquals(3, testPacks.getAdapter().getItemCount());

        layOut(testPacks);
        // The first of the 3 test packs opens the same description, with the same discounted
        // price, as the store grid.
        testPacks.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity description = openNext(types);
        assertEquals("JEE Physics Crash Course", text(description, R.id.title_textView));
        assertEquals("2699.1", text(description, R.id.discount_price_textView));
    }

    @Test
    public void aFailedOrCancelledPaymentLeavesThePackageUnbought() {
        Activity description = describe("JEE Physics Crash Course");
        description.findViewById(R.id.buy_package).performClick();
        payUAnswers(false);
        // A failed answer marks the order Failed without finishing the screen.
        waitUntil(() -> "Failed".equals(apiRow("orders", "StudentID", "1001").get("Status")));

        SdkUiInitializer.a = null;
        description.findViewById(R.id.buy_package).performClick();
        checkout();
        SdkUiInitializer.b.onPaymentCancel(false);
        assertEquals("Payment cancel", ShadowToast.getTextOfLatestToast());
        // Orders keep insertion order: the failed one, then the cancelled one still Initiated;
        // nothing is owned, and the screen stays open.
        assertEquals(List.of("Failed", "Initiated"), rows("orders", "StudentID", "1001").stream().map(r -> r.get("Status")).collect(Collectors.toList()));
        assertNull(owned("1001", "501"));
        assertTrue(!description.isFinishing());
    }

    @Test
    public void aFreePackageIsRefusedByTheCart() {
        Activity description = describe("JEE Free Mock Test");
        description.findViewById(R.id.addtocart).performClick();
        assertEquals("You Can't add free package to cart", ShadowToast.getTextOfLatestToast());
        // Idling lets any posted start run before checking that none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(description).peekNextStartedActivity());
        assertNull(apiRow("cart", "StudentID", "1001"));
    }

    @Test
    public void aFreePackageIsEnrolledWithoutPaymentAndShowsUnderMyPackage() {
        Activity description = describe("JEE Free Mock Test");
        // A free package shows Enroll, and its click adds the studentPackages row for 504 without
        // a payment step.
        assertEquals("Enroll", text(description, R.id.buy_package));
        description.findViewById(R.id.buy_package).performClick();
        waitUntil(() -> owned("1001", "504") != null);
        assertNull("no payment is asked", SdkUiInitializer.a);

        BottomNavigationActivity home = home("1001");
        // The enrolled package drops out of the grid, leaving 4.
        buyTab(home, 4);
        Fragment packages = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        ((ViewPager) packages.requireView().findViewById(R.id.assign_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        layOut(home.getWindow().getDecorView());
        Fragment mine = packages.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyPackageChildFragment).findFirst().get();
        ExpandableListView list = mine.requireView().findViewById(R.id.lvTestList);
        waitUntil(() -> list.getExpandableListAdapter() != null && myPackages(list).contains("JEE Free Mock Test"));
    }

    @Test
    public void aStudentWithoutEmailIsStoppedBeforePayU() {
        synchronized (apiTables()) {
            // An empty email must stop the buy before any order exists.
            apiRow("students", "StudentID", 1001).put("EmailId", "");
        }
        Activity description = describe("JEE Physics Crash Course");
        description.findViewById(R.id.buy_package).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Instead, a dialog asks for the email, and no order is created.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(View.VISIBLE, ask.findViewById(R.id.edt_email).getVisibility());
        assertNull(apiRow("orders", "StudentID", "1001"));
        assertNull(SdkUiInitializer.a);
    }

    @Test
    public void theHashTheAppSendsMatchesTheOrder() throws Exception {
        Activity description = describe("JEE Physics Crash Course");
        description.findViewById(R.id.buy_package).performClick();
        PayUPaymentParams payment = checkout();
        Map<String, Object> order = apiRow("orders", "StudentID", "1001");
        Map<String, Object> merchant = apiRow("payuMerchants", "PartnerId", "1");
        // Key and salt come from the merchant row of partner 1, and the key must be the one in the
        // payment parameters.
        String key = String.valueOf(merchant.get("Merchant_Key")), salt = String.valueOf(merchant.get("Salt"));
        assertEquals(key, payment.getKey());
        assertEquals(String.valueOf(order.get("OrderID")), payment.getTransactionId());
        // Amounts are compared as numbers within 0.001, since the same value can be written
        // differently, e.g. "2699.1" and "2699.10".
        assertEquals(Double.parseDouble(String.valueOf(order.get("Amount"))), Double.parseDouble(payment.getAmount()), 0.001);
        assertEquals(sha512(key + "|vas_for_mobile_sdk|default|" + salt), payment.getAdditionalParams().get("vas_for_mobile_sdk"));

        // The hash string follows PayU's field order: key, transaction id, amount, product info,
        // first name, email, udf1 to udf5, then six empty fields.
        String hashString = key + "|" + payment.getTransactionId() + "|" + payment.getAmount() + "|" + payment.getProductInfo()
                + "|" + payment.getFirstName() + "|" + payment.getEmail() + "|udf1|udf2|udf3|udf4|udf5||||||";
        HashMap<String, String> asked = new HashMap<>();
        asked.put("hashName", "payment_hash");
        asked.put("hashString", hashString);
        Map<String, String> answered = new HashMap<>();
        // generateHash is asked for payment_hash; its answer must be the SHA-512 of that string
        // with the salt appended directly, with no separator.
        SdkUiInitializer.b.generateHash(asked, answered::putAll);
        assertEquals(sha512(hashString + salt), answered.get("payment_hash"));
    }
}
