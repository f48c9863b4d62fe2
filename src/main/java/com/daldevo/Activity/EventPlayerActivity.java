/*
 * Plays a YouTube video and, when the intent sets both chat flags, shows a live chat panel beside
 * or over it, backed by a Firebase Realtime Database node whose name is a prefix taken from the
 * student id followed by the content id. onCreate reads the intent extras, builds the player
 * through playVideo and initYouTubePlayerView, attaches childEventListener to the chat node and
 * wires the chat controls. The listener fills messagesList, which MessageAdapter renders, and
 * writeNewPost pushes new entries that come back through that same listener. The full-screen
 * callbacks, the chat-mode toggle and the open and close buttons resize llYtPlayer and
 * activityChat between stacked, side-by-side and overlay layouts. Player progress callbacks move a
 * watermark of the user's name and phone to random spots, and the microphone is muted from
 * onResume until onStop.
 */
package com.daldevo.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrotor.widgets.SwipeDetectorExo;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.Permission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Implements OnProgressChangedTime so the player view can call onProgress, which drives the
 * watermark; extends Permission, whose onPermissionsGranted hook is overridden empty below.
 */
public class EventPlayerActivity extends Permission implements DefaultPlayerUIController.OnProgressChangedTime {

    /**
     * Renders messagesList; created in onCreate, so it is null until then and the listener
     * callbacks rely on onCreate having run first.
     */
    private MessageAdapter mMessageAdapter;
    private RecyclerView chatRecyclerView;
    /**
     * Root of the database; every chat read, write and delete goes to its child named chatUniqueId
     * + contentId.
     */
    private DatabaseReference myRef;
    /**
     * Shared by reference with the adapter, so each change here must be followed by a notify call
     * before the list is drawn again.
     */
    private final List<Messages> messagesList = new ArrayList<>();
    private EditText chatBox;
    private YouTubePlayerView youTubePlayerView;
    private LinearLayout llYtPlayer;
    /**
     * Values for the fileType argument of writeNewPost; the text send paths here pass
     * FILE_TYPE_MESSAGE.
     */
    static final int FILE_TYPE_AUDIO = 1;
    static final int FILE_TYPE_IMAGE = 2;
    static final int FILE_TYPE_MESSAGE = 3;
    private ProgressBar chatProgress;
    /**
     * Prefix of the chat node name, set in onCreate to the part of the student id before the first
     * dash plus "_", or "1_" when there is no dash.
     */
    private String chatUniqueId = "";
    private AudioManager myAudioManager;
    /**
     * Read from the "contentId" extra, -1 when the extra is missing, so the node name would then
     * end in "-1".
     */
    private int contentId;
    private final FullScreenHelper fullScreenHelper = new FullScreenHelper(this);
    private boolean enableChat = false;
    private boolean groupChat = false;
    /**
     * Values put into Messages.user_type by onChildAdded, one for each pair of own or other sender
     * and text or audio.
     */
    static final int VIEW_TYPE_USER_MESSAGE = 1;
    static final int VIEW_TYPE_FRIEND_MESSAGE = 2;
    static final int VIEW_TYPE_USER_AUDIO = 3;
    static final int VIEW_TYPE_FRIEND_AUDIO = 4;
    /**
     * When groupChatModes equals this, onChildAdded keeps only the user's own messages and those
     * from "admin".
     */
    static final int GROUP_PRIVATE_CHAT_TYPE = 2;
    /**
     * Set only when both chat flags are true; while it is null, resolveChatFile uses a fallback
     * base directory.
     */
    private File chatAudioDir;
    /**
     * Position of the row last acted on through the adapter callback.
     */
    private int selectedPos;
    private CheckBox chatModeToggle;
    private ImageView openChatImage;
    private RelativeLayout chatOptionLl;
    private View activityChat;
    private FrameLayout waterMarkLayout;
    private TextView watermarkTextView;
    /**
     * Display size in pixels captured once in onCreate; showWaterMark draws its random margins
     * from these bounds.
     */
    private int width, height;
    /**
     * Chat mode from the "groupchatmodes" extra, -1 by default, which falls into the show-all
     * branch of onChildAdded.
     */
    private int groupChatModes;

