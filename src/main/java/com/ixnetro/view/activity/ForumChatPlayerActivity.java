/*
 * Runs one group chat screen whose database node is chatUniqueId followed by contentId, with a
 * "pin" child under that node. Two child listeners fill messagesList and pinMessagesList and
 * refresh the adapter and the pinned banner; each message is classed as own or other and as text
 * or audio. Outgoing text and audio go through writeNewPost, which writes a map under a fresh push
 * key, while picked images and documents are handed to MyUploadService. Holding the send button
 * records audio through MediaRecorder and a one-second Timer; these share count, recordFile and
 * mediaRecorder. quotedPosition is set by a swipe, carried into whichever send path runs next, and
 * cleared after each send.
 */
package com.ixnetro.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnetro.chatService.MyUploadService;
import com.ixnetro.mentions.widget.Mention;
import com.ixnetro.mentions.widget.MentionArrayAdapter;
import com.ixnetro.mentions.widget.SocialAutoCompleteTextView;
import com.ixnetro.util.kotlinclasses.MessageSwipeController;
import com.ixnetro.view.activity.extra.BottomNavigationExtra;
import com.ixnetro.viewmodel.ChatPlayerViewModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.daldevo.Activity.ForumMessageAdapter;
import com.daldevo.Activity.Messages;
import com.tech.dips.R;
import com.tech.sharInstitute.FilterListItemSelectedForChat;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ImagePickerActivity;
import com.zalvitec.util.Permission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import us.zoom.sdksample.AlertHelper;

/**
 * Extends Permission, whose requestAppPermissions issues the record-audio request from the send
 * button; its onPermissionsGranted hook is overridden below with an empty body.
 */
public class ForumChatPlayerActivity extends Permission {

    /**
     * A new Timer is created by each recordingTimer call and cancelled on ACTION_UP of the send
     * button; it stays null until the first recording starts.
     */
    private Timer timer;
    private SocialAutoCompleteTextView chatBox;
    private DatabaseReference myRef;
    /**
     * Seconds recorded so far. It is reset to 0 on ACTION_DOWN and incremented on the UI thread
     * once per timer tick, so a release before the first tick leaves it at 0 and stopRecorder
     * discards the clip.
     */
    int count = 0;
    /**
     * Caps the message listener query to the last 1500 children of the chat node; onDestroy
     * rebuilds the same limit to remove the listener.
     */
    static final int MAX_COUNT = 1500;
    private ProgressBar progress_bar;
    private ForumMessageAdapter mMessageAdapter;
    /**
     * Backing list shared with ForumMessageAdapter; positions handed back by the adapter callbacks
     * and by the swipe controller index into it.
     */
    private List<Messages> messagesList;
    /**
     * Pinned entries in arrival order; the banner is always built from the last element.
     */
    private List<Messages> pinMessagesList;
    private RecyclerView mMessagesList;
    private SessionManager sessionManager;
    /**
     * Values stored in Messages.user_type. 1 and 3 mark messages whose User_Id equals the session
     * user name, 2 and 4 mark all others, and 3 or 4 is chosen when Filepath is non-empty.
     */
    static final int VIEW_TYPE_USER_MESSAGE = 1;
    static final int VIEW_TYPE_FRIEND_MESSAGE = 2;
    static final int VIEW_TYPE_USER_AUDIO = 3;
    static final int VIEW_TYPE_FRIEND_AUDIO = 4;
    /**
     * Values written as Messages.FileType for text, audio and image posts; documents use 102 and
     * 104 instead, as set in onActivityResult.
     */
    static final int FILE_TYPE_MESSAGE = 1;
    static final int FILE_TYPE_AUDIO = 2;
    static final int FILE_TYPE_IMAGE = 3;
    static final int GROUP_PRIVATE_CHAT_TYPE = 2;
    /**
     * sending_message is shown when a post is written and hidden again by the next onChildAdded of
     * the chat listener.
     */
    private TextView recording_time, sending_message, pinnedMessageTv;
    /**
     * Local chat directory from CommonUtils.getChatAudioFilePath, assigned only when the chat is
     * enabled; recordings are created in it and downloads are resolved under it.
     */
    private File file;
    /**
     * Group id from the "contentId" extra, 0 when absent; it is appended to chatUniqueId to form
     * the database node and the storage folder.
     */
    private int contentId;
    /**
     * Output of the current recording, named chatUniqueId + contentId + "_" + current millis, for
     * example "12_7_<millis>".
     */
    private File recordFile;
    private MediaRecorder mediaRecorder;
    public static final int REQUEST_IMAGE = 100;
    public static final int REQUEST_DOCUMENT = 101;
    /**
     * File type used by the next uploadFromFile call: FILE_TYPE_IMAGE for camera, gallery and
     * keyboard images, or 102 or 104 for documents.
     */
    private int FILE_TYPE = FILE_TYPE_IMAGE;
    /**
     * Content uri of the pending image or document. It is set by a picker result, setUpExtra or a
     * keyboard commit, and cleared by the cancel button.
     */
    private Uri uri;
    /**
     * image_layout and image_chat preview a pending image; the reference views below preview the
     * message being replied to.
     */
    private ImageView image_chat;
    private RelativeLayout image_layout, referenceTextParentLl,pinLayoutRl;
    private ImageView reference_image;
    private TextView referenceText;
    private TextView referenceTextUserName;
    /**
     * Index into messagesList of the message being replied to; -1 means no reply. It is set by the
     * swipe handler and reset by hideKeyBoard.
     */
    private int quotedPosition = -1;
    /**
     * Set true once a picker returns a file and then passed into every Messages built by
     * uploadFromFile.
     */
    private boolean isFileSharedFromChat = false;
    private SocialAutoCompleteTextView caption_et;
    /**
     * Adapter position last deleted or pin-toggled; onChildRemoved removes the row at this
     * position from messagesList.
     */
    private int selectedPosition = -1;
    /**
     * Prefix of the database node, derived in onCreate from the unique student id.
     */
    private String chatUniqueId = "";
    /**
     * From the "OnlyForAdmin" extra. When true, the listeners keep only the user's own messages
     * and those whose Username equals "admin" ignoring case.
     */
    private boolean groupChatModes;
    /**
     * From the "isAdmin" extra. Admins may post links, and the flag is passed to the adapter and
     * to PinnedChatActivity.
     */
    private boolean isAdmin;
    private ChatPlayerViewModel chatPlayerViewModel;
    /**
     * The value listener registered by loadDataFromNextPage, kept here so onDestroy can remove it.
     */
    private ValueEventListener emptyChatListener;

