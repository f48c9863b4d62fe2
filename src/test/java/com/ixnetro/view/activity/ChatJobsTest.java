/*
 * Drives student 1001's group chat through the forum's Chatroom tab under Robolectric. Each result
 * is checked twice: in the list the chat screen shows, and in what a second listener on the
 * group's database node receives. watch() attaches that listener before the chat opens. chat()
 * walks home, forum and the group row, and attach() also picks an item from the attachment menu.
 * Uploads run by building MyUploadService by hand from the intent the screen queued. Push requests
 * are read as a copy of the "chatPushes" table.
 */
package com.ixnetro.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevo.Activity.Messages;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.ixnetro.chatService.MyUploadService;
import com.ixnetro.view.fragment.ChatRoomGroupListFragment;
import com.ixnetro.view.fragment.DiscussionAddaFragment;
import com.ixnetro.view.fragment.ForumJobsTest;
import com.tech.dips.AppTestBase;
import com.tech.dips.R;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The group chat: the forum's Chatroom tab, messages in the database stand-in, files through the upload service. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends AppTestBase {

    /** Another member's view of a group's messages: key to message, as the database stand-in holds them. */
    static Map<String, Messages> watch(String node) {
        // A LinkedHashMap keeps messages in arrival order under their keys, so a later change to a
        // message replaces its entry in place.
        Map<String, Messages> seen = new LinkedHashMap<>();
        FirebaseDatabase.getInstance().getReference(node).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previous) {
                // The "pin" child is skipped as it is not a message; every other child is read as
                // Messages.
                if (!"pin".equals(snapshot.getKey())) seen.put(snapshot.getKey(), snapshot.getValue(Messages.class));
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previous) {
                // A changed message replaces its entry under the same key, so a pin or a delete
                // shows up here.
                onChildAdded(snapshot, previous);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                // A removed child drops out, so find() no longer matches it.
                seen.remove(snapshot.getKey());
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previous) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        return seen;
    }

    static Messages find(Map<String, Messages> seen, String text) {
        for (Messages m : seen.values()) {
            // Returns the first message whose text equals the given one. Entries with a null text
            // are passed over, and null comes back when nothing matches.
            if (m.message != null && m.message.equals(text)) return m;
        }
        return null;
    }

    /** Home's forum tab, Chatroom, then the group's row: its chat. */
    static ForumChatPlayerActivity chat(String group) {
        // The session fields below are set after home opens on the forum tab but before the chat
        // opens, so the chat is entered with this name and these ids.
        BottomNavigationActivity home = ForumJobsTest.forum("1001");
        // what the login keeps of Asha's account
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.setStudentName("Asha Verma");
        session.setUniqueStudentId("STU1001");
        session.setBatchId("B-JEE-1");
        DiscussionAddaFragment adda = (DiscussionAddaFragment) home.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_container);
        // The Chatroom page must exist before its tab is tapped; the next wait then needs the
        // group's name among the listed rows.
        ForumJobsTest.settle(() -> ForumJobsTest.page(adda, ChatRoomGroupListFragment.class) != null);
        adda.getView().findViewById(R.id.chatroom_tv).performClick();
        ForumJobsTest.settle(() -> ForumJobsTest.texts(ForumJobsTest.page(adda, ChatRoomGroupListFragment.class)).contains(group));
        ForumJobsTest.row(ForumJobsTest.page(adda, ChatRoomGroupListFragment.class), group).findViewById(R.id.main_layout).performClick();
        return (ForumChatPlayerActivity) openNext(home);
    }

    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_box)).setText(text);
        // The text is set first, because the send button reads the box.
        chat.findViewById(R.id.submit_chat).performClick();
    }

    static String shown(Activity chat) {
        return ForumJobsTest.texts(chat.findViewById(R.id.chat_list));
    }

    static List<Map<String, Object>> pushes() {
        synchronized (apiTables()) {
            // The copy is taken under the table map's lock, and a missing "chatPushes" list reads
            // as empty, so callers can count and index the copy while the table grows.
            return new java.util.ArrayList<>(apiTables().getOrDefault("chatPushes", List.of()));
        }
    }

    @Test
    public void sendATextMessageInAGroupChat() {
        Map<String, Messages> ravi = watch("1_7001");
        // Counting the pushes first lets the later check demand a new one from this send.
        int before = pushes().size();
        ForumChatPlayerActivity chat = chat("JEE Physics Group");
        // the group's members can be mentioned
        android.widget.AutoCompleteTextView box = chat.findViewById(R.id.chat_box);
        // The mention box's adapter must hold exactly the group's 2 members.
        ForumJobsTest.settle(() -> box.getAdapter() != null && box.getAdapter().getCount() == 2);
        assertEquals("Asha Verma, Ravi Kumar", box.getAdapter().getItem(0) + ", " + box.getAdapter().getItem(1));
        send(chat, "@Ravi Kumar anyone solved Q14 of the DPP?");
        // All three must hold: the other member's listener has the exact text, a push was added,
        // and the chat list shows the message.
        ForumJobsTest.settle(() -> find(ravi, "@Ravi Kumar anyone solved Q14 of the DPP?") != null && pushes().size() > before
                && shown(chat).contains("anyone solved Q14"));
        Map<String, Object> push = pushes().get(pushes().size() - 1);
        // String.valueOf accepts GroupID whether it is stored as a number or a string.
        assertEquals("7001", String.valueOf(push.get("GroupID")));
        assertEquals("1001", push.get("StudentID"));
        // Only the other member, 1002, is a recipient; the sender 1001 is not.
        assertEquals("1002", push.get("Recipients"));
    }

    @Test
    public void sendAPictureThroughTheUploadService() throws Exception {
        Map<String, Messages> ravi = watch("1_7001");
        ForumChatPlayerActivity chat = attach("JEE Physics Group", 1);
        File picture = new File(chat.getCacheDir(), "circuit.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG is a small, real image file to pick.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // attach() left the picker's intent queued; answering it with the file's Uri under "path"
        // returns the chosen picture.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(picture)));
        // The preview layout must appear before the caption and send controls are used.
        ForumJobsTest.settle(() -> chat.findViewById(R.id.image_layout).getVisibility() == View.VISIBLE);
        ((EditText) chat.findViewById(R.id.caption_et)).setText("My circuit for Q7");
        chat.findViewById(R.id.submit_chat_for_img).performClick();
        // Sending queues a service start instead of running the upload, so the test builds the
        // service from that intent and calls startCommand itself.
        Intent upload = shadowOf(chat).getNextStartedService();
        assertEquals(MyUploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(MyUploadService.class, upload).create().startCommand(0, 1);
        ForumJobsTest.settle(() -> find(ravi, "My circuit for Q7") != null && shown(chat).contains("My circuit for Q7"));
        String image = find(ravi, "My circuit for Q7").postimage;
        // The stored upload must keep the picked file's name as its ending and have the same byte
        // length.
        assertTrue(image, image.endsWith("circuit.png") && ForumJobsTest.stored(image).length() == picture.length());
    }

    /** FileProvider keeps the roots it found in a static map; each test has its own data folder. */
    @org.junit.Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void sendAPickedDocument() throws Exception {
        Map<String, Messages> ravi = watch("1_7001");
        ForumChatPlayerActivity chat = attach("JEE Physics Group", 2);
        // the document picker hands back a content:// address, as the system's picker does
        File notes = new File(chat.getCacheDir(), "optics-notes.pdf");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("%PDF-1.4\n% optics notes\n%%EOF\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        // The authority is the package name plus ".provider". getUriForFile needs the file to lie
        // under a root of that provider.
        Uri picked = androidx.core.content.FileProvider.getUriForFile(chat, chat.getPackageName() + ".provider", notes);
        Intent picker = shadowOf(chat).getNextStartedActivity();
        // Option 2 in attach() must reach the picker as image_picker_option 2; a missing extra
        // reads -1.
        assertEquals(2, picker.getIntExtra("image_picker_option", -1));
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", picked));
        Intent upload = shadowOf(chat).getNextStartedService();
        Robolectric.buildService(MyUploadService.class, upload).create().startCommand(0, 1);
        ForumJobsTest.settle(() -> find(ravi, "optics-notes.pdf") != null && shown(chat).contains("optics-notes.pdf"));
        Messages sent = find(ravi, "optics-notes.pdf");
        // The message carries the file name as its text, and FileType 102 for this document.
        assertEquals(102, sent.FileType);
        assertEquals(notes.length(), ForumJobsTest.stored(sent.postimage).length());
    }

    @Test
    public void aProfileSheetShownWhenAndroidRecreatesTheChatComesBackWithItsName() {
        // A second chat screen is built under a controller from the first one's intent, so that
        // recreate() can be called on it.
        ActivityController<ForumChatPlayerActivity> controller =
                Robolectric.buildActivity(ForumChatPlayerActivity.class, chat("JEE Physics Group").getIntent()).setup();
        send(controller.get(), "Who has the DPP answers?");
        ForumJobsTest.settle(() -> shown(controller.get()).contains("Who has the DPP answers?"));
        // Tapping the sender's picture, imageView2, on the message's row opens the profile sheet.
        ForumJobsTest.row(controller.get().findViewById(R.id.chat_list), "Who has the DPP answers?").findViewById(R.id.imageView2).performClick();
        ForumJobsTest.settle(() -> profileSheet(controller.get()) != null && profileSheet(controller.get()).getView() != null);
        // a rotation: Android makes the sheet again from its arguments
        controller.recreate();
        // After recreate(), the controller's new activity must hold the sheet again, with a view,
        // under the same tag.
        ForumJobsTest.settle(() -> profileSheet(controller.get()) != null && profileSheet(controller.get()).getView() != null);
        // trim() drops surrounding whitespace; the sheet's only text is the sender's name.
        assertEquals("Asha Verma", ForumJobsTest.texts(profileSheet(controller.get()).getView()).trim());
    }

    private static androidx.fragment.app.Fragment profileSheet(ForumChatPlayerActivity chat) {
        // The sheet is found by the tag "BottomSheet", so the lookup finds it only if it was shown
        // under that tag.
        return chat.getSupportFragmentManager().findFragmentByTag("BottomSheet");
    }

    /** The group's chat with the attachment menu's option picked (1 a picture, 2 a document). */
    static ForumChatPlayerActivity attach(String group, int option) {
        ForumChatPlayerActivity chat = chat(group);
        // Camera and storage permissions are granted to the application before the attachment
        // button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.findViewById(R.id.attachment).performClick();
        ForumJobsTest.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        return chat;
    }

    /** Long-presses the message's row and picks the menu item. */
    static void menu(Activity chat, String text, String item) {
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // A long press on the message's row opens the options menu read just below.
        ForumJobsTest.row(list, text).performLongClick();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so an item that is a CharSequence matches
            // by its text.
            if (item.equals(String.valueOf(menu.getListView().getAdapter().getItem(i)))) {
                menu.getListView().performItemClick(null, i, i);
                return;
            }
        }
        // No matching item fails the test with the item's name.
        throw new AssertionError("no " + item);
    }

    @Test
    public void aPinnedMessageIsListedAndADeletedOneIsDeletedForAll() {
        Map<String, Messages> others = watch("1_7003");
        ForumChatPlayerActivity chat = chat("JEE Announcements");
        send(chat, "Test on Sunday at 9");
        send(chat, "Wrong room, sorry");
        ForumJobsTest.settle(() -> shown(chat).contains("Test on Sunday") && shown(chat).contains("Wrong room"));
        menu(chat, "Test on Sunday at 9", "Pin Message");
        // isMessagePinned turns true in the other listener's copy once the pin is written.
        ForumJobsTest.settle(() -> find(others, "Test on Sunday at 9").isMessagePinned);
        chat.findViewById(R.id.pin_layout_rl).performClick();
        Activity pinned = openNext(chat);
        ForumJobsTest.settle(() -> ForumJobsTest.texts(pinned.getWindow().getDecorView()).contains("Test on Sunday at 9"));
        menu(chat, "Wrong room, sorry", "Delete");
        // Delete writes "This message is deleted" under the same key, so the old text is gone
        // while an entry for it remains.
        ForumJobsTest.settle(() -> find(others, "Wrong room, sorry") == null && find(others, "This message is deleted") != null);
        // The deleted entry is also marked not active.
        assertEquals(false, find(others, "This message is deleted").Isactive);
        // the chat opened again lists it no more
        ForumChatPlayerActivity again = Robolectric.buildActivity(ForumChatPlayerActivity.class, chat.getIntent()).setup().get();
        ForumJobsTest.settle(() -> shown(again).contains("Test on Sunday at 9"));
        // The pinned message is still shown, but neither the deleted text nor "This message is
        // deleted" is.
        assertTrue(shown(again), !shown(again).contains("Wrong room") && !shown(again).contains("This message is deleted"));
    }
}
