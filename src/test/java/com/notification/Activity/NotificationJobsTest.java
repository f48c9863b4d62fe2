/*
 * Robolectric tests that drive the notification features through the real screens and services.
 * Each test saves a seeded student's session first, then builds the home activity and opens the
 * notification page from the drawer menu, or calls the view model or messaging service directly.
 * Lists are read back as one text per row after a forced phone-sized layout, so the tests never
 * depend on how the adapters bind data. Push tests call the service's callbacks and then inspect
 * the posted notifications and their pending intents through the notification manager's shadow.
 * The category test clears app singletons between its two students so that each student's home is
 * built on its own.
 */
package com.notification.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevo.Activity.BookletChapterContentForVideos;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnetro.view.activity.ForumChatPlayerActivity;
import com.ixnetro.view.fragment.DiscussionAddaFragment;
import com.notification.ViewModel.NotificationListViewModel;
import com.obsanix.Activity.Results;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
import com.tech.sharInstitute.MyFirebaseMessagingService;
import com.velvoto.Activity.TestList;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.prefrence.SessionManager;
import com.zenbemex.QuestionOfTheDayActivity;
import com.zenvinex.view.activity.BottomNavigationActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notifications, the push inbox, receiving a push and opening it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest extends AppTestBase {

    /** A saved session of a seeded student, as the login screen leaves it. */
    public static void session(String studentId) {
        // The same student id goes both into the session manager and into the default shared
        // preferences, because screens may read either one.
        Context app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession(studentId);
        // commit() writes synchronously, so the id is stored before any activity built afterwards
        // reads it; apply() could leave that write pending.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("studentId", studentId).commit();
    }

    /**
     * Saves the session before building the activity, because setup() runs create, start and
     * resume at once, and the home reads the login state during those steps.
     */
    public static BottomNavigationActivity home(String studentId) {
        session(studentId);
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    /** The texts of each row the list shows, laid out as on a phone. */
    public static List<String> rows(RecyclerView list) {
        // A RecyclerView creates its child views only during layout, so without this measure and
        // layout pass getChildCount() stays 0. The 6000-pixel height is enough for every row of
        // these short lists to be laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<String> out = new ArrayList<>();
        // Only rows that are attached after layout are read, so a row lying below the 6000-pixel
        // mark would not appear in the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    /**
     * Walks the tree depth-first in child order and joins the text of each visible TextView, with
     * a space after each one. A hidden or gone TextView adds nothing, and a leaf that is not a
     * TextView also adds nothing. Only the TextView's own visibility is checked. For example, a
     * date header showing "10-Dec-2026" returns "10-Dec-2026 ", which is why callers trim it.
     */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Returns the index of the first laid-out row whose text contains the given substring, so the
     * result can be passed straight to getChildAt().
     */
    static int rowWith(RecyclerView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) return i;
        }
        // On a miss, the failure message lists every row, which shows what the list actually
        // holds.
        throw new AssertionError(text + " not in " + rows);
    }

    /**
     * The five rows are date headers followed by the notifications of that date, newest date
     * first. The NEET notification is expected to be absent because, as the category test shows,
     * it belongs to student 1003's batch.
     */
    @Test
    public void homeListsTheStudentsNotificationsByDateAndOpensOne() {
        BottomNavigationActivity home = home("1001");
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.notification, 0);
        // Idling the main looper runs the fragment transaction that the menu action posted;
        // without it, the container would still hold the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        RecyclerView list = page.getView().findViewById(R.id.list_notification);
        // The rows arrive asynchronously, so the test waits for all five before it indexes them.
        waitUntil(() -> rows(list).size() == 5);
        List<String> rows = rows(list);
        assertEquals("10-Dec-2026", rows.get(0).trim());
        assertTrue(rows.get(1).contains("JEE mock test on Sunday"));
        assertEquals("08-Dec-2026", rows.get(2).trim());
        assertTrue(rows.get(3).contains("Unit test 4 results are out"));
        assertTrue(rows.get(4).contains("Winter timetable"));
        assertFalse(rows.toString().contains("NEET biology"));

        // Row 4 is the second notification under the 08-Dec-2026 header, which is the one whose
        // title is checked below.
        list.getChildAt(4).findViewById(R.id.notification_card_view).performClick();
        Activity detail = openNext(home);
        assertEquals(MessageActivity.class, detail.getClass());
        // the detail's reply loads the message into the WebView
        WebView message = detail.findViewById(R.id.text_Message);
        // The detail screen fills in its fields from the reply, so the attachment and title checks
        // are valid only after the WebView has been loaded.
        waitUntil(() -> shadowOf(message).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.attachment).getVisibility());
        assertEquals("Winter timetable", ((TextView) detail.findViewById(R.id.noticeText)).getText().toString());
        assertTrue(shadowOf(message).getLastLoadDataWithBaseURL().data
                .contains("Classes start at 10 am from Monday."));
    }

    /**
     * Unlike the test above, this one looks up the row by its text, so it does not depend on where
     * the row sits.
     */
    @Test
    public void aNotificationsFileIsDownloadedAndOpened() {
        BottomNavigationActivity home = home("1001");
        ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.notification, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container).getView()
                .findViewById(R.id.list_notification);
        waitUntil(() -> rows(list).size() == 5);
        list.getChildAt(rowWith(list, "Winter timetable")).findViewById(R.id.notification_card_view).performClick();
        Activity detail = openNext(home);
        TextView file = detail.findViewById(R.id.attachment);
        // the detail's reply names the file
        waitUntil(() -> shadowOf((WebView) detail.findViewById(R.id.text_Message)).getLastLoadDataWithBaseURL() != null);
        file.performClick();
        // Once the download has finished, the attachment's label changes to the open_file string.
        // The test uses that change as its signal that the file has been written.
        waitUntil(() -> detail.getString(R.string.open_file).contentEquals(file.getText()));
        // The downloaded file is stored under the notification file path with this exact name, and
        // a length above zero shows that its content was written.
        assertTrue(new java.io.File(com.zalvitec.util.CommonUtils.getNotificationFilePath(detail), "encryptwinter-timetable.stm").length() > 0);
        // "Do you want to open the File ?": yes opens it in the PDF viewer
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.daldevo.util.PDFViewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each student sees a different item in the same category. That item is in row 1, because row
     * 0 is its date header.
     */
    @Test
    public void aCategoryListsOnlyItsNotificationsForTheStudentsBatch() {
        for (String[] student : new String[][]{{"1001", "JEE mock test on Sunday"}, {"1003", "NEET biology revision camp"}}) {
            BottomNavigationActivity home = home(student[0]);
            ((NavigationView) home.findViewById(R.id.base_nav_drawer_view)).getMenu().performIdentifierAction(R.id.notification, 0);
            shadowOf(Looper.getMainLooper()).idle();
            View page = home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container).getView();
            page.findViewById(R.id.category_noti_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView categories = (RecyclerView) findList(page, R.id.list);
            // The category page lists three categories, and waiting for all of them ensures that
            // "Important Dates" has been bound before it is searched for.
            waitUntil(() -> rows(categories).size() == 3);
            categories.getChildAt(rowWith(categories, "Important Dates")).performClick();
            Activity category = openNext(home);
            RecyclerView list = category.findViewById(R.id.list_notification);
            waitUntil(() -> rows(list).size() == 2);
            assertTrue(rows(list).get(1).contains(student[1]));
            // The singletons are cleared after each student's checks, so the second pass does not
            // reuse state held from the first student's session.
            dropSingletons();
        }
    }

    /**
     * Fails with a readable message when the category page has no list with this id, instead of a
     * null pointer error at the cast.
     */
    private static View findList(View page, int id) {
        View list = page.findViewById(id);
        assertTrue("the category page is not shown", list != null);
        return list;
    }

    /**
     * Turns the checked reflective exception into a test failure, so the loop that calls this
     * needs no throws clause.
     */
    private void dropSingletons() {
        try {
            dropAppSingletons();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theSecondPageHoldsTheNotificationsAfterTheFirst() {
        session("1001");
        NotificationListViewModel model = new NotificationListViewModel(RuntimeEnvironment.getApplication());
        List<List<String>> pages = new ArrayList<>();
        model.getLocalNotificationList().observeForever(data -> {
            // Only emissions of type 1 are recorded; any other type that the model posts on the
            // same LiveData is ignored.
            if (data.type == 1) {
                List<String> names = new ArrayList<>();
                data.notification_db_beans.forEach(n -> names.add(n.Name));
                pages.add(names);
            }
        });
        // With 2 as the first argument, page 1 holds two names and page 2 holds the one that is
        // left, so the three notifications split 2 + 1.
        model.getAllNotification(2, 1);
        // Waiting for page 1 before asking for page 2 keeps the entries of pages in request order.
        waitUntil(() -> pages.size() == 1);
        model.getAllNotification(2, 2);
        waitUntil(() -> pages.size() == 2);
        assertEquals(List.of("JEE mock test on Sunday", "Unit test 4 results are out"), pages.get(0));
        assertEquals(List.of("Winter timetable"), pages.get(1));
    }

    @Test
    public void aSwipeDeletesAPushMessageFromTheInbox() throws Exception {
        session("1001");
        Activity inbox = Robolectric.buildActivity(AllPushNotificationActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.list_notification);
        waitUntil(() -> rows(list).size() == 2);
        assertTrue(rows(list).get(0).contains("New test assigned"));

        // ItemTouchHelper attaches itself to the list as an item decoration, and it is expected to
        // be the last decoration added.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        // The swipe callback is private, so it is read through reflection and called directly,
        // without simulating a drag gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.RIGHT);
        waitUntil(() -> rows(list).size() == 1);
        assertTrue(rows(list).get(0).contains("Question of the day"));
        // The swiped message is marked Deleted in the server table rather than removed, and the
        // message that was not swiped stays unmarked.
        assertEquals(true, apiRow("pushMessages", "ID", 801L).get("Deleted"));
        assertEquals(false, apiRow("pushMessages", "ID", 802L).get("Deleted"));
    }

    private static MyFirebaseMessagingService service() {
        // create() runs the service's onCreate, so its callbacks can be called directly
        // afterwards.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage push(int code, String collapseId, String title) {
        // The collapsekey carries the code that selects the target screen, and the tests read the
        // posted notification back under that same number. The collapseId and dependId values
        // travel into the intent extras that are checked later.
        return new RemoteMessage.Builder("1001@fcm.example").setData(Map.of("collapsekey", "" + code,
                "title", title, "message", "Body of " + title, "ImageUrl", "", "collapseId", collapseId,
                "effect", "Physics group", "dependId", "77")).build();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aNewTokenReachesTheServerAndEachPushOpensTheScreenOfItsCode() {
        session("1001");
        MyFirebaseMessagingService service = service();
        // The new token is expected to reach the server as a row keyed by the student id, after
        // which the session's FCM status flag becomes true.
        service.onNewToken("fcm-token-1001");
        waitUntil(() -> apiRow("fcmKeys", "StudentId", "1001") != null);
        assertEquals("fcm-token-1001", apiRow("fcmKeys", "StudentId", "1001").get("FCMAuthorizationKey"));
        waitUntil(() -> SessionManager.getInstance(service).getFcmStatus());

        // Each entry gives a push code, the activity its notification opens and the moduletype
        // extra that the intent carries; an entry with 0 expects the extra to be absent or 0.
        Object[][] codes = {{1, BottomNavigationActivity.class, 1}, {2, BottomNavigationActivity.class, 3},
                {3, QuestionOfTheDayActivity.class, 0}, {4, BottomNavigationActivity.class, 4},
                {16, BottomNavigationActivity.class, 4}, {17, BottomNavigationActivity.class, 4},
                {19, BottomNavigationActivity.class, 4}, {20, BottomNavigationActivity.class, 4},
                {21, BottomNavigationActivity.class, 4}, {10, BookletChapterContentForVideos.class, 0},
                {23, BookletChapterContentForVideos.class, 0}, {1001, ForumChatPlayerActivity.class, 0}};
        for (int i = 0; i < codes.length; i++) {
            int code = (Integer) codes[i][0];
            service.onMessageReceived(push(code, "55", "Push " + code));
            Notification posted = shadowOf(notifications()).getNotification(code);
            assertEquals(service.getString(R.string.notification_channel_id), posted.getChannelId());
            assertEquals("Push " + code, shadowOf(posted).getContentTitle().toString());
            Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
            assertEquals(((Class<?>) codes[i][1]).getName(), opens.getComponent().getClassName());
            assertEquals(codes[i][2], opens.getIntExtra("moduletype", 0));
            // Each push raises the saved push count by one, so after entry i the count is i + 1.
            assertEquals(i + 1, SessionManager.getInstance(service).getPushNoticount());
        }
        // The shared notification counter is a LiveData, whose value is read only after the main
        // looper has run; with 12 codes it ends at 12.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(codes.length), BottomNavigationActivity.notificationCount.getValue());
        Intent video = shadowOf(shadowOf(notifications()).getNotification(23).contentIntent).getSavedIntent();
        // For code 23 the collapseId "55" becomes the contentid string extra and the dependId "77"
        // becomes chapterid. For code 1001, shown below, the same 55 is an int extra named
        // contentId.
        assertEquals("55", video.getStringExtra("contentid"));
        assertEquals("77", video.getStringExtra("chapterid"));
        assertEquals(55, shadowOf(shadowOf(notifications()).getNotification(1001).contentIntent).getSavedIntent().getIntExtra("contentId", 0));

        Class<?>[] homeScreens = {TestList.class, Results.class, DiscussionAddaFragment.class};
        int[] homeCodes = {1, 2, 4};
        // Codes 1, 2 and 4 all open the home activity. Building home from each saved intent shows
        // that the moduletype extra selects the fragment: 1 gives TestList, 3 gives Results and 4
        // gives DiscussionAddaFragment.
        for (int i = 0; i < homeCodes.length; i++) {
            Intent opens = shadowOf(shadowOf(notifications()).getNotification(homeCodes[i]).contentIntent).getSavedIntent();
            BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class, opens).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(homeScreens[i], home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container).getClass());
        }
    }

    @Test
    public void aChatPushIsDroppedWhenChatPushesAreOffOrTheChatIsOpenAndSilentWhenMuted() {
        session("1001");
        MyFirebaseMessagingService service = service();
        // When chat pushes are switched off, a chat push (code 1001) posts nothing.
        SessionManager.getInstance(service).setPushNotiState(false);
        service.onMessageReceived(push(1001, "55", "Chat off"));
        assertNull(shadowOf(notifications()).getNotification(1001));

        SessionManager.getInstance(service).setPushNotiState(true);
        // When the chat window open is the one whose id matches the push's collapseId, 55, the
        // push is dropped as well.
        MainApplication.getInstance().setChatWindowStatus(55);
        service.onMessageReceived(push(1001, "55", "Chat open"));
        assertNull(shadowOf(notifications()).getNotification(1001));

        MainApplication.getInstance().setChatWindowStatus(0);
        SessionManager.getInstance(service).setPushNotiMuteState(true);
        service.onMessageReceived(push(1001, "55", "Chat muted"));
        Notification muted = shadowOf(notifications()).getNotification(1001);
        assertEquals("Chat muted", shadowOf(muted).getContentTitle().toString());
        // Masking defaults with both flags gives 0 only if neither sound nor vibration is set.
        assertEquals(0, muted.defaults & (Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE));
        // From Android 8 the channel rings; a lone notification that alerts only for its group summary does not
        assertEquals(NotificationCompat.GROUP_ALERT_SUMMARY, NotificationCompat.getGroupAlertBehavior(muted));

        SessionManager.getInstance(service).setPushNotiMuteState(false);
        service.onMessageReceived(push(1001, "55", "Chat loud"));
        assertTrue((shadowOf(notifications()).getNotification(1001).defaults & Notification.DEFAULT_SOUND) != 0);
        // After unmuting, the same push sets the default sound and alerts for every notification
        // in the group.
        assertEquals(NotificationCompat.GROUP_ALERT_ALL, NotificationCompat.getGroupAlertBehavior(shadowOf(notifications()).getNotification(1001)));
    }
}