    /**
     * Keeps messagesList in step with the chat node by adding active messages, replacing changed
     * ones by chatkey and dropping the selected row on removal. Database callbacks arrive on the
     * main thread after onCreate returns, so mMessageAdapter already exists when they run.
     */
    ChildEventListener childEventListener = new ChildEventListener() {

        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            // The first child event after a send ends the sending indicator raised by writeNewPost
            // or uploadFileOnServer.
            sending_message.setVisibility(View.GONE);
            // A snapshot that maps to null is ignored entirely, including the scroll and refresh
            // below.
            Messages chat = dataSnapshot.getValue(Messages.class);
            if (chat != null) {
                try {
                    // Inactive messages are skipped on arrival, so they never enter the list
                    // through this callback.
                    if (chat.Isactive) {
                        // The snapshot key is copied onto the message; later updates, deletes,
                        // pins and quotes address the message by this chatkey.
                        chat.chatkey = dataSnapshot.getKey();
                        // Group mode example: a message from another user whose Username is
                        // "Admin" is kept as type 2 or 4, while a message from any other non-admin
                        // user is dropped.
                        if (groupChatModes) {
                            if (chat.User_Id.equals(SessionManager.getInstance(ForumChatPlayerActivity.this).getUserName())) {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_USER_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_USER_MESSAGE;
                                }
                                messagesList.add(chat);
                            } else {
                                if (chat.Username.equalsIgnoreCase("admin")) {
                                    if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                        chat.user_type = VIEW_TYPE_FRIEND_AUDIO;
                                    } else {
                                        chat.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                    }
                                    messagesList.add(chat);
                                }
                            }
                        } else {
                            // Outside group mode every active message is kept, own ones as type 1
                            // or 3 and all others as 2 or 4.
                            if (chat.User_Id.equals(SessionManager.getInstance(ForumChatPlayerActivity.this).getUserName())) {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_USER_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_USER_MESSAGE;
                                }
                            } else {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_FRIEND_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                }
                            }
                            messagesList.add(chat);
                        }
                    }

                    // Keeps the newest row in view after each event, including events whose
                    // snapshot was skipped.
                    if (messagesList.size() > 0) {
                        mMessagesList.scrollToPosition(messagesList.size() - 1);
                    }
                    mMessageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            Messages chat = dataSnapshot.getValue(Messages.class);
            try {
                if (chat != null && chat.Username != null && !chat.Username.isEmpty()) {
                    chat.chatkey = dataSnapshot.getKey();
                    // An active message is reclassified with the same own/other and audio rules as
                    // in onChildAdded before it replaces the old entry.
                    if (chat.Isactive) {
                        if (groupChatModes) {
                            if (chat.User_Id.equals(SessionManager.getInstance(ForumChatPlayerActivity.this).getUserName())) {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_USER_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_USER_MESSAGE;
                                }
                            } else {
                                if (chat.Username.equalsIgnoreCase("admin")) {
                                    if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                        chat.user_type = VIEW_TYPE_FRIEND_AUDIO;
                                    } else {
                                        chat.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                    }
                                }
                            }
                        } else {
                            if (chat.User_Id.equals(SessionManager.getInstance(ForumChatPlayerActivity.this).getUserName())) {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_USER_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_USER_MESSAGE;
                                }
                            } else {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_FRIEND_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                }
                            }
                        }
                    }
                    // Replaces every list entry with the same chatkey. A message that became
                    // inactive, for example through the delete callback, is not reclassified and
                    // inherits the row type its old entry had.
                    for (int i = 0; i < messagesList.size(); i++) {
                        if (messagesList.get(i).chatkey.equals(chat.chatkey)) {
                            if (!chat.Isactive) chat.user_type = messagesList.get(i).user_type;
                            messagesList.set(i, chat);
                        }
                    }
                    mMessageAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            Messages chat = dataSnapshot.getValue(Messages.class);
            try {
                if (chat != null && chat.chatkey != null && !chat.chatkey.isEmpty()) {
                    // The row to drop is taken from selectedPosition, which the adapter's delete
                    // or pin callback sets, and not from the snapshot key; at -1 nothing is
                    // removed.
                    if (selectedPosition != -1) {
                        messagesList.remove(selectedPosition);
                        mMessageAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            // A cancelled listen only hides the progress bar; the list keeps whatever it already
            // holds.
            progress_bar.setVisibility(View.GONE);
        }
    };

    /**
     * Mirrors the "pin" child of the chat node into pinMessagesList and the pinned banner; changes
     * to existing pins are not handled.
     */
    ChildEventListener pinEventListener = new ChildEventListener() {

        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            Messages chat = dataSnapshot.getValue(Messages.class);
            if (chat != null) {
                try {
                    if (chat.Isactive) {
                        // Pins are classified with the same rules as chat messages, and group mode
                        // keeps only the user's own pins and those from "admin".
                        chat.chatkey = dataSnapshot.getKey();
                        if (groupChatModes) {
                            if (chat.User_Id.equals(SessionManager.getInstance(ForumChatPlayerActivity.this).getUserName())) {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_USER_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_USER_MESSAGE;
                                }
                                pinMessagesList.add(chat);
                            } else {
                                if (chat.Username.equalsIgnoreCase("admin")) {
                                    if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                        chat.user_type = VIEW_TYPE_FRIEND_AUDIO;
                                    } else {
                                        chat.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                    }
                                    pinMessagesList.add(chat);
                                }
                            }
                        } else {
                            if (chat.User_Id.equals(SessionManager.getInstance(ForumChatPlayerActivity.this).getUserName())) {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_USER_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_USER_MESSAGE;
                                }
                            } else {
                                if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                    chat.user_type = VIEW_TYPE_FRIEND_AUDIO;
                                } else {
                                    chat.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                }
                            }
                            pinMessagesList.add(chat);
                        }
                    }

                    // Banner title is the last pinned message's Username. The body reads "Audio
                    // pinned" when the added message is audio, "Photo pinned" when it has a
                    // postimage, and otherwise shows the last pinned message text.
                    if (pinMessagesList.size() > 0) {
                        pinLayoutRl.setVisibility(View.VISIBLE);
                        TextView textView=findViewById(R.id.pinned_message_static_tv);
                        textView.setText(pinMessagesList.get(pinMessagesList.size() - 1).Username);

                        if (chat.user_type == VIEW_TYPE_USER_AUDIO || chat.user_type == VIEW_TYPE_FRIEND_AUDIO)
                            pinnedMessageTv.setText("Audio pinned");
                        else {
                            if (chat.postimage != null && !chat.postimage.isEmpty()) {
                                pinnedMessageTv.setText("Photo pinned");
                            } else {
                                pinnedMessageTv.setText(pinMessagesList.get(pinMessagesList.size() - 1).message);
                            }
                        }
                    } else {
                       pinLayoutRl.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
            Messages chat = dataSnapshot.getValue(Messages.class);
            try {
                if (chat != null && chat.Username != null && !chat.Username.isEmpty()) {

                    if (pinMessagesList != null) {
                        if (chat.Isactive) {
                            chat.chatkey = dataSnapshot.getKey();
                            if (groupChatModes) {
                                if (chat.User_Id.equals(SessionManager.getInstance(ForumChatPlayerActivity.this).getUserName())) {
                                    if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                        chat.user_type = VIEW_TYPE_USER_AUDIO;
                                    } else {
                                        chat.user_type = VIEW_TYPE_USER_MESSAGE;
                                    }
                                } else {
                                    if (chat.Username.equalsIgnoreCase("admin")) {
                                        if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                            chat.user_type = VIEW_TYPE_FRIEND_AUDIO;
                                        } else {
                                            chat.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                        }
                                    }
                                }
                            } else {
                                if (chat.User_Id.equals(SessionManager.getInstance(ForumChatPlayerActivity.this).getUserName())) {
                                    if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                        chat.user_type = VIEW_TYPE_USER_AUDIO;
                                    } else {
                                        chat.user_type = VIEW_TYPE_USER_MESSAGE;
                                    }
                                } else {
                                    if (chat.Filepath != null && !chat.Filepath.isEmpty()) {
                                        chat.user_type = VIEW_TYPE_FRIEND_AUDIO;
                                    } else {
                                        chat.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                    }
                                }
                            }
                        }

                        // Drops entries whose chatkey matches the removed snapshot, then rebuilds
                        // the banner from the new last element, or hides the banner when no pins
                        // remain.
                        for (int i = 0; i < pinMessagesList.size(); i++) {
                            if (pinMessagesList.get(i).chatkey.equals(chat.chatkey)) {
                                pinMessagesList.remove(i);
                            }
                        }

                        if (pinMessagesList.size() > 0) {
                            pinLayoutRl.setVisibility(View.VISIBLE);
                            TextView textView = findViewById(R.id.pinned_message_static_tv);
                            textView.setText(pinMessagesList.get(pinMessagesList.size() - 1).Username);

                            if (pinMessagesList.get(pinMessagesList.size() - 1).user_type == VIEW_TYPE_USER_AUDIO || pinMessagesList.get(pinMessagesList.size() - 1).user_type == VIEW_TYPE_FRIEND_AUDIO)
                                pinnedMessageTv.setText("Audio pinned");
                            else {
                                if (pinMessagesList.get(pinMessagesList.size() - 1).postimage != null && !pinMessagesList.get(pinMessagesList.size() - 1).postimage.isEmpty()) {
                                    pinnedMessageTv.setText("Photo pinned");
                                } else {
                                    pinnedMessageTv.setText(pinMessagesList.get(pinMessagesList.size() - 1).message);
                                }
                            }
                        } else {
                            pinLayoutRl.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.activity_forum_chat_player);
        String uniqueStudentId = SessionManager.getInstance(this).getUniqueStudentId();
        // Node prefix example: a unique student id of "12-345" gives "12_", an id without a dash
        // gives "1_", and with contentId 7 the chat then lives at node "12_7".
        if (uniqueStudentId.contains("-")) {
            chatUniqueId = uniqueStudentId.split("-")[0] + "_";
        } else {
            chatUniqueId = "1_";
        }
        referenceText = findViewById(R.id.referece_text);
        pinLayoutRl = findViewById(R.id.pin_layout_rl);
        referenceTextUserName = findViewById(R.id.referece_text_user_name);
        reference_image = findViewById(R.id.reference_image);
        chatPlayerViewModel =
                ViewModelProviders.of(this).get(ChatPlayerViewModel.class);
        referenceTextParentLl = findViewById(R.id.referece_text_parent_ll);
        image_layout = findViewById(R.id.image_layout);
        sending_message = findViewById(R.id.sending_message);

        pinnedMessageTv = findViewById(R.id.pinned_message_tv);
        image_chat = findViewById(R.id.image_chat);
        ImageView submit_chat_img = findViewById(R.id.submit_chat_for_img);
        caption_et = findViewById(R.id.caption_et);
        ImageView cancel_buton = findViewById(R.id.cancel_buton);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        progress_bar = findViewById(R.id.progress_bar);
        setSupportActionBar(toolbar);
        chatBox = findViewById(R.id.chat_box);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        getSupportActionBar().setIcon(R.drawable.noticication_circle);
        messagesList = new ArrayList<>();
        pinMessagesList = new ArrayList<>();

        myRef = FirebaseDatabase.getInstance().getReference();
        sessionManager = SessionManager.getInstance(this);
        View layout = findViewById(R.id.layout_chat);
        // Read before setUpExtra and before the listeners, which all build their paths from it.
        contentId = getIntent().getIntExtra("contentId", 0);
        // Must follow the lookups of image_layout and image_chat above, because a shared-in
        // "extra" is shown in the image preview at once.
        setUpExtra();
        // Cancelling the preview clears uri, so submit_chat_img refuses to send until a new image
        // is picked.
        cancel_buton.setOnClickListener(view -> {
            image_layout.setVisibility(View.GONE);
            image_chat.setImageBitmap(null);
            caption_et.setText("");
            uri = null;
        });

        // The menu button reuses the banner click, which opens PinnedChatActivity with contentId
        // and isAdmin.
        findViewById(R.id.all_ib_pin_menu).setOnClickListener(view -> pinLayoutRl.performClick());

        pinLayoutRl.setOnClickListener(view -> {
            Intent intent=new Intent(this, PinnedChatActivity.class);
            intent.putExtra("contentId",contentId);
            intent.putExtra("isAdmin",isAdmin);
            startActivity(intent);
        });

        // When the view model publishes the group's users, both text fields get a mention adapter
        // holding each student name; a null list leaves mentions off.
        chatPlayerViewModel.chatUserListMutableLiveData.observe(this, chatUserItems -> {
            if (chatUserItems != null) {
                chatBox.setMentionEnabled(true);
                ArrayAdapter<Mention> mMentionAdapter = new MentionArrayAdapter<>(this);
                for (int i = 0; i < chatUserItems.size(); i++) {
                    mMentionAdapter.add(new Mention(chatUserItems.get(i).getStudentName()));
                }
                chatBox.setMentionAdapter(mMentionAdapter);
                caption_et.setMentionAdapter(mMentionAdapter);
            }
        });
        // Starts the load whose result the observer above consumes.
        chatPlayerViewModel.getUserListByGroupId(contentId);

        // The keyboard request is posted to run after this focus callback returns, and only while
        // the field is enabled and focusable.
        chatBox.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && chatBox.isEnabled() && chatBox.isFocusable()) {
                chatBox.post(() -> ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(chatBox, InputMethodManager.SHOW_IMPLICIT));
            }
        });
        caption_et.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && caption_et.isEnabled() && caption_et.isFocusable()) {
                caption_et.post(() -> ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(caption_et, InputMethodManager.SHOW_IMPLICIT));
            }
        });
        // Sends the previewed image with the caption as its message text. Without a uri it shows
        // only a toast and keeps the preview open.
        submit_chat_img.setOnClickListener(view -> {
            if (uri != null) {
                uploadFromFile(caption_et.getText().toString());
                image_layout.setVisibility(View.GONE);
                image_chat.setImageBitmap(null);
                caption_et.setText("");
            } else {
                Toast.makeText(ForumChatPlayerActivity.this, "Attach a image or cancel this.", Toast.LENGTH_LONG).show();
            }
        });
        // Stores 0 as this group's chat count and records this group as the open chat window;
        // onDestroy sets the window status back to -1.
        SessionManager.getInstance(this).setChatCountByGroup(contentId + "", 0);
        MainApplication.getInstance().setChatWindowStatus(contentId);
        String name = getIntent().getStringExtra("groupname");
        getSupportActionBar().setTitle("  " + name);
        boolean isChatEnable = getIntent().getBooleanExtra("EnableChat", false);
        mMessagesList = findViewById(R.id.chat_list);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(ForumChatPlayerActivity.this);
        // Stacking from the end anchors short conversations at the bottom, next to the input.
        layoutManagers.setStackFromEnd(true);
        mMessagesList.setLayoutManager(layoutManagers);
        groupChatModes = getIntent().getBooleanExtra("OnlyForAdmin", false);
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        boolean isFromNotif = getIntent().getBooleanExtra("isFromNotif", false);
        // A launch from a notification turns the chat on even when "EnableChat" is false.
        if (isFromNotif) {
            isChatEnable = true;
        }
        // With the chat disabled no listeners are registered and the input layout is hidden.
        if (isChatEnable) {
            progress_bar.setVisibility(View.VISIBLE);
            // keepSynced keeps the local cache of this node current, even while no listener is
            // attached to it.
            FirebaseDatabase.getInstance().getReference(chatUniqueId + contentId).keepSynced(true);
            myRef.child(chatUniqueId + contentId).limitToLast(MAX_COUNT).addChildEventListener(childEventListener);
            // Pins are read in key order. Each pin is stored under the pinned message's chatkey,
            // so the last element belongs to the latest pinned message, not to the most recent pin
            // action.
            myRef.child(chatUniqueId + contentId).child("pin").orderByKey().addChildEventListener(pinEventListener);
            loadDataFromNextPage();
            // Directory for recordings and downloads; it is assigned only on this branch.
            file = CommonUtils.getChatAudioFilePath(ForumChatPlayerActivity.this);
        } else {
            layout.setVisibility(View.GONE);
        }

        // Only a release over the right padding area clears the quote. With a width of 300 and a
        // total right padding of 48, a release at x 260 cancels and one at x 200 does nothing.
        // Every event is consumed.
        referenceTextUserName.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getX() >= (referenceTextUserName.getWidth() - referenceTextUserName.getTotalPaddingRight())) {
                    hideKeyBoard();
                }
            }
            return true;
        });

        recording_time = findViewById(R.id.recording_time);
        ImageView submit_chat = findViewById(R.id.submit_chat);
        // With an empty box the send button acts as a hold-to-record control. Returning true on
        // ACTION_DOWN and ACTION_UP consumes those events, so the click listener below does not
        // fire. With text present this returns false, and the click sends the text.
        submit_chat.setOnTouchListener((view, motionEvent) -> {
            // Resets the adapter's static highlight on every touch of the send button.
            ForumMessageAdapter.highlightQuoted = -1;
            if (chatBox.getText().toString().trim().isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Without the permission, the touch only requests it under code 103 and then
                    // falls through to return false.
                    if (!checkAudioPermission()) {
                        String[] permissions = {android.Manifest.permission.RECORD_AUDIO};
                        super.requestAppPermissions(permissions, 103);
                    } else {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            recording_time.setVisibility(View.VISIBLE);
                            // DOWN resets the counter, then starts the time display, the
                            // one-second timer and finally the recorder.
                            count = 0;
                            recording_time.setText("00:00");
                            recordingTimer();
                            chatBox.setHint("");
                            chatBox.clearFocus();
                            startRecorder();
                            return true;
                        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            // timer exists only because recordingTimer ran on the matching
                            // ACTION_DOWN, so DOWN and UP must stay paired in this branch.
                            timer.cancel();
                            recording_time.clearAnimation();
                            recording_time.setVisibility(View.GONE);
                            chatBox.setHint("Type a message");
                            chatBox.requestFocus();
                            // stopRecorder runs after the timer is cancelled, so count is final
                            // when it chooses between discard and upload.
                            stopRecorder();
                            return true;
                        }
                    }
                } else {
                    // Below API 23 permissions are granted at install, so recording starts without
                    // a check.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        recording_time.setVisibility(View.VISIBLE);
                        count = 0;
                        recording_time.setText("00:00");
                        recordingTimer();

                        chatBox.setHint("");
                        chatBox.clearFocus();
                        startRecorder();
                        return true;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        timer.cancel();
                        recording_time.clearAnimation();
                        recording_time.setVisibility(View.GONE);
                        chatBox.setHint("Type a message");
                        chatBox.requestFocus();

                        stopRecorder();
                        return true;
                    }
                }
            }
            return false;
        });


        // An image committed by the keyboard is uploaded straight away as an image with an empty
        // message text, skipping the preview.
        chatBox.setKeyBoardInputCallbackListener(new SocialAutoCompleteTextView.KeyBoardInputCallbackListener() {
            @Override
            public void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
                try {
                    DocumentFile documentFile = DocumentFile.fromSingleUri(ForumChatPlayerActivity.this, inputContentInfo.getContentUri());
                    if (documentFile != null) {
                        uri = inputContentInfo.getContentUri();
                        FILE_TYPE = FILE_TYPE_IMAGE;
                        uploadFromFile("");
                    } else {
                        Toast.makeText(ForumChatPlayerActivity.this, "Not Able to parse image", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    if (inputContentInfo.getLinkUri() == null) {
                        Toast.makeText(ForumChatPlayerActivity.this, "Not Able to parse image", Toast.LENGTH_LONG).show();
                    } else {
                        DocumentFile documentFile = DocumentFile.fromSingleUri(ForumChatPlayerActivity.this, inputContentInfo.getLinkUri());
                        if (documentFile != null) {
                            uri = inputContentInfo.getContentUri();
                            FILE_TYPE = FILE_TYPE_IMAGE;
                            uploadFromFile("");
                        }
                    }
                    ex.printStackTrace();
                }
            }
        });

        chatBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, int i, final int j, int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // Switches the button icon, showing send while there is text and the microphone
                // when the box is empty; the text also decides whether the touch listener records.
                if (charSequence.length() != 0) {
                    submit_chat.setImageDrawable(ContextCompat.getDrawable(ForumChatPlayerActivity.this, R.drawable.send_60));

                    if (!isAdmin) {
                        if (chatBox.getText().toString().toLowerCase().contains("www.") || chatBox.getText().toString().toLowerCase().contains("http")) {
                            chatBox.setText("");
                            Toast.makeText(ForumChatPlayerActivity.this, "can't post link in this group", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    submit_chat.setImageDrawable(getResources().getDrawable(R.drawable.ic_mic_black_24dp));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        caption_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, int i, final int j, int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

                // Same link rule for the image caption, again with admins exempt.
                if (!isAdmin) {
                    if (caption_et.getText().toString().toLowerCase().contains("www.") || caption_et.getText().toString().toLowerCase().contains("http")) {
                        caption_et.setText("");
                        Toast.makeText(ForumChatPlayerActivity.this, "can't post link in this group", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        findViewById(R.id.attachment).setOnClickListener(view -> {
            selectImage();
        });

        // Four cases, chosen by the quoted message: no quote, a 102 document, a 104 document, or
        // anything else. A reply copies the quoted Username, message, User_Id, chatkey and
        // postimage. Replies to documents take the document's FileType, and all other posts use
        // FILE_TYPE_MESSAGE.
        submit_chat.setOnClickListener(view -> {
            if (!chatBox.getText().toString().isEmpty()) {
                if (quotedPosition == -1) {
                    writeNewPost(chatBox.getText().toString(), System.currentTimeMillis(), sessionManager.getBatchId(), sessionManager.getStudentName(), sessionManager.getUserName(),
                            sessionManager.getStudentImage(), "", "", FILE_TYPE_MESSAGE, "", "", "", "", "", "",
                            false);
                } else if (messagesList.get(quotedPosition).FileType == 102) {
                    writeNewPost(chatBox.getText().toString(), System.currentTimeMillis(), sessionManager.getBatchId(), sessionManager.getStudentName(), sessionManager.getUserName(),
                            sessionManager.getStudentImage(), "", "", 102, messagesList.get(quotedPosition).Username, messagesList.get(quotedPosition).message, messagesList.get(quotedPosition).User_Id, messagesList.get(quotedPosition).chatkey, "", messagesList.get(quotedPosition).postimage,
                            false);
                } else if (messagesList.get(quotedPosition).FileType == 104) {
                    writeNewPost(chatBox.getText().toString(), System.currentTimeMillis(), sessionManager.getBatchId(), sessionManager.getStudentName(), sessionManager.getUserName(),
                            sessionManager.getStudentImage(), "", "", 104, messagesList.get(quotedPosition).Username, messagesList.get(quotedPosition).message, messagesList.get(quotedPosition).User_Id, messagesList.get(quotedPosition).chatkey, "", messagesList.get(quotedPosition).postimage,
                            false);
                } else {
                    writeNewPost(chatBox.getText().toString(), System.currentTimeMillis(), sessionManager.getBatchId(), sessionManager.getStudentName(), sessionManager.getUserName(),
                            sessionManager.getStudentImage(), "", "", FILE_TYPE_MESSAGE, messagesList.get(quotedPosition).Username, messagesList.get(quotedPosition).message, messagesList.get(quotedPosition).User_Id, messagesList.get(quotedPosition).chatkey, "", messagesList.get(quotedPosition).postimage,
                            false);
                }
                // writeNewPost has already cleared the quote; emptying the box also flips the icon
                // back to the microphone.
                chatBox.setText("");
            }
        });

        // Adapter callbacks, in order: a download or delete request by position, a record-audio
        // permission request, item selection and profile taps, and a pin toggle.
        mMessageAdapter = new ForumMessageAdapter(isAdmin, false, this, messagesList, (pos, isDownload) -> {

            // Downloads use the message's Filepath as the storage URL and its FileName as the
            // local name.
            if (isDownload) {
                downloadFileFromServer(messagesList.get(pos).Filepath, messagesList.get(pos).FileName);
            } else {
                // Delete is soft. The message is marked inactive, its text is replaced and its
                // quote, image and pin fields are emptied. Its pin entry is removed and the map is
                // written over the message node. onChildChanged then swaps in the inactive copy
                // with its old row type. A local copy of its file is deleted only when the name
                // resolves inside the chat directory.
                Messages messages = messagesList.get(pos);
                messages.Isactive = false;
                messages.message = "This message is deleted";
                messages.quotedImage = "";
                messages.quoted_userId = "";
                messages.quoted_user = "";
                messages.quoted_message = "";
                messages.quoted_user_chatkey = "";
                messages.postimage = "";
                messages.isMessagePinned = false;
                messagesList.get(pos).isMessagePinned = false;
                Map<String, Object> chatMap = messages.toMap();
                myRef.child(chatUniqueId + contentId).child("pin").child(messagesList.get(pos).chatkey).removeValue();
                myRef.child(chatUniqueId + contentId).child(messagesList.get(pos).chatkey).updateChildren(chatMap);
                File file = resolveChatFile(messagesList.get(pos).FileName);
                if (file != null && file.exists()) {
                    file.delete();
                }
            }
            // Stored for onChildRemoved, which removes the row at this position.
            selectedPosition = pos;
        }, (context) -> ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, MY_PERMISSIONS_REQUEST_RECORD_AUDIO),
                new FilterListItemSelectedForChat() {
            @Override
            public void ItemSelected(String chatKey) {
                if (messagesList != null && messagesList.size() > 0) {
                    if (chatKey != null && !chatKey.isEmpty()) {
                        for (int i = 0; i < messagesList.size(); i++) {
                            if (chatKey.equals(messagesList.get(i).chatkey)) {
                                mMessagesList.scrollToPosition(i);
                                mMessageAdapter.notifyDataset(i);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onProfileClicked(String userName,String imageUrl) {
                // Opens a bottom-sheet profile for the tapped user name and image.
                BottomSheetDialogFragmentProfile dialogFragmentProfile=new BottomSheetDialogFragmentProfile(userName,imageUrl);
                dialogFragmentProfile.show(getSupportFragmentManager(),"BottomSheet");
            }
        }, String.valueOf(contentId), (messages, pos) -> {
            // Pin toggle. Unpinning clears the flag on the message node and deletes its entry
            // under "pin". Pinning writes the whole message map under "pin", keyed by its chatkey,
            // and then sets the flag on the message node. The local flag is flipped before either
            // write.
            selectedPosition = pos;
            if (messages.isMessagePinned) {
                messages.isMessagePinned = false;
                myRef.child(chatUniqueId + contentId).child(messages.chatkey).child("isMessagePinned").setValue(false);
                myRef.child(chatUniqueId + contentId).child("pin").child(messages.chatkey).removeValue();
            } else {
                messages.isMessagePinned = true;
                Map<String, Object> chatMap = messages.toMap();
                myRef.child(chatUniqueId + contentId).child("pin").child(messages.chatkey).setValue(chatMap).addOnSuccessListener(aVoid -> {

                }).addOnFailureListener(Throwable::printStackTrace);
                myRef.child(chatUniqueId + contentId).child(messages.chatkey).child("isMessagePinned").setValue(true);
            }
        });

        mMessagesList.setAdapter(mMessageAdapter);

        // A swipe on a row makes it the reply target and shows its preview above the input. The
        // preview stays until a send or a release on its close area.
        MessageSwipeController messageSwipeController = new MessageSwipeController(this, pos -> {
            try {
                this.quotedPosition = pos;
                showQuotedMessage(messagesList.get(pos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(messageSwipeController);
        itemTouchHelper.attachToRecyclerView(mMessagesList);
    }

    /**
     * Attaches a value listener to the last five keys of the node only to learn whether the chat
     * is empty. Zero children shows a centered toast, and any result hides the progress bar. The
     * listener stays attached until onDestroy, so it fires again on each change in that window.
     */
    private void loadDataFromNextPage() {
        try {
            progress_bar.setVisibility(View.VISIBLE);
            myRef.child(chatUniqueId + contentId).orderByKey().limitToLast(5).addValueEventListener(emptyChatListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.getChildrenCount() < 1) {
                        Toast toast = Toast.makeText(ForumChatPlayerActivity.this, "No message yet in this group", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    progress_bar.setVisibility(View.GONE);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the reply preview from the quoted message and raises the keyboard on chatBox. The 45
     * by 45 thumbnail is a fixed icon for FileType 102 or 104 and the postimage URL otherwise;
     * without a postimage it is hidden.
     */
    private void showQuotedMessage(Messages quotedMessage) {
        try {
            chatBox.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(chatBox, InputMethodManager.SHOW_IMPLICIT);
            referenceTextParentLl.setVisibility(View.VISIBLE);
            referenceText.setText(quotedMessage.message);
            referenceTextUserName.setText(quotedMessage.Username);
            if (quotedMessage.postimage != null && !quotedMessage.postimage.isEmpty()) {
                reference_image.setVisibility(View.VISIBLE);
                if (quotedMessage.FileType == 102) {
                    Glide.with(this).load(R.drawable.pdf_icon).override(45, 45).centerCrop().into(reference_image);
                } else if (quotedMessage.FileType == 104) {
                    Glide.with(this).load(R.drawable.word_icon).override(45, 45).centerCrop().into(reference_image);
                } else {
                    Glide.with(this).load(quotedMessage.postimage).override(45, 45).centerCrop().into(reference_image);
                }
            } else {
                reference_image.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops the quoted message and hides its preview. It does not hide the soft keyboard.
     */
    private void hideKeyBoard() {
        quotedPosition = -1;
        referenceTextParentLl.setVisibility(View.GONE);
        referenceText.setText("");
        referenceTextUserName.setText("");
    }

    private boolean checkAudioPermission() {
        // Checks RECORD_AUDIO for this process or its caller; only PERMISSION_GRANTED counts as
        // granted.
        int result = checkCallingOrSelfPermission(android.Manifest.permission.RECORD_AUDIO);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Request code used by the adapter's permission callback and handled in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 9976;

    /**
     * Builds an active, unpinned Messages from the given fields and writes its map under a fresh
     * push key of the chat node. messagesList is not changed here; the post enters it through
     * onChildAdded. The method also reports the file type and quoted image to the view model,
     * shows the sending label and clears the reply preview. Without a key nothing is written, and
     * a failed write is only logged.
     */
    private void writeNewPost(String message, long time, String group, String student_name, String user_id, String student_image, String filenameurl, String filenamedifference, int filetype, String quoted_user, String quoted_message, String quoted_userid, String quoted_user_chatkey, String quotedmessageImage, String postimage, boolean isFileSharedFromChat) {
        chatPlayerViewModel.getUpdateChat(contentId,filetype,quotedmessageImage);
        String key = myRef.child(chatUniqueId + contentId).push().getKey();
        Messages messagePost = new Messages(message, time, true, group, student_name, user_id, student_image, filenameurl, filenamedifference, filetype, quoted_user, quoted_message, quoted_userid, quoted_user_chatkey, quotedmessageImage, postimage, false, isFileSharedFromChat);
        Map<String, Object> chatMap = messagePost.toMap();
        sending_message.setVisibility(View.VISIBLE);
        hideKeyBoard();
        if (key != null) {
            myRef.child(chatUniqueId + contentId).child(key).setValue(chatMap).addOnSuccessListener(aVoid -> {

            }).addOnFailureListener(Throwable::printStackTrace);
        }
    }

    /**
     * Starts the blinking time label and records microphone audio as AAC into a new file under the
     * chat directory. If prepare or start throws IOException, the recorder is released and set to
     * null, so the following stopRecorder does nothing.
     */
    private void startRecorder() {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        // Reverse repeat fades the label out and back in until clearAnimation runs on release.
        anim.setRepeatMode(Animation.REVERSE);
        recording_time.startAnimation(anim);

        recordFile = new File(file, chatUniqueId + contentId + "_" + System.currentTimeMillis());
        mediaRecorder = new MediaRecorder();
        // MediaRecorder requires this order: source, then output format, then encoder and output
        // file, all before prepare and start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(recordFile.toString());

        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
        }

    }

    /**
     * stop can throw a RuntimeException when almost nothing was captured, and finally releases the
     * recorder either way. A clip shorter than one timer tick (count 0) is deleted with a hint;
     * any longer clip is uploaded.
     */
    private void stopRecorder() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException stopException) {
                stopException.printStackTrace();
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }

            if (count < 1) {
                if (recordFile != null && recordFile.exists()) {
                    recordFile.delete();
                }
                Toast.makeText(this, "Hold to record, release to send", Toast.LENGTH_SHORT).show();
            } else {
                uploadFileOnServer();
            }
        }
    }

    /**
     * Uploads recordFile as "audio/mpeg" to the storage folder named after the chat node, under
     * the file's own name, and then asks for its download URL. On success it posts an audio
     * message with that URL and the file name. The reply target is read from quotedPosition when
     * the upload completes, not when recording stopped. A failed upload posts nothing.
     */
    private void uploadFileOnServer() {
        // Uploads use this explicitly named bucket, while downloads resolve their bucket from the
        // stored URL.
        FirebaseStorage storage = FirebaseStorage.getInstance("gs://storage-bucket.example");
        Uri uri = Uri.fromFile(new File(recordFile.getAbsolutePath()));
        sending_message.setVisibility(View.VISIBLE);
        StorageMetadata metadata = new StorageMetadata.Builder()
                .setContentType("audio/mpeg")
                .build();

        StorageReference storageRef = storage.getReference();
        // Object path example: node "12_7" and file "12_7_<millis>" give the object
        // 12_7/12_7_<millis>.
        final StorageReference audioRef = storageRef.child(chatUniqueId + contentId).child(Objects.requireNonNull(uri.getLastPathSegment()));
        UploadTask uploadTask = audioRef.putFile(uri, metadata);

        // Rethrowing the upload error skips the URL request and passes the failure on to the
        // completion listener.
        Task<Uri> urlTask = uploadTask.continueWithTask(task -> {
            if (!task.isSuccessful()) {
                throw Objects.requireNonNull(task.getException());
            }
            return audioRef.getDownloadUrl();
        }).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Uri downloadUri = task.getResult();
                if (quotedPosition == -1) {
                    writeNewPost("Audio Upload", System.currentTimeMillis(), sessionManager.getBatchId(), sessionManager.getStudentName(), sessionManager.getUserName(),
                            sessionManager.getStudentImage(), downloadUri + "", uri.getLastPathSegment(), FILE_TYPE_AUDIO, "", "", "", "", "", "",
                            false);
                } else
                    writeNewPost("Audio Upload", System.currentTimeMillis(), sessionManager.getBatchId(), sessionManager.getStudentName(), sessionManager.getUserName(), sessionManager.getStudentImage(), downloadUri + "",
                            uri.getLastPathSegment(), FILE_TYPE_AUDIO, messagesList.get(quotedPosition).Username, messagesList.get(quotedPosition).message, messagesList.get(quotedPosition).User_Id, messagesList.get(quotedPosition).chatkey, "", messagesList.get(quotedPosition).postimage,
                            false);
            }
        });
    }

    /**
     * Downloads the storage object at the given URL into the chat directory under filename,
     * showing a spinner dialog meanwhile. A name that does not resolve inside that directory stops
     * with a failure toast before any request is made. Success refreshes the adapter, and failure
     * deletes the partial file. Exceptions while starting, such as a malformed URL, are only
     * logged.
     */
    private void downloadFileFromServer(String filepath, String filename) {
        try {
            FirebaseStorage mStorage = FirebaseStorage.getInstance();

            StorageReference storageRef = mStorage.getReferenceFromUrl(filepath);
            File localFile = resolveChatFile(filename);
            if (localFile == null) {
                Toast.makeText(ForumChatPlayerActivity.this, "Downloading Failed", Toast.LENGTH_LONG).show();
                return;
            }
            ProgressDialog fileDownloader = new ProgressDialog(this);
            fileDownloader.setMessage("Downloading Please Wait!");
            fileDownloader.setIndeterminate(true);
            fileDownloader.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            fileDownloader.show();

            storageRef.getFile(localFile).addOnSuccessListener(taskSnapshot -> {
                if (fileDownloader.isShowing())
                    fileDownloader.dismiss();
                Toast.makeText(ForumChatPlayerActivity.this, "File Downloaded", Toast.LENGTH_LONG).show();
                if (mMessageAdapter != null) {
                    mMessageAdapter.notifyDataSetChanged();
                }
            }).addOnFailureListener(exception -> {
                if (fileDownloader.isShowing())
                    fileDownloader.dismiss();
                Toast.makeText(ForumChatPlayerActivity.this, "Downloading Failed", Toast.LENGTH_LONG).show();
                if (localFile.exists()) {
                    localFile.delete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the canonical file for name under the canonical chat directory, or null when it
     * would land anywhere else. With directory /data/chat, "a.m4a" gives /data/chat/a.m4a, while
     * "../x" canonicalizes to /data/x, fails the prefix test and yields null. Adding the separator
     * to the prefix keeps a sibling such as /data/chat2 out, and a name resolving to the directory
     * itself also fails.
     */
    private File resolveChatFile(String name) {
        try {
            File base = file.getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            if (target.getPath().startsWith(base.getPath() + File.separator)) {
                return target;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Schedules a tick every second after a one-second delay. Each tick runs on the UI thread,
     * shows count as mm:ss and then increments it; at count 75 the label reads "01:15". The first
     * tick shows "00:00" and leaves count at 1.
     */
    private void recordingTimer() {
        timer = new java.util.Timer();

        timer.scheduleAtFixedRate(new java.util.TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    recording_time.setText(String.format(Locale.US, "%02d:%02d", count / 60, count % 60));
                    count++;
                });
            }

        }, 1000, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items get a checkbox action view and are checked from the stored push-notification
        // and mute states, so each menu invalidation rebuilds them from the stored values.
        getMenuInflater().inflate(R.menu.menu_adda, menu);
        MenuItem settingItem = menu.findItem(R.id.setting);
        settingItem.setActionView(R.layout.action_layout_checkbox);
        settingItem.setChecked(SessionManager.getInstance(this).getPushNotiState());

        MenuItem muteChatItem = menu.findItem(R.id.mute_chat);
        muteChatItem.setActionView(R.layout.action_layout_checkbox);
        muteChatItem.setChecked(SessionManager.getInstance(this).getPushNotiMuteState());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The setting and mute items store the opposite of their checked state and invalidate the
        // menu so it is rebuilt from the new value. After any item, a screen opened from a
        // notification starts BottomNavigationActivity and finishes.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.setting) {
            SessionManager.getInstance(ForumChatPlayerActivity.this).setPushNotiState(!item.isChecked());
            supportInvalidateOptionsMenu();
        }
        if (item.getItemId() == R.id.mute_chat) {
            SessionManager.getInstance(ForumChatPlayerActivity.this).setPushNotiMuteState(!item.isChecked());
            supportInvalidateOptionsMenu();
        }

        if (getIntent().getBooleanExtra("isFromNotif", false)) {
            startActivity(new Intent(this, BottomNavigationActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the adapter's request code 9976 is handled here; a denial or cancelled request
        // shows a hint to allow the permission from settings.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO: {
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Allow Permission from settings", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Left empty, so grants reported through this hook trigger nothing on this screen.
     */
    @Override
    public void onPermissionsGranted(int permissionCode, boolean granted) {
    }

    /**
     * Requests camera and storage permissions together. The picker opens only when both are
     * granted, a permanent denial of either offers the settings dialog instead, and the rationale
     * step simply continues the request.
     */
    private void selectImage() {
        try {
            Dexter.withActivity(this)
                    .withPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                showImagePickerOptions();
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showSettingsDialog();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ForumChatPlayerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each option opens ImagePickerActivity with an image_picker_option code. The two document
     * choices send 2 and 3 and return under REQUEST_DOCUMENT; the camera and gallery paths return
     * under REQUEST_IMAGE.
     */
    private void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(true, this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }

            @Override
            public void onDocumentSelected() {
                Intent intent = new Intent(ForumChatPlayerActivity.this, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", 2);
                startActivityForResult(intent, REQUEST_DOCUMENT);
            }

            @Override
            public void onWordDocumentSelected() {
                Intent intent = new Intent(ForumChatPlayerActivity.this, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", 3);
                startActivityForResult(intent, REQUEST_DOCUMENT);
            }
        });
    }

    /**
     * Sends picker option 10 with a locked 1:1 crop and a 720 by 720 pixel cap; the result arrives
     * in onActivityResult as REQUEST_IMAGE.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(ForumChatPlayerActivity.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 10);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Same crop and 720 by 720 cap as the camera path; only the picker option differs.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(ForumChatPlayerActivity.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 720);
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image result only fills the preview, and sending waits for submit_chat_img so a
        // caption can be added. The first FILE_TYPE assignment is overwritten by FILE_TYPE_IMAGE a
        // few lines later.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                FILE_TYPE = REQUEST_IMAGE;
                image_layout.setVisibility(View.VISIBLE);
                uri = data.getParcelableExtra("path");
                FILE_TYPE = FILE_TYPE_IMAGE;
                isFileSharedFromChat = true;
                Glide.with(this).load(uri.toString()).into(image_chat);
            }
        }

        // A document result uploads at once, with its display name as the message text. The type
        // is 102 when the extension for the MIME type contains "pdf" (application/pdf gives "pdf")
        // and 104 for any other extension. An unknown type leaves the extension null; the
        // resulting exception is caught and nothing is uploaded.
        if (requestCode == REQUEST_DOCUMENT) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    uri = data.getParcelableExtra("path");
                    String mimeType = getContentResolver().getType(uri);
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (extension.toLowerCase().contains("pdf")) {
                        FILE_TYPE = 102;
                    } else {
                        FILE_TYPE = 104;
                    }
                    DocumentFile documentFile = DocumentFile.fromSingleUri(ForumChatPlayerActivity.this, uri);
                    if (documentFile != null) {
                        String file_name = DocumentFile.fromSingleUri(ForumChatPlayerActivity.this, uri) != null ? DocumentFile.fromSingleUri(ForumChatPlayerActivity.this, uri).getName() : null;
                        isFileSharedFromChat = true;
                        uploadFromFile(file_name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Offered after a permanent denial; the positive button closes the dialog and opens this app's
     * details screen.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    private void openSettings() {
        // Targets this package's details page through a "package" URI.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 101);
    }

    /**
     * Builds the post for a picked or shared file, with file_name as its message text, the pending
     * FILE_TYPE and isFileSharedFromChat, plus the reply fields when quotedPosition is set. The
     * uri, post, chat prefix and contentId go to MyUploadService under the action "action_upload".
     * messagesList is not touched here. The quote is then cleared and a dialog says the upload
     * continues in the background.
     */
    private void uploadFromFile(String file_name) {
        Messages messagePost;
        if (quotedPosition == -1) {
            messagePost = new Messages(file_name, System.currentTimeMillis(), true, sessionManager.getBatchId(), sessionManager.getStudentName(), sessionManager.getUserName(),
                    sessionManager.getStudentImage(), "", "", FILE_TYPE, "", "", "", "", "", "",
                    false, isFileSharedFromChat);
        } else {
            messagePost = new Messages(file_name, System.currentTimeMillis(), true, sessionManager.getBatchId(), sessionManager.getStudentName(), sessionManager.getUserName(),
                    sessionManager.getStudentImage(), "", "", FILE_TYPE, messagesList.get(quotedPosition).Username, messagesList.get(quotedPosition).message, messagesList.get(quotedPosition).User_Id, messagesList.get(quotedPosition).chatkey,
                    "", messagesList.get(quotedPosition).postimage, false, isFileSharedFromChat);
        }
        Intent intent = new Intent(this, MyUploadService.class);
        intent.putExtra("extra_file_uri", uri);
        intent.putExtra("extra_file_add_post", messagePost);
        intent.putExtra("extra_chat_unique_id", chatUniqueId);
        intent.putExtra("extra_content_id", contentId);
        intent.setAction("action_upload");
        startService(intent);
        hideKeyBoard();
        AlertHelper.INSTANCE.showAlert(this, "Alert", "Uploading file in background ! you can see in notifications", true, true, "Ok", () -> null, false, "", () -> null);
    }


    @Override
    protected void onDestroy() {
        // Resets the open-window status to -1 and detaches all three listeners by rebuilding the
        // same queries they were attached with; any exception on the way is only logged.
        super.onDestroy();
        try {
            MainApplication.getInstance().setChatWindowStatus(-1);
            if (chatBox.isFocused())
                chatBox.clearFocus();

            if (caption_et.isFocused())
                caption_et.clearFocus();

            myRef.child(chatUniqueId + contentId).limitToLast(MAX_COUNT).removeEventListener(childEventListener);
            myRef.child(chatUniqueId + contentId).child("pin").orderByKey().removeEventListener(pinEventListener);
            if (emptyChatListener != null)
                myRef.child(chatUniqueId + contentId).orderByKey().limitToLast(5).removeEventListener(emptyChatListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpExtra() {
        // A BottomNavigationExtra in the launch intent preloads its uri into the image preview,
        // ready for submit_chat_img; without it nothing changes.
        BottomNavigationExtra extra = getIntent().getParcelableExtra("extra");
        if (extra != null) {
            image_layout.setVisibility(View.VISIBLE);
            image_chat.setImageURI(extra.getUri());
            uri = extra.getUri();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. A notification launch then also opens
        // BottomNavigationActivity and finishes, and chatBox loses focus.
        super.onBackPressed();
        if (getIntent().getBooleanExtra("isFromNotif", false)) {
            startActivity(new Intent(this, BottomNavigationActivity.class));
            finish();
        }
        if (chatBox.isFocused()) {
            chatBox.clearFocus();
        }
    }
}
