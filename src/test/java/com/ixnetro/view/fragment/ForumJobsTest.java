/*
 * Drives the forum screens of the home activity end to end under Robolectric. Each test saves a
 * student's session, opens home on the forum tab and clicks through views, dialogs, popup menus
 * and started activities. It polls the main looper until lists show the expected text, then checks
 * the rows the app wrote into the shared API tables. Static helpers find the forum fragment and
 * its child pages, flatten a view tree to text, pick list rows by text, and add or query table
 * rows under a lock on the tables map. forum() must run before adda(), and lists should be read
 * only after settle() sees them filled.
 */
package com.ixnetro.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldevo.Activity.BookletChapterContentForReadable;
import com.daldevo.StudyJobsTest;
import com.daldevo.util.PDFViewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.ixnetro.view.activity.ThreadsByGroupIdActivity;
import com.ixnetro.view.activity.ViewThreadsDetailsNewActivity;
import com.ixnetro.view.reply_fragment.ReplyCommentBottomSheetFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import java.util.ArrayList;
import java.util.List;

/** The forum (home's tab 4): validation, the thread lists, posting, a thread's page, groups, forwarding. */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest extends AppTestBase {

    /** Home with a saved session of the student, then the forum tab. */
    public static BottomNavigationActivity forum(String studentId) {
        // The session is saved before the activity is built, so home starts already logged in as
        // this student rather than reading an empty session.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession(studentId);
        // setup() takes the activity through create, start and resume, so the bottom navigation
        // view exists before an item is selected on it.
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class,
                new Intent().putExtra("position", -1)).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_bottom_view)).setSelectedItemId(R.id.navigation_myprofile);
        // Idling runs the fragment transaction posted by the tab selection, so the forum fragment
        // sits in the container when adda() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Casts whatever the home's bottom navigation container holds, so it is only valid after
     * forum() has selected the forum tab; any other fragment there throws ClassCastException.
     */
    static DiscussionAddaFragment adda(BottomNavigationActivity home) {
        return (DiscussionAddaFragment) home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
    }

    /** The texts shown under a view; a list is laid out on a tall screen first, so its rows are there. */
    public static String texts(View v) {
        // A null view, such as a page whose view is not created yet, yields empty text, so
        // conditions polled by settle() stay false instead of throwing.
        if (v == null) {
            return "";
        }
        // An unlaid or short list holds few or no row views. Measuring it at 1080 by 20000 makes
        // RecyclerView bind enough rows that a test's whole list becomes children. Once laid out,
        // its height is 20000, so later calls skip this step.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.getHeight() < 1000) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 20000);
        }
        // TextView subclasses such as EditText, Button and CheckBox also end here, each adding its
        // text and one newline.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        // Children are walked in order, depth first, so texts come out in tree order. Views that
        // are neither text nor groups add nothing.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Waits (with frames drawn, so pagers and lists lay out) until the condition holds. */
    public static void settle(java.util.function.BooleanSupplier condition) {
        // Each poll advances the main looper's clock by 50 ms, running posted and delayed work
        // such as layout passes and callbacks, before the condition is checked again; waitUntil
        // decides how long polling goes on.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The file that a download URL of the storage stand-in's host names. */
    public static File stored(String downloadUrl) {
        // Takes what follows the last slash of the URL and percent-decodes it. That name is then
        // looked up in a firebase-storage folder under the JVM temp directory. A name like
        // images%2Fa.png decodes to images/a.png, a subpath of that folder.
        return new File(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"),
                Uri.decode(downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1)));
    }

    /** The forum's page of that type, as its view. */
    public static View page(DiscussionAddaFragment adda, Class<?> type) {
        // The first child fragment of the forum that is an instance of the type is used. The
        // result is null both when no such page exists and when its view is not created yet.
        for (Fragment f : adda.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /**
     * Checks that My Threads shows only the student's own thread, while the open forum shows other
     * students' threads within the student's scope.
     */
    @Test
    public void enterTheForumAndBrowseTheThreads() {
        DiscussionAddaFragment adda = adda(forum("1001"));
        settle(() -> texts(page(adda, MyThreadsFragment.class)).contains("How do I factor"));
        // Validation on entering the forum stores the forum user id in the session; posts made
        // later carry this same id as their creator.
        assertEquals("501", SessionManager.getInstance(RuntimeEnvironment.getApplication()).getDiscussionAddaStudentId());
        String mine = texts(page(adda, MyThreadsFragment.class));
        assertFalse(mine, mine.contains("normal force"));
        // The open forum tab switches the forum's pager to the All Threads page, which loads its
        // own list.
        adda.getView().findViewById(R.id.open_forum_tv).performClick();
        settle(() -> texts(page(adda, AllThreadsFragment.class)).contains("normal force"));
        String open = texts(page(adda, AllThreadsFragment.class));
        // Meera's biology thread is outside Asha's categories; the group's thread stays in its group
        assertFalse(open, open.contains("Mendel"));
        assertFalse(open, open.contains("projectile"));
    }

    @Test
    public void theFilterSheetKeepsTheRepliedThreads() {
        DiscussionAddaFragment adda = adda(forum("1001"));
        settle(() -> texts(page(adda, MyThreadsFragment.class)).contains("How do I factor"));
        // A raw ACTION_UP at x 5000, y 5 is dispatched rather than performClick, so the view's
        // touch listener receives an event placed far to the right of the view's start.
        page(adda, MyThreadsFragment.class).findViewById(R.id.tread_type)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5000, 5, 0));
        // The filter sheet is added to the My Threads page's child fragment manager. Waiting for
        // its view ensures its checkboxes and button exist before they are clicked.
        settle(() -> sheet(adda) != null && sheet(adda).getView() != null);
        View sheet = sheet(adda).getView();
        // Ticking replied_cb and then pressing search applies the filter; the thread without
        // replies should drop out of the list.
        sheet.findViewById(R.id.replied_cb).performClick();
        sheet.findViewById(R.id.search_button).performClick();
        // Asha's thread has no reply yet
        settle(() -> !texts(page(adda, MyThreadsFragment.class)).contains("How do I factor"));
        // and a pull to refresh keeps the filter
        View threads = page(adda, MyThreadsFragment.class);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers
                .getField(threads.findViewById(R.id.swipeToRefresh), "mListener")).onRefresh();
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a swipe would. The progress bar turning GONE marks the reload done
        // before the list is checked.
        settle(() -> threads.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertFalse(texts(threads).contains("How do I factor"));
    }

    @Test
    public void aGroupsFilterSheetShownWhenAndroidRecreatesTheScreenClosesItself() {
        BottomNavigationActivity home = forum("1001");
        DiscussionAddaFragment adda = adda(home);
        adda.getView().findViewById(R.id.my_group_tv).performClick();
        settle(() -> texts(page(adda, MyGroupListFragment.class)).contains("JEE Physics Group"));
        row(page(adda, MyGroupListFragment.class), "JEE Physics Group").findViewById(R.id.main_layout).performClick();
        // The click only records an intent. Building an ActivityController from it runs the group
        // screen and keeps the controller, so recreate() can rebuild it later.
        ActivityController<ThreadsByGroupIdActivity> controller =
                Robolectric.buildActivity(ThreadsByGroupIdActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle(() -> texts(controller.get().findViewById(R.id.thread_list)).contains("projectile range"));
        // Clicking the chapterback menu item on this screen shows the group filter sheet, as the
        // next wait confirms.
        shadowOf(controller.get()).clickMenuItem(R.id.chapterback);
        settle(() -> groupSheet(controller.get()) != null && groupSheet(controller.get()).getView() != null);
        // a rotation: Android makes the sheet again, without its listener, and it closes; the threads stay
        controller.recreate();
        settle(() -> texts(controller.get().findViewById(R.id.thread_list)).contains("projectile range"));
        // After recreation the sheet found under the tag is gone, while the thread list reloaded
        // as before.
        assertEquals(null, groupSheet(controller.get()));
    }

    @Test
    public void aRepliesCommentSheetShownWhenAndroidRecreatesTheScreenComesBackWithTheSameReply() {
        BottomNavigationActivity home = forum("1001");
        DiscussionAddaFragment adda = adda(home);
        adda.getView().findViewById(R.id.open_forum_tv).performClick();
        settle(() -> texts(page(adda, AllThreadsFragment.class)).contains("normal force"));
        row(page(adda, AllThreadsFragment.class), "normal force").findViewById(R.id.thread_list_item).performClick();
        ActivityController<ViewThreadsDetailsNewActivity> controller =
                Robolectric.buildActivity(ViewThreadsDetailsNewActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle(() -> texts(controller.get().findViewById(R.id.thread_list)).contains("N = mg cos(theta)"));
        // post_reply_click on the reply's row opens the ReplyCommentBottomSheetFragment for that
        // reply.
        row(controller.get().findViewById(R.id.thread_list), "N = mg cos(theta)").findViewById(R.id.post_reply_click).performClick();
        settle(() -> replySheet(controller.get()) != null && replySheet(controller.get()).getView() != null);
        // a rotation: Android makes the sheet again from its arguments
        controller.recreate();
        settle(() -> replySheet(controller.get()) != null && replySheet(controller.get()).getView() != null);
        // The rebuilt sheet's header shows the same reply text, so the reply reached it through
        // the fragment's saved state, not through the test.
        assertTrue(texts(replySheet(controller.get()).getView().findViewById(R.id.reply_new_thread_details)).contains("N = mg cos(theta)"));
    }

    /**
     * Looks the sheet up by type rather than tag among the activity's own fragments, returning the
     * first match or null.
     */
    private static Fragment replySheet(FragmentActivity thread) {
        for (Fragment f : thread.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReplyCommentBottomSheetFragment) return f;
        }
        return null;
    }

    /**
     * The group screen adds its filter sheet to the activity's fragment manager under the tag
     * "BottomSheetDialog".
     */
    static Fragment groupSheet(FragmentActivity group) {
        return group.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog");
    }

    /**
     * The My Threads filter sheet uses the same tag but lives in that page's child fragment
     * manager, so a lookup on the forum's or activity's manager would miss it.
     */
    private static Fragment sheet(DiscussionAddaFragment adda) {
        for (Fragment f : adda.getChildFragmentManager().getFragments()) {
            if (f instanceof MyThreadsFragment) return f.getChildFragmentManager().findFragmentByTag("BottomSheetDialog");
        }
        return null;
    }

    /** Adds a thread of the forum user to the stand-in's store (the app's own post is its own test). */
    static long addThread(String title, String createdBy, String batchId, int categoryId) {
        // Finding the highest id and appending the row happen under one lock on the tables map.
        // Other code locking the same map cannot add a thread in between and take the same id.
        synchronized (apiTables()) {
            List<Map<String, Object>> threads = apiTables().get("forumThreads");
            long id = 0;
            // The new id is one above the highest stored: ids 1, 2 and 5 give 6, and an empty
            // table gives 1. Ids may be stored as Integer or Long, hence the cast to Number.
            for (Map<String, Object> t : threads) id = Math.max(id, ((Number) t.get("ThreadId")).longValue());
            Map<String, Object> row = new HashMap<>();
            row.put("ThreadId", id + 1);
            row.put("PartnerId", "1");
            row.put("Title", title);
            // The content is the title wrapped in a paragraph tag, so screens that show the
            // content show the title text.
            row.put("Content", "<p>" + title + "</p>");
            row.put("CategoryId", categoryId);
            // The sub category is derived from the category: 1 gives 11, 2 gives 21. This matches
            // the 11 the app stores when Physics and Mechanics are chosen in
            // postADoubtWithAnImage.
            row.put("SubCategoryId", categoryId * 10 + 1);
            row.put("CreatedBy", createdBy);
            row.put("CreatedType", 1);
            // Callers pass "-1" for threads outside any group; posts made inside the group screen
            // are stored with that group's batch id instead.
            row.put("BatchId", batchId);
            row.put("ImageName", "");
            // Active true keeps the thread in lists; deleting it in the app sets this to false, as
            // deleteMyThreadOrForwardItToAGroup asserts.
            row.put("Active", true);
            row.put("CreatedDate", System.currentTimeMillis());
            threads.add(row);
            return id + 1;
        }
    }

    /**
     * Both sides are compared as strings, so a stored Long 5 matches a query value of Integer 5 or
     * "5". A missing field compares as "null", and a missing table gives an empty list. The list
     * holds the stored maps themselves, so later changes to a row show through it.
     */
    static List<Map<String, Object>> rows(String table, String field, Object value) {
        synchronized (apiTables()) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : apiTables().getOrDefault(table, List.of())) {
                if (String.valueOf(r.get(field)).equals(String.valueOf(value))) out.add(r);
            }
            return out;
        }
    }

    /** The list row (laid out) whose texts contain the text. */
    public static View row(View page, String text) {
        // The page may be the list itself, as with the forward dialog's person list, or a view
        // holding a thread_list.
        RecyclerView list = page instanceof RecyclerView ? (RecyclerView) page : page.findViewById(R.id.thread_list);
        // Called for its side effect: laying the list out so every row is a child before the loop
        // looks at them.
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure message carries every text of the list, so a missing row shows what was
        // there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /**
     * Only the first item of the most recently shown popup menu is checked against the title and
     * clicked, through the popup's listener.
     */
    static void clickMenuItem(String title) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(title, popup.getMenu().getItem(0).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
    }

    @Test
    public void postADoubtWithAnImage() throws Exception {
        BottomNavigationActivity home = forum("1001");
        DiscussionAddaFragment adda = adda(home);
        settle(() -> texts(page(adda, MyThreadsFragment.class)).contains("How do I factor"));
        adda.getView().findViewById(R.id.open_forum_tv).performClick();
        // The compose button becomes visible only once the open forum page is shown, so the wait
        // precedes the click.
        settle(() -> adda.getView().findViewById(R.id.fab_forum).getVisibility() == View.VISIBLE);
        adda.getView().findViewById(R.id.fab_forum).performClick();
        ((EditText) adda.getView().findViewById(R.id.editMessage)).setText("What is the SI unit of impulse?");
        // the picker hands back a picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The attachment button first shows a chooser dialog; item 1 of its list is what leads to
        // the image picker here.
        adda.getView().findViewById(R.id.add_attachment_image_view).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // An 8 by 8 PNG is written to the cache so its byte length can later be compared with the
        // uploaded file.
        File picture = new File(home.getCacheDir(), "impulse.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The chooser only records the picker intent. The test checks its target, then hands back
        // the file's Uri in the "path" extra as the result.
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(com.zalvitec.util.ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(picture)));
        // Idling lets the app handle the delivered result before sending.
        shadowOf(Looper.getMainLooper()).idle();
        // send: choose a category and subcategory, then OK
        adda.getView().findViewById(R.id.buttonSend).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.category_spinner) != null);
        Dialog categories = ShadowDialog.getLatestDialog();
        Spinner category = categories.findViewById(R.id.category_spinner);
        // The category spinner's position 1 holds Physics; choosing it loads the sub category
        // adapter, which the next wait depends on.
        assertEquals("Physics", category.getAdapter().getItem(1));
        category.setSelection(1);
        settle(() -> ((Spinner) categories.findViewById(R.id.sub_category_spinner)).getAdapter() != null);
        Spinner sub = categories.findViewById(R.id.sub_category_spinner);
        assertEquals("Mechanics", sub.getAdapter().getItem(1));
        sub.setSelection(1);
        categories.findViewById(R.id.ok_button).performClick();
        settle(() -> apiRow("forumThreads", "Title", "What is the SI unit of impulse?") != null);
        Map<String, Object> thread = apiRow("forumThreads", "Title", "What is the SI unit of impulse?");
        // The stored thread carries the forum user id from validation, and category 1 with sub
        // category 11 for Physics and Mechanics.
        assertEquals("501", thread.get("CreatedBy"));
        assertEquals("1", String.valueOf(thread.get("CategoryId")));
        assertEquals("11", String.valueOf(thread.get("SubCategoryId")));
        // the picture went to the storage stand-in and its address with the thread
        String image = String.valueOf(thread.get("ImageName"));
        // The stored image address ends with the picked file's name, and the uploaded file has the
        // same byte length as the picture written above.
        assertTrue(image, image.endsWith("impulse.png") && stored(image).length() == picture.length());
        settle(() -> texts(page(adda, MyThreadsFragment.class)).contains("SI unit of impulse")
                && texts(page(adda, AllThreadsFragment.class)).contains("SI unit of impulse"));
        // the picture full screen, liked there
        View posted = row(page(adda, MyThreadsFragment.class), "SI unit of impulse");
        // the picture comes from the storage's host (a failed load would hide it)
        ImageView shown = posted.findViewById(R.id.thread_list_item_thread_imageview);
        // A non-null drawable shows that the image loaded from the storage URL; the visibility
        // check then rules out a hidden view.
        settle(() -> shown.getDrawable() != null);
        assertEquals(View.VISIBLE, shown.getVisibility());
        shown.performClick();
        Activity full = openNext(home);
        assertTrue(texts(full.findViewById(R.id.full_screen_image_description_tv)).contains("SI unit of impulse"));
        TextView likes = full.findViewById(R.id.full_screen_image_like_tv);
        likes.performClick();
        // Each click on the full screen like toggles it: the count reads 1 with one forumLikes row
        // whose ActivityId is the thread id, then 0 with none.
        settle(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, rows("forumLikes", "ActivityId", thread.get("ThreadId")).size());
        // liked again, the like is taken back
        likes.performClick();
        settle(() -> "0".equals(likes.getText().toString()));
        assertTrue(rows("forumLikes", "ActivityId", thread.get("ThreadId")).isEmpty());
    }

    @Test
    public void openAThreadReplyLikeTagAndDeleteAReply() throws ReflectiveOperationException {
        // The thread is seeded with creator 501 and category 2, so it appears in that forum user's
        // My Threads list.
        long id = addThread("Is 0 a natural number?", "501", "-1", 2);
        BottomNavigationActivity home = forum("1001");
        DiscussionAddaFragment adda = adda(home);
        settle(() -> texts(page(adda, MyThreadsFragment.class)).contains("natural number"));
        row(page(adda, MyThreadsFragment.class), "natural number").findViewById(R.id.thread_list_item).performClick();
        Activity thread = openNext(home);
        settle(() -> texts(thread.findViewById(R.id.thread_detail_header_description_tv)).contains("natural number"));
        ((EditText) thread.findViewById(R.id.editMessage)).setText("Depends on the book's convention.");
        thread.findViewById(R.id.buttonSend).performClick();
        settle(() -> texts(thread.findViewById(R.id.thread_list)).contains("convention"));
        // Replies are matched on "ThreadID", a different spelling from the threads table's
        // "ThreadId"; rows() needs the key exactly as stored.
        Map<String, Object> reply = rows("forumPosts", "ThreadID", id).get(0);
        assertEquals("501", reply.get("PostedBy"));
        // like the thread
        thread.findViewById(R.id.thread_detail_header_like_tv).performClick();
        settle(() -> rows("forumLikes", "ActivityId", id).size() == 1);
        afterTheAppsRequests(); // the like's reply handled too (its progress dialog closed)
        // tag a faculty member: the creator sees the faculty list
        thread.findViewById(R.id.thread_detail_header_tag_tv).performClick();
        // The faculty list may appear in the activity's window or in a dialog, so either is
        // accepted before the dialog is read.
        settle(() -> texts(thread.getWindow().getDecorView()).contains("Dr. Anil Rao")
                || ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Dr. Anil Rao"));
        View tagDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView people = tagDialog.findViewById(R.id.person_list_for_tagging);
        ((CheckBox) people.getChildAt(0).findViewById(R.id.admin_list_cb)).setChecked(true);
        // Ticking the first person's checkbox and saving stores one tag row whose UserId is that
        // person's id.
        tagDialog.findViewById(R.id.save_tagged).performClick();
        settle(() -> rows("forumTags", "ThreadId", id).size() == 1);
        assertEquals("901", String.valueOf(rows("forumTags", "ThreadId", id).get(0).get("UserId")));
        // delete my reply
        settle(() -> texts(thread.findViewById(R.id.thread_list)).contains("convention"));
        ((RecyclerView) thread.findViewById(R.id.thread_list)).getChildAt(0).findViewById(R.id.post_option_image).performClick();
        clickMenuItem("Delete");
        // reply is the stored map returned by rows(), so the app setting its Active to false is
        // visible here without a new query.
        settle(() -> Boolean.FALSE.equals(reply.get("Active")) && !texts(thread.findViewById(R.id.thread_list)).contains("convention"));
    }

    @Test
    public void deleteMyThreadOrForwardItToAGroup() {
        long gone = addThread("Draft: limits of sin x / x", "501", "-1", 1);
        long shared = addThread("Which book for rotational motion?", "501", "-1", 1);
        BottomNavigationActivity home = forum("1001");
        DiscussionAddaFragment adda = adda(home);
        settle(() -> texts(page(adda, MyThreadsFragment.class)).contains("sin x / x"));
        // another student's thread offers no delete or forward to me
        adda.getView().findViewById(R.id.open_forum_tv).performClick();
        settle(() -> texts(page(adda, AllThreadsFragment.class)).contains("normal force"));
        View others = row(page(adda, AllThreadsFragment.class), "normal force");
        // Another student's row hides both its options menu and its share button.
        assertEquals(View.GONE, others.findViewById(R.id.thread_list_item_option_img).getVisibility());
        assertEquals(View.GONE, others.findViewById(R.id.thread_list_item_share_tv).getVisibility());
        // delete
        row(page(adda, MyThreadsFragment.class), "sin x / x").findViewById(R.id.thread_list_item_option_img).performClick();
        clickMenuItem("Delete");
        settle(() -> !texts(page(adda, MyThreadsFragment.class)).contains("sin x / x"));
        // Deleting keeps the row in the table and sets Active to false, which removes it from the
        // list.
        assertEquals(false, rows("forumThreads", "ThreadId", gone).get(0).get("Active"));
        // forward to a group of mine
        row(page(adda, MyThreadsFragment.class), "rotational motion").findViewById(R.id.thread_list_item_share_tv).performClick();
        settle(() -> forwardDialog(adda) != null && texts(forwardDialog(adda).findViewById(R.id.person_list_for_tagging)).contains("JEE Physics Group"));
        View dialog = forwardDialog(adda);
        // Only groups the forum user belongs to are offered for forwarding.
        assertFalse(texts(dialog).contains("NEET Biology Group"));
        row(dialog.findViewById(R.id.person_list_for_tagging), "JEE Physics Group").performClick();
        dialog.findViewById(R.id.save_tagged).performClick();
        settle(() -> rows("forumThreads", "ForwardedFrom", shared).size() == 1);
        Map<String, Object> copy = rows("forumThreads", "ForwardedFrom", shared).get(0);
        // The copy records the original's id in ForwardedFrom and carries the chosen group's batch
        // id.
        assertEquals("7001", String.valueOf(copy.get("BatchId")));
        // the store has the copy before the app has its reply and opens it
        settle(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The started intent's "Threadid" int extra is widened to long for comparison, since the
        // copy's stored id is a Long from addThread or the app.
        assertEquals(copy.get("ThreadId"), ((Number) opened.getIntExtra("Threadid", -1)).longValue());
        Activity group = openGroup(home, adda, "JEE Physics Group");
        settle(() -> texts(group.findViewById(R.id.thread_list)).contains("rotational motion"));
    }

    static View forwardDialog(DiscussionAddaFragment adda) {
        // While My Threads has no view the loop runs over an empty list. Otherwise it scans that
        // page's child fragments, and returns the forward dialog's view once created.
        for (Fragment f : page(adda, MyThreadsFragment.class) == null ? List.<Fragment>of() : pageFragment(adda, MyThreadsFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof ForwardDialogFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /**
     * Same lookup as page(), but returns the fragment so its child fragment manager can be
     * searched.
     */
    static Fragment pageFragment(DiscussionAddaFragment adda, Class<?> type) {
        for (Fragment f : adda.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }
    /** My Groups, then the group's row: its threads' screen. */
    static Activity openGroup(BottomNavigationActivity home, DiscussionAddaFragment adda, String title) {
        // Switching to My Groups and waiting for the title ensures the row exists before its
        // main_layout is clicked.
        adda.getView().findViewById(R.id.my_group_tv).performClick();
        settle(() -> texts(page(adda, MyGroupListFragment.class)).contains(title));
        row(page(adda, MyGroupListFragment.class), title).findViewById(R.id.main_layout).performClick();
        return openNext(home);
    }

    /** Picks the first category and subcategory in the send dialog and confirms. */
    static void chooseCategory() {
        // Waits until the latest dialog is the one holding a category spinner, since an earlier
        // dialog may still be the latest when this is called.
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.category_spinner) != null);
        Dialog categories = ShadowDialog.getLatestDialog();
        ((Spinner) categories.findViewById(R.id.category_spinner)).setSelection(1);
        // The sub category adapter is filled only after a category is chosen, so position 1 can be
        // selected only after this wait.
        settle(() -> ((Spinner) categories.findViewById(R.id.sub_category_spinner)).getAdapter() != null);
        ((Spinner) categories.findViewById(R.id.sub_category_spinner)).setSelection(1);
        categories.findViewById(R.id.ok_button).performClick();
    }

    @Test
    public void readAndPostGroupThreads() {
        BottomNavigationActivity home = forum("1001");
        DiscussionAddaFragment adda = adda(home);
        // The My Groups page must exist before openGroup switches to it and looks up its rows.
        settle(() -> page(adda, MyGroupListFragment.class) != null);
        Activity group = openGroup(home, adda, "JEE Physics Group");
        // only my forum groups are listed
        String groups = texts(page(adda, MyGroupListFragment.class));
        assertFalse(groups, groups.contains("NEET Biology") || groups.contains("Announcements"));
        settle(() -> texts(group.findViewById(R.id.thread_list)).contains("projectile range"));
        // Open forum threads do not appear in the group's list.
        assertFalse(texts(group.findViewById(R.id.thread_list)).contains("normal force"));
        group.findViewById(R.id.fab_forum).performClick();
        ((EditText) group.findViewById(R.id.editMessage)).setText("Range formula when launched from a height?");
        group.findViewById(R.id.buttonSend).performClick();
        chooseCategory();
        settle(() -> texts(group.findViewById(R.id.thread_list)).contains("launched from a height"));
        // The new post carries the group's batch id 7001 rather than "-1".
        assertEquals("7001", String.valueOf(apiRow("forumThreads", "Title", "Range formula when launched from a height?").get("BatchId")));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // decodes the shown file:// picture
    public void shareAPdfScreenshotToAGroupPost() throws Exception {
        // study center → Kinematics → its notes in the PDF viewer → share
        BookletChapterContentForReadable chapter = StudyJobsTest.kinematics();
        // Uses StudyJobsTest's helpers to download the chapter's notes PDF, confirm opening it,
        // and reach the viewer.
        StudyJobsTest.downloadPdf(chapter, "Kinematics Notes", "encryptkinematics-notes.stm");
        StudyJobsTest.yes(StudyJobsTest.dialog("Do you want to open the File ?"));
        PDFViewActivity viewer = (PDFViewActivity) openNext(chapter);
        // Sharing waits until the viewer has loaded all 3 pages of the notes, so the screenshot
        // has a page to capture.
        waitUntil(() -> ((PDFView) viewer.findViewById(R.id.pdfView)).getPageCount() == 3);
        shadowOf(viewer).clickMenuItem(R.id.action_share);
        // the screenshot is taken and UCrop's crop screen opens on it
        Activity crop = openNext(viewer);
        assertEquals(UCropActivity.class, crop.getClass());
        File shot = new File(((Uri) crop.getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        // A non-empty input file shows that the screenshot was written before the crop screen
        // opened.
        assertTrue(shot.length() > 0);
        // the user crops: UCrop writes its output file and hands it back
        Uri output = crop.getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop screen is not driven. The test writes an 8 by 8 JPEG to UCrop's output Uri
        // itself and delivers that Uri as the result, as UCrop would.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(viewer).receiveResult(crop.getIntent(), Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // With the crop result handled, the viewer starts the share screen, whose post option
        // leads back to home.
        Activity share = openNext(viewer);
        shadowOf(share).clickMenuItem(R.id.action_share);
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.FragmentActivity) share).getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(com.tech.sharInstitute.R.id.share_option_post_ll).performClick();
        BottomNavigationActivity home = (BottomNavigationActivity) openNext(share);
        // home opens on the forum, at My Groups
        DiscussionAddaFragment adda = adda(home);
        settle(() -> texts(page(adda, MyGroupListFragment.class)).contains("JEE Physics Group"));
        // Home opens the forum's pager at index 1, the My Groups page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) adda.getView().findViewById(R.id.viewpager_forum_frag)).getCurrentItem());
        row(page(adda, MyGroupListFragment.class), "JEE Physics Group").findViewById(R.id.main_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing a group first asks for confirmation; only the positive button opens the group
        // screen.
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity group = openNext(home);
        // the composer is open with the page attached
        assertEquals(View.VISIBLE, group.findViewById(R.id.ll_send_message).getVisibility());
        // The group screen opens with the composer shown and the cropped page attached as the
        // selected image.
        assertEquals(View.VISIBLE, group.findViewById(R.id.show_selected_image).getVisibility());
        ((EditText) group.findViewById(R.id.editMessage)).setText("Page 12, example 3: how?");
        group.findViewById(R.id.buttonSend).performClick();
        chooseCategory();
        settle(() -> apiRow("forumThreads", "Title", "Page 12, example 3: how?") != null);
        Map<String, Object> thread = apiRow("forumThreads", "Title", "Page 12, example 3: how?");
        assertEquals("7001", String.valueOf(thread.get("BatchId")));
        // The stored image name ends with "ss.jpg", the name the shared screenshot ends up with.
        assertTrue(String.valueOf(thread.get("ImageName")).endsWith("ss.jpg"));
    }

    @Test
    public void aRefusedValidationShowsRetryAndRetryEntersOnceAllowed() throws ReflectiveOperationException {
        // Setting the forum user row inactive makes validation on entering the forum fail, which
        // shows the retry text.
        Map<String, Object> asha = apiRow("forumUsers", "ForumUserId", 501);
        synchronized (apiTables()) {
            asha.put("Active", false);
        }
        DiscussionAddaFragment adda;
        // The finally block sets the row active again however the checks in between end, so the
        // retry below and any later test using this row see it active.
        try {
            adda = adda(forum("1001"));
            settle(() -> adda.getView().findViewById(R.id.retry_tv).getVisibility() == View.VISIBLE);
            // home's dashboard asked too: its refusal comes before the retry, not after it
            afterTheAppsRequests();
            // After a refused validation the forum's pager gets no adapter, so no thread pages are
            // built.
            assertEquals(null, ((androidx.viewpager.widget.ViewPager) adda.getView().findViewById(R.id.viewpager_forum_frag)).getAdapter());
        } finally {
            synchronized (apiTables()) {
                asha.put("Active", true);
            }
        }
        // With the user active again, retry repeats validation and then loads the pages, as the
        // wait for My Threads shows.
        adda.getView().findViewById(R.id.retry_tv).performClick();
        settle(() -> texts(page(adda, MyThreadsFragment.class)).contains("How do I factor"));
        // A successful retry hides the retry text.
        assertEquals(View.GONE, adda.getView().findViewById(R.id.retry_tv).getVisibility());
    }

}
