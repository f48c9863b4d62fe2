package com.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obsanix.Activity.WebView_URL;
import com.syvelio.model.ProductContentDataModel;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.velvoto.Activity.TestInstruction_Activity;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.util.MyPackageConstants;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A product's tests and results (job 21): the product content item of type 0 on home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class MyAssignmentTest extends AppTestBase {

    @Test
    public void aProductsTestListStartsATestAndItsResultsOpenTheirAnalysis() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession("1001");
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("studentId", "1001").commit();
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent().putExtra("position", -1)).setup().get();
        // what the product content screen hands on for its item of type 0 (the product's test package)
        ProductContentDataModel item = new ProductContentDataModel();
        item.itemId = 9101;
        item.itemType = 0;
        item.productID = 501;
        item.name = "Physics Chapter Tests";
        Bundle bundle = new Bundle();
        bundle.putString("title", item.name);
        bundle.putParcelable("prod_content", item);
        home.getFragment(MyPackageConstants.MY_ASSIGNMENT, MyPackageConstants.MY_PRODUCT_CONTENT, bundle);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ViewPager tabs = home.findViewById(R.id.assign_pager);
        waitUntil(() -> rows(home, 0) == 1 && rows(home, 1) == 3);
        assertEquals("Test List", tabs.getAdapter().getPageTitle(0));
        assertEquals("Result", tabs.getAdapter().getPageTitle(1));
        RecyclerView tests = list(home, 0), results = list(home, 1);
        assertEquals("JEE Mock Test 1", text(tests.getChildAt(0), R.id.tv_test_name1));

        View pending = row(results, "JEE Descriptive Chemistry");
        pending.findViewById(R.id.mainlayout).performClick();
        assertEquals("Result is in Process. Please wait for sometime.", ShadowToast.getTextOfLatestToast());
        View maths = row(results, "JEE Maths Test");
        assertEquals("Rank \n2", text(maths, R.id.tv_action1));
        assertEquals("Score \n3", text(maths, R.id.test_max_marks1));
        assertEquals("Progress \n50.00", text(maths, R.id.tv_test_duration1));
        maths.findViewById(R.id.mainlayout).performClick();
        Intent analysis = shadowOf(home).getNextStartedActivity();
        assertEquals(WebView_URL.class.getName(), analysis.getComponent().getClassName());
        assertEquals("9003", analysis.getStringExtra("testId"));

        tests.getChildAt(0).findViewById(R.id.mainlayout).performClick();
        waitUntil(() -> list(home, 0) != null && shadowOf(home).peekNextStartedActivity() != null);
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(TestInstruction_Activity.class.getName(), start.getComponent().getClassName());
        assertEquals("9001", start.getStringExtra("testId"));
    }

    /** The list of the tab (0 tests, 1 results), laid out on a tall screen; null before the tab's page exists. */
    private static RecyclerView list(Activity home, int tab) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the app's delayed posts
        View screen = home.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 4000);
        ViewPager tabs = home.findViewById(R.id.assign_pager);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RecyclerView list = tabs.getChildAt(i).findViewById(R.id.lvTestList);
            boolean resultList = list != null && list.getAdapter() instanceof AssignmentResultAdapter;
            if (list != null && list.getAdapter() != null && resultList == (tab == 1)) {
                return list;
            }
        }
        return null;
    }

    private static int rows(Activity home, int tab) {
        RecyclerView list = list(home, tab);
        return list == null ? -1 : list.getChildCount();
    }

    private static View row(RecyclerView list, String testName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (testName.equals(text(list.getChildAt(i), R.id.tv_test_name1))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + testName);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