    /**
     * Releases the player and detaches the chat listener. The removal uses the same condition and
     * node name as the registration in onCreate, and neither flags nor node name change
     * afterwards, so it removes exactly that registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        if (enableChat && groupChat) {
            myRef.child(chatUniqueId + contentId).removeEventListener(childEventListener);
        }
    }

    /**
     * Reads the intent extras, builds the node name and the player, then wires the chat list, the
     * input box, the layout toggles and the watermark text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.activity_event_player);
        llYtPlayer = findViewById(R.id.ll_yt_player);
        openChatImage = findViewById(R.id.event_player_open_chat);
        chatOptionLl = findViewById(R.id.chat_option_layout);
        ImageView closeChatImg = findViewById(R.id.ic_close_chat_image);
        chatModeToggle = findViewById(R.id.chat_mode_toggle);
        String uniqueStudentId = SessionManager.getInstance(this).getUniqueStudentId();
        // For a student id such as "12-345", split gives "12" first, so the prefix becomes "12_".
        if (uniqueStudentId.contains("-")) {
            String[] split = uniqueStudentId.split("-");
            chatUniqueId = split[0] + "_";
        } else {
            chatUniqueId = "1_";
        }

        llYtPlayer = findViewById(R.id.ll_yt_player);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        myRef = FirebaseDatabase.getInstance().getReference();
        activityChat = findViewById(R.id.layout_chat);
        // The four extras decide the whole chat setup: node name, whether a listener is attached,
        // and which messages are shown.
        contentId = getIntent().getIntExtra("contentId", -1);
        enableChat = getIntent().getBooleanExtra("enablechat", false);
        groupChat = getIntent().getBooleanExtra("groupchat", false);
        groupChatModes = getIntent().getIntExtra("groupchatmodes", -1);
        // The database listener and the audio directory exist only when both chat flags are set.
        // Otherwise chatAudioDir stays null and the chat panel is hidden.
        if (enableChat && groupChat) {
            myRef.child(chatUniqueId + contentId).addChildEventListener(childEventListener);
            chatAudioDir = CommonUtils.getChatAudioFilePath(this);
            activityChat.setVisibility(View.VISIBLE);
        } else {
            activityChat.setVisibility(View.GONE);
        }

        // Parses the "filenamelink" extra into a video id and builds the player inside llYtPlayer,
        // which has to be found before this call.
        playVideo(getIntent().getStringExtra("filenamelink"));
        chatRecyclerView = findViewById(R.id.chat_list);
        RelativeLayout root = findViewById(R.id.root);
        // A downward swipe on the root layout sends the player into picture-in-picture through
        // minimize.
        root.setOnTouchListener(new SwipeDetectorExo(this) {
            @Override
            public void onSwipeDown() {
                super.onSwipeDown();
                minimize();
            }
        });
        chatProgress = findViewById(R.id.progress_chat);
        chatProgress.setVisibility(View.GONE);
        chatBox = findViewById(R.id.chat_box);
        ImageView submitChatImg = findViewById(R.id.submit_chat);
        // Shows the soft keyboard whenever requestFocus on the box succeeds, and hides it once the
        // box has lost focus.
        chatBox.setOnFocusChangeListener((v, hasFocus) -> {
            if (v.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }
            if (!hasFocus) {
                CommonUtils.hidekeyboard(EventPlayerActivity.this, v);
            }
        });
        submitChatImg.setImageDrawable(getResources().getDrawable(R.drawable.send_arrow));

        waterMarkLayout = findViewById(R.id.watermark_layout);
        watermarkTextView = new TextView(this);
        SessionManager sessionManager = SessionManager.getInstance(EventPlayerActivity.this);
        // Builds the watermark text from the user name and the student name, skipping either when
        // it is empty or "NA"; with both present the result is "U\nS".
        String nameText = "";
        if (!sessionManager.getUserName().isEmpty() && !sessionManager.getUserName().equals("NA")) {
            nameText = sessionManager.getUserName();
        }
        if (!sessionManager.getStudentName().isEmpty() && !sessionManager.getStudentName().equals("NA")) {
            if (nameText.equals(""))
                nameText = sessionManager.getStudentName();
            else
                nameText = nameText + "\n" + sessionManager.getStudentName();
        }
        // The phone number is always appended after a newline, so when both names are skipped the
        // text starts with an empty line.
        nameText = nameText + "\n" + SessionManager.getInstance(EventPlayerActivity.this).getStudentPhoneNo();
        watermarkTextView.setText(nameText);
        watermarkTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        watermarkTextView.setTextColor(Color.parseColor("#FF0000")); // set red color
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.widthPixels;

        // Empty text is ignored. The box is cleared at once while the write runs asynchronously;
        // the message shows up only when the database echoes it back through onChildAdded.
        submitChatImg.setOnClickListener(view -> {
            if (!chatBox.getText().toString().isEmpty()) {
                writeNewPost(chatBox.getText().toString(), System.currentTimeMillis(), sessionManager.getBatchId(),
                        sessionManager.getStudentName(), sessionManager.getUserName(), sessionManager.getStudentImage(), "", "", FILE_TYPE_MESSAGE);
                chatBox.setText("");
            }
        });

        // The adapter's first callback either downloads the voice file of the row or deletes the
        // row's node and its local file; the second asks for RECORD_AUDIO with request code 9976,
        // answered in onRequestPermissionsResult.
        mMessageAdapter = new MessageAdapter(false, EventPlayerActivity.this,
                messagesList, (pos, isDownloadVoice) -> {
            if (isDownloadVoice) {
                downloadFileFromServer(messagesList.get(pos).Filepath, messagesList.get(pos).FileName);
            } else {
                // Deleting the node makes the listener's onChildRemoved fire, and that callback
                // takes the row out of messagesList.
                myRef.child(chatUniqueId + contentId).child(messagesList.get(pos).chatkey)
                        .removeValue();
                // resolveChatFile returns null for an empty name or one resolving outside the
                // audio directory, and then no local file is deleted.
                File chatFile = resolveChatFile(messagesList.get(pos).FileName);
                if (chatFile != null && chatFile.exists()) {
                    chatFile.delete();
                }
            }
            // The row of the last action. onChildRemoved finds the row to drop by its key instead.
            selectedPos = pos;
        }, v -> ActivityCompat.requestPermissions(EventPlayerActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 9976));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(EventPlayerActivity.this);
        chatRecyclerView.setLayoutManager(mLayoutManager);
        chatRecyclerView.setAdapter(mMessageAdapter);

        // Checked means overlay mode: the player takes the full width and the chat, with a
        // transparent background, covers 45 percent of the screen width at the end edge, so 1080
        // px gives 486 px. Unchecked means side by side: the player gets width / 1.5, so 1080 px
        // gives 720, and the white chat sits to its right with its width wrapping its content.
        chatModeToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                Log.e("checked", "true");
                llYtPlayer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                activityChat.setBackgroundColor(getResources().getColor(R.color.transparent_bg));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (getScreenWidth() * (0.45)), RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.setMargins(0, 0, 0, 0);
                activityChat.setLayoutParams(layoutParams);
            } else {
                Log.e("checked", "false");
                activityChat.setBackgroundColor(getResources().getColor(R.color.complete_white));
                // Both orientation branches compute the same width from the current screen width.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    llYtPlayer.getLayoutParams().width = (int) (getScreenWidth() / 1.5);
                } else {
                    llYtPlayer.getLayoutParams().width = (int) (getScreenWidth() / 1.5);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, llYtPlayer.getId());
                layoutParams.setMargins(0, 0, 0, 0);
                activityChat.setLayoutParams(layoutParams);
            }

        });

        // Opens the chat with the same two layouts as the toggle, chosen by its current state, and
        // also shows the panel and the option bar and hides the open button. The overlay gets
        // elevation 2 so it draws above the player.
        openChatImage.setOnClickListener(view -> {
            if (chatModeToggle.isChecked()) {
                Log.e("checked", "true");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (getScreenWidth()
                        * (0.45)), RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.setMargins(0, 0, 0, 0);
                activityChat.setBackgroundColor(getResources().getColor(R.color.transparent_bg));
                activityChat.setElevation(2);
                activityChat.setLayoutParams(layoutParams);
                activityChat.setVisibility(View.VISIBLE);
                openChatImage.setVisibility(View.GONE);
                chatOptionLl.setVisibility(View.VISIBLE);
            } else {
                openChatImage.setVisibility(View.GONE);
                activityChat.setVisibility(View.VISIBLE);
                chatOptionLl.setVisibility(View.VISIBLE);
                llYtPlayer.getLayoutParams().width = (int) (getScreenWidth() / 1.5);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, llYtPlayer.getId());
                layoutParams.setMargins(0, 0, 0, 0);
                activityChat.setLayoutParams(layoutParams);
            }

        });
        // Hides the chat and its option bar, returns the player to full width and brings back the
        // open button.
        closeChatImg.setOnClickListener(view -> {
            CommonUtils.hidekeyboard(EventPlayerActivity.this, view);
            chatOptionLl.setVisibility(View.GONE);
            llYtPlayer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            activityChat.setVisibility(View.GONE);
            openChatImage.setVisibility(View.VISIBLE);
            CommonUtils.hidekeyboard(EventPlayerActivity.this, view);
        });
        // The IME send action posts like the send button, then enters full screen through the
        // helper and hides the keyboard; it returns true to consume the action, and any other
        // action is left to the system.
        chatBox.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!chatBox.getText().toString().isEmpty()) {
                    writeNewPost(chatBox.getText().toString(), System.currentTimeMillis(), sessionManager.getBatchId(),
                            sessionManager.getStudentName(), sessionManager.getUserName(), sessionManager.getStudentImage(), "", "", FILE_TYPE_MESSAGE);
                    chatBox.setText("");
                }
                fullScreenHelper.enterFullScreen();
                CommonUtils.hidekeyboard(EventPlayerActivity.this, v);
                return true;
            }
            return false;
        });
    }

    /**
     * Assigned as a field initializer, so it exists before onCreate registers it. The database
     * calls onChildAdded once for each existing child on attach and again for each new one, so the
     * first round of calls loads the history.
     */
    ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
            // The first child to arrive hides the chat progress bar.
            if (chatProgress.getVisibility() == View.VISIBLE) {
                chatProgress.setVisibility(View.GONE);
            }
            Messages comment = snapshot.getValue(Messages.class);
            if (comment != null) {
                try {
                    // Inactive messages are skipped and never enter the list.
                    if (comment.Isactive) {
                        // Keeps the node key so that deletes and onChildRemoved can find the row
                        // again.
                        comment.chatkey = snapshot.getKey();
                        // Private mode adds only messages whose User_Id equals the logged-in user
                        // name, or whose Username is "admin" in any letter case; all others are
                        // dropped. Any other mode adds every active message.
                        if (groupChatModes == GROUP_PRIVATE_CHAT_TYPE) {
                            if (comment.User_Id.equals(SessionManager.getInstance(EventPlayerActivity.this).getUserName())) {
                                // A non-empty Filepath marks an audio message, so the row uses an
                                // audio view type instead of a text one.
                                if (comment.Filepath != null && !comment.Filepath.isEmpty()) {
                                    comment.user_type = VIEW_TYPE_USER_AUDIO;

                                } else {
                                    comment.user_type = VIEW_TYPE_USER_MESSAGE;
                                }
                                messagesList.add(comment);
                            } else if (comment.Username.toLowerCase().equals("admin")) {
                                if (comment.Filepath != null && !comment.Filepath.isEmpty()) {
                                    comment.user_type = VIEW_TYPE_FRIEND_AUDIO;

                                } else {
                                    comment.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                }
                                messagesList.add(comment);
                            }
                        } else {
                            if (comment.User_Id.equals(SessionManager.getInstance(EventPlayerActivity.this).getUserName())) {
                                if (comment.Filepath != null && !comment.Filepath.isEmpty()) {
                                    comment.user_type = VIEW_TYPE_USER_AUDIO;

                                } else {
                                    comment.user_type = VIEW_TYPE_USER_MESSAGE;
                                }
                            } else {
                                if (comment.Filepath != null && !comment.Filepath.isEmpty()) {
                                    comment.user_type = VIEW_TYPE_FRIEND_AUDIO;

                                } else {
                                    comment.user_type = VIEW_TYPE_FRIEND_MESSAGE;
                                }
                            }
                            messagesList.add(comment);
                        }

                        // Redraws the whole list and scrolls to the newest row.
                        mMessageAdapter.notifyDataSetChanged();
                        if (messagesList.size() > 0)
                            chatRecyclerView.scrollToPosition(messagesList.size() - 1);
                    }
                } catch (Exception e) {
                    // An exception thrown while reading the fields, such as from a null User_Id,
                    // is printed and the rest of the handling for that child is skipped.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
            // The list keeps the object built in onChildAdded; this callback only asks the adapter
            // to redraw.
            Messages comment = snapshot.getValue(Messages.class);
            if (comment != null) {
                try {
                    mMessageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            Messages comment = snapshot.getValue(Messages.class);
            if (comment != null) {
                try {
                    // The entry dropped is the one whose chatkey is the removed node's key,
                    // whoever deleted it.
                    for (int i = 0; i < messagesList.size(); i++) {
                        if (snapshot.getKey().equals(messagesList.get(i).chatkey)) {
                            messagesList.remove(i);
                            break;
                        }
                    }
                    // The toast appears for every removed node, including ones deleted by other
                    // users.
                    Toast.makeText(EventPlayerActivity.this, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
                    mMessageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

        }

        // Called when the database refuses or drops the listener; only a toast is shown.
        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            Toast.makeText(EventPlayerActivity.this, "Failed to load comments.",
                    Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Closes the player's menu on each configuration change; requireNonNull throws when the
     * controller has no menu.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Objects.requireNonNull(youTubePlayerView.getPlayerUIController().getMenu()).dismiss();
    }

    /**
     * In full screen, back only leaves full screen and restores the stacked layout, with the chat
     * below R.id.view, when chat is on. Outside full screen it closes the screen as usual.
     */
    @Override
    public void onBackPressed() {
        if (youTubePlayerView.isFullScreen()) {
            youTubePlayerView.exitFullScreen();
            llYtPlayer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (enableChat && groupChat) {
                openChatImage.setVisibility(View.GONE);
                activityChat.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.view);
                activityChat.setLayoutParams(layoutParams);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Moves the player view from the inflated layout into llYtPlayer, clearing any earlier player
     * first. The lifecycle observer lets the player follow the screen's lifecycle,
     * setOnProgressChangedTime routes progress to onProgress, and the video id is handed over only
     * once the player reports ready.
     */
    private void initYouTubePlayerView(String VIDEO_ID) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View viewRoot = inflater.inflate(R.layout.youtube_player_view, null);
        llYtPlayer.removeAllViews();
        youTubePlayerView = viewRoot.findViewById(R.id.yt_player);
        llYtPlayer.addView(youTubePlayerView);

        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.setOnProgressChangedTime(this);
        youTubePlayerView.initialize(youTubePlayer -> {
            youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    loadVideo(youTubePlayer, VIDEO_ID);
                }
            });
            addFullScreenListenerToPlayer(youTubePlayer);
        }, true);
    }

    /**
     * Mutes the microphone while the screen is in front; onStop unmutes it whenever it is muted at
     * that point.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (myAudioManager != null) {
            if (!myAudioManager.isMicrophoneMute()) {
                myAudioManager.setMicrophoneMute(true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (myAudioManager != null) {
            if (myAudioManager.isMicrophoneMute()) {
                myAudioManager.setMicrophoneMute(false);
            }
        }
    }

    /**
     * Plays at once only when the screen is resumed; otherwise the video is cued from 0 without
     * starting.
     */
    private void loadVideo(YouTubePlayer youTubePlayer, String VIDEO_ID) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(VIDEO_ID, 0);
        } else {
            youTubePlayer.cueVideo(VIDEO_ID, 0);
        }
    }

    /**
     * Entering full screen requests landscape. With chat on, the player gets a third less than the
     * current long side and the chat sits to its right, below the option bar. The orientation
     * check reads the configuration before the request takes effect, so in a 1080 x 1920 portrait
     * screen the width is 1920 / 1.5 = 1280.
     */
    private void addFullScreenListenerToPlayer(YouTubePlayer youTubePlayer) {
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (enableChat && groupChat) {
                    chatOptionLl.setVisibility(View.VISIBLE);
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        llYtPlayer.getLayoutParams().width = (int) (getScreenWidth() / 1.5);
                    } else {
                        llYtPlayer.getLayoutParams().width = (int) (getScreenHeight() / 1.5);
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, llYtPlayer.getId());
                    layoutParams.addRule(RelativeLayout.BELOW, chatOptionLl.getId());
                    layoutParams.setMargins(0, 0, 0, 0);
                    activityChat.setLayoutParams(layoutParams);
                }
                fullScreenHelper.enterFullScreen();
                addCustomActionToPlayer(youTubePlayer);
            }

            // Leaving full screen requests portrait and, with chat on, stacks the chat below
            // R.id.view at full size with the option bar and open button hidden.
            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (enableChat && groupChat) {
                    llYtPlayer.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    openChatImage.setVisibility(View.GONE);
                    chatOptionLl.setVisibility(View.GONE);
                    activityChat.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.view);
                    activityChat.setLayoutParams(layoutParams);
                }
                fullScreenHelper.exitFullScreen();
                removeCustomActionFromPlayer();
            }
        });
    }

    /**
     * Adds a pause button to the player controls while in full screen; it is hidden again when
     * full screen ends.
     */
    private void addCustomActionToPlayer(YouTubePlayer youTubePlayer) {
        Drawable youtubeIcon = ContextCompat.getDrawable(this, R.drawable.ic_pause_36dp);
        if (youtubeIcon != null) {
            youTubePlayerView.getPlayerUIController().setCustomAction1(youtubeIcon, view -> {
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }
            });
        }
    }

    private void removeCustomActionFromPlayer() {
        youTubePlayerView.getPlayerUIController().showCustomAction1(false);
    }


    /**
     * Counts onProgress calls; even counts, that is the first call and every second one after it,
     * reposition the watermark.
     */
    int progress = 0;
    boolean isUpdated = false;

    @Override
    public void onProgress() {
        if (progress > 0 && !isUpdated) {
            isUpdated = true;
        }
        if (progress % 2 == 0) {
            showWaterMark();
        }
        progress++;
    }

    private void playVideo(String VIDEO_ID) {
        String VideoID = VIDEO_ID;
        if (VIDEO_ID != null && VIDEO_ID.contains("/")) {
            String[] output = VIDEO_ID.split("/");
            VideoID = output[output.length - 1];
            if (VideoID.contains("v=")) {
                // For a "watch?v=abc123" segment, the index of "v=" plus one keeps "=abc123", and
                // removing every "=" leaves "abc123". All "=" characters go, so "abc&t=30" becomes
                // "abc&t30" before the "&" step cuts at "&".
                VideoID = VideoID.substring(VideoID.lastIndexOf("v=") + 1);
                VideoID = VideoID.replace("=", "");
            }
            if (VideoID.contains("&")) {
                String[] output1 = VideoID.split("&");
                VideoID = output1[0];
                VideoID = VideoID.replace("=", "");
            }
            if (VideoID.contains("?")) {
                String[] output2 = VideoID.split("\\?");
                VideoID = output2[0];
                VideoID = VideoID.replace("?", "");
            }
        }
        initYouTubePlayerView(VideoID);
    }

    /**
     * push creates a new unique key locally, without a server round trip, and the message is
     * written under it as an active entry through updateChildren. The new node then reaches every
     * listener, this screen's onChildAdded included. Success has no action and a failure is only
     * printed.
     */
    private void writeNewPost(String message, long timeMil, String Batchid, String Stdntname, String uname,
                              String userImag, String FilePath, String FileName, int fileType) {
        String key = myRef.child(chatUniqueId + contentId).push().getKey();
        Messages post = new Messages(message, timeMil, true, Batchid, Stdntname, uname, userImag,
                FilePath, FileName, fileType, "", "", "", "", "", "", false, false);
        Map<String, Object> postValues = post.toMap();
        if (key != null) {
            myRef.child(chatUniqueId + contentId).child(key).updateChildren(postValues).addOnSuccessListener(aVoid -> {
            }).addOnFailureListener(e -> e.printStackTrace());
        }
    }

    /**
     * Downloads a chat voice file from Firebase Storage into the chat audio directory. Each
     * outcome, success or failure and an unusable name included, clears the adapter's downloading
     * flag and redraws the list.
     */
    private void downloadFileFromServer(String filepath, String FileName) {

        File localFile = resolveChatFile(FileName);
        if (localFile == null) {
            Toast.makeText(EventPlayerActivity.this, "Downloading Failed", Toast.LENGTH_LONG).show();
            mMessageAdapter.isDownloading = false;
            mMessageAdapter.notifyDataSetChanged();
            return;
        }
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference httpsReference = storage.getReferenceFromUrl(filepath);
        httpsReference.getFile(localFile).addOnSuccessListener(taskSnapshot -> {
            Toast.makeText(EventPlayerActivity.this, "File Downloaded", Toast.LENGTH_LONG).show();
            if (mMessageAdapter != null) {
                mMessageAdapter.isDownloading = false;
                mMessageAdapter.notifyDataSetChanged();
            }
        }).addOnFailureListener(exception -> {
            Toast.makeText(EventPlayerActivity.this, "Downloading Failed", Toast.LENGTH_LONG).show();
            // Removes a partly written file so that a failed download does not leave a broken copy
            // behind.
            if (localFile.exists()) {
                localFile.delete();
            }
            mMessageAdapter.isDownloading = false;
            mMessageAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Returns the file only when its canonical path lies strictly inside the base directory. So
     * "a.m4a" resolves to base/a.m4a, while "../x" or a name resolving to the base itself gives
     * null. An empty or null name, or an IOException while resolving, also gives null.
     */
    private File resolveChatFile(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return null;
        }
        try {
            File base = (chatAudioDir != null ? chatAudioDir : new File("")).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            if (target.getPath().startsWith(base.getPath() + File.separator)) {
                return target;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On API 26 and above, enters picture-in-picture with the player view's current
     * width-to-height ratio; on older versions it does nothing.
     */
    private void minimize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            Rational ratio = new Rational(youTubePlayerView.getWidth(), youTubePlayerView.getHeight());
            mPictureInPictureParamsBuilder.setAspectRatio(ratio);
            enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
        }
    }

    /**
     * Reads the current display size, so the result changes with rotation, unlike the width field
     * captured once in onCreate.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }


    /**
     * Every touch, on any view, first hides the keyboard of the focused view and is then delivered
     * as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onPermissionsGranted(int requestCode, boolean permissionGranted) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9976:
                // The code 9976 matches the RECORD_AUDIO request of the callback handed to the
                // adapter. An empty result, such as a cancelled dialog, is treated as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Allow Permission from settings", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    /**
     * Places the watermark at a random left margin in [0, width - 150) and a random top margin in
     * [0, height); with width 1080 the left margin falls in 0..929. The 150 px kept back stops the
     * text from starting right at the edge. nextInt needs a bound above zero, so width must be
     * over 150 and height over 0. The same TextView is removed and added again on each call.
     */
    private void showWaterMark() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        int minL = 0;
        int diff = 150;
        int wD = width - diff;

        int randomNum = new Random().nextInt((wD - minL)) + minL;


        int minH = 0;
        int hD = height;
        int randomNumHeight = new Random().nextInt((hD - minH)) + minH;

        params.leftMargin = randomNum;
        params.topMargin = randomNumHeight;
        watermarkTextView.setLayoutParams(params);
        waterMarkLayout.removeAllViews();
        waterMarkLayout.addView(watermarkTextView, params);
    }
}
