package com.ixnetro.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The forum (home's tab 4): validation, the thread lists, posting, a thread's page, groups, forwarding. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest extends AppTestBase {

    /** Home with a saved session of the student, then the forum tab. */
    static BottomNavigationActivity forum(String studentId) {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession(studentId);
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent().putExtra("position", -1)).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_bottom_view)).setSelectedItemId(R.id.navigation_myprofile);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static DiscussionAddaFragment adda(BottomNavigationActivity home) {
        return (DiscussionAddaFragment) home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
    }

    /** The texts shown under a view; a list is laid out on a tall screen first, so its rows are there. */
    static String texts(View v) {
        if (v == null) {
            return "";
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 20000);
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Waits (with frames drawn, so pagers and lists lay out) until the condition holds. */
    static void settle(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The forum's page of that type, as its view. */
    static View page(DiscussionAddaFragment adda, Class<?> type) {
        for (Fragment f : adda.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    @Test
    public void enterTheForumAndBrowseTheThreads() {
        DiscussionAddaFragment adda = adda(forum("1001"));
        settle(() -> texts(page(adda, MyThreadsFragment.class)).contains("How do I factor"));
        assertEquals("501", SessionManager.getInstance(RuntimeEnvironment.getApplication()).getDiscussionAddaStudentId());
        String mine = texts(page(adda, MyThreadsFragment.class));
        assertFalse(mine, mine.contains("normal force"));
        adda.getView().findViewById(R.id.open_forum_tv).performClick();
        settle(() -> texts(page(adda, AllThreadsFragment.class)).contains("normal force"));
        String open = texts(page(adda, AllThreadsFragment.class));
        // Meera's biology thread is outside Asha's categories; the group's thread stays in its group
        assertFalse(open, open.contains("Mendel"));
        assertFalse(open, open.contains("projectile"));
    }
}
