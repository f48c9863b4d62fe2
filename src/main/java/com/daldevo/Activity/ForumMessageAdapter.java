/*
 * Shows a group forum's chat in a RecyclerView as four kinds of row, picked from each message's
 * user_type: own text, others' text, own audio and others' audio. Binding a row fills in the quote
 * preview, the attachment or document icon, the avatar, a date divider and an unread tag. It also
 * wires long-press menus that report delete or pin/unpin choices through the DownloadAudioFile and
 * OnChatPinUnpinListener callbacks. An audio row either asks the host to download its file or
 * opens a full-screen player dialog. That dialog shares the adapter's one MediaPlayer and
 * Visualizer fields, which notifyMediaPlayer releases when it closes.
 */
package com.daldevo.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixnetro.mentions.SocialTextView;
import com.ixnetro.util.FullImageActivityForForum;
import com.ixnetro.util.MySpannable;
import com.ixnetro.util.avatargen.AvatarGenerator;
import com.ixnetro.util.musicwave.MusicWave;
import com.tech.dips.R;
import com.tech.sharInstitute.DownloadAudioFile;
import com.tech.sharInstitute.FilterListItemSelectedForChat;
import com.tech.sharInstitute.IsPermissionTrue;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class ForumMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. Item count, view types, binding and the unread-tag check all
     * read it directly, so the host must notify the adapter after changing the list.
     */
    private final List<Messages> mMessagesList;
    /**
     * The Activity is used for inflation, Glide loads, dialogs, permission checks and starting
     * viewer activities, so it must outlive the adapter's rows.
     */
    private final Activity context;
    /**
     * Receives ItemSelected(position, false) when Delete is chosen, and ItemSelected(position,
     * true) when an audio file is missing and has to be downloaded.
     */
    private final DownloadAudioFile chatListItemSelected;
    /**
     * The player behind the open dialog. It is null before any dialog has opened and after
     * notifyMediaPlayer, and every playback path checks it against null first.
     */
    private MediaPlayer mp;
    /**
     * Progress ticks after the first one reschedule themselves on this handler. setMediaPlayer
     * posts the first tick on its own local handler instead.
     */
    private final Handler handler = new Handler();
    /**
     * Resolved once in the constructor. Audio rows look for baseFilePath/FileName here, and
     * whether that file exists decides between the play icon and the download icon.
     */
    private final File baseFilePath;
    /**
     * Points at the waveform view of the most recently opened player dialog. The Visualizer's
     * capture callback writes into it.
     */
    private MusicWave musicWave;
    private final String groupId;
    /**
     * Together with isAdmin, decides which items the long-press menu offers; both are fixed for
     * the adapter's lifetime.
     */
    private final boolean fromPinned;
    private final boolean isAdmin;
    /**
     * Asked for permission when RECORD_AUDIO is missing; playback is refused until it is granted,
     * since the player attaches a Visualizer to its session.
     */
    private final IsPermissionTrue isPermissionTrue;
    private final OnChatPinUnpinListener onChatPinUnpinListener;
    /**
     * Gets profile taps as (Username, ImageUrl) and quote taps as the quoted message's chat key.
     */
    private final FilterListItemSelectedForChat filterListItemSelected;
    /**
     * Rebuilt by prepareVisualizer every time a player dialog opens, on the audio session of the
     * current mp.
     */
    private Visualizer mVisualizer;
    /**
     * Static, so every instance of this adapter shares it; -1 means no row is highlighted.
     * notifyDataset sets it, and the bound row clears it 5000 ms after showing the highlight.
     */
    public static int highlightQuoted = -1;

    /**
     * Set true when playback starts or resumes and false on pause or at the end. The seek bar
     * listener reads it to decide whether to push a progress update itself.
     */
    private boolean isMediaPlaying;

    /**
     * Releases the visualizer before the player it is attached to, then nulls mp so later null
     * checks skip playback calls. The pair is released whether or not playback is running at the
     * time of the call.
     */
    public void notifyMediaPlayer() {
        // The player dialog's dismiss listener also calls this, so closing the dialog in any way
        // stops and frees the audio.
        if (mp != null) {
            if (mVisualizer != null) {
                mVisualizer.release();
            }
            mp.release();
            mp = null;
        }
    }

    /**
     * The marker is stored before the notify, so the rebind triggered for that position finds it
     * and applies the highlight. Any exception from notifyItemChanged is only printed, and the
     * marker stays set until a bind at that position uses it.
     */
    public void notifyDataset(int position) {
        highlightQuoted = position;
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores its arguments. The chat audio folder is looked up here once, so a folder change
     * made later is not seen by rows bound afterwards.
     */
    public ForumMessageAdapter(boolean isFromAdmin, boolean isFromPinned, Activity context, List<Messages>
            mMessagesList, DownloadAudioFile chatListItemSelected, IsPermissionTrue isPermissionTrue,
                        FilterListItemSelectedForChat filterListItemSelected, String groupId, OnChatPinUnpinListener onChatPinUnpinListener) {
        this.mMessagesList = mMessagesList;
        this.context = context;
        this.chatListItemSelected = chatListItemSelected;
        this.fromPinned = isFromPinned;
        this.isAdmin = isFromAdmin;
        this.isPermissionTrue = isPermissionTrue;
        this.onChatPinUnpinListener = onChatPinUnpinListener;
        this.filterListItemSelected = filterListItemSelected;
        this.baseFilePath = CommonUtils.getChatAudioFilePath(context);
        this.groupId = groupId;
    }

    /**
     * The holder constructors look up every child view by id once, so binding only sets content
     * and listeners. A viewType outside 1 to 4 produces a null holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2) {//friend message view
            View friendMessageView = LayoutInflater.from(context).inflate(R.layout.rc_item_message_friend, viewGroup, false);
            viewHolder = new FriendMessageViewHolder(friendMessageView);
        } else if (viewType == 1) {//user message view
            View userMessageView = LayoutInflater.from(context).inflate(R.layout.message__item_type_user, viewGroup, false);
            viewHolder = new MessageViewHolder(userMessageView);
        } else if (viewType == 3) {//user audio view
            View audioUserView = LayoutInflater.from(context).inflate(R.layout.audio_item_type_user, viewGroup, false);
            viewHolder = new UserAudioViewHolder(audioUserView);
        } else if (viewType == 4) {//friend audio view
            View audioFriendView = LayoutInflater.from(context).inflate(R.layout.audio_message_friend, viewGroup, false);
            viewHolder = new FriendAudioViewHolder(audioFriendView);
        } else {
            viewHolder = null;
        }
        return viewHolder;
    }

    /**
     * user_type is passed through unchanged for 1 to 4, so these numbers must match the branches
     * in onCreateViewHolder. For example user_type 3 gives type 3, which inflates
     * audio_item_type_user into a UserAudioViewHolder; any other value gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mMessagesList.get(position).user_type == 1) {
            return 1;
        } else if (mMessagesList.get(position).user_type == 2) {
            return 2;
        } else if (mMessagesList.get(position).user_type == 3) {
            return 3;
        } else if (mMessagesList.get(position).user_type == 4) {
            return 4;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position) {
        // The lambdas set up below capture this bind's position and message. A click therefore
        // acts on the index the row had when it was last bound.
        Messages mMessage = mMessagesList.get(position);
        // Only the row at highlightQuoted gets the highlight drawable, and the delayed task both
        // clears it and resets the static marker. Every other row is set back to transparent,
        // because a recycled holder may still carry an earlier highlight.
        if (position == highlightQuoted && highlightQuoted != -1) {
            mHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_chat_for_highlight));
            mHolder.itemView.postDelayed(() -> {
                mHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                highlightQuoted = -1;
            }, 5000);
        } else {
            mHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // Own text messages: long-press menu, quote preview, attachment, date divider, unread tag,
        // name line and avatar.
        if (mHolder instanceof MessageViewHolder) {
            MessageViewHolder mMessageHolder = (MessageViewHolder) mHolder;

            mMessageHolder.profileImage.setOnClickListener(v -> filterListItemSelected.onProfileClicked(mMessage.Username, mMessage.ImageUrl));
            // The long press highlights the row while the menu is open. The item handler sets the
            // background back to transparent for every choice.
            mHolder.itemView.setOnLongClickListener(v -> {
                mHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_chat_for_highlight));
                final CharSequence[] sequences;
                // Admins in the pinned list see only pin/unpin and Cancel, admins elsewhere also
                // see Delete, and everyone else sees Delete and Cancel. The pin label follows
                // isMessagePinned of the item at the captured position.
                if (isAdmin) {
                    if (fromPinned) {
                        if (mMessagesList.get(position).isMessagePinned) {
                            sequences = new CharSequence[]{"Unpin Message", "Cancel"};
                        } else {
                            sequences = new CharSequence[]{"Pin Message", "Cancel"};
                        }
                    } else {
                        if (mMessagesList.get(position).isMessagePinned) {
                            sequences = new CharSequence[]{"Delete", "Unpin Message", "Cancel"};
                        } else {
                            sequences = new CharSequence[]{"Delete", "Pin Message", "Cancel"};
                        }
                    }
                } else {
                    sequences = new CharSequence[]{"Delete", "Cancel"};
                }


                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");

                // Item indexes differ by menu. Index 0 is Delete, or pin/unpin in an admin's pinned
                // list.
                // In three-item menus index 1 is pin/unpin and index 2 is Cancel. In two-item
                // menus index 1 is Cancel. ItemSelected with false requests deletion; the audio
                // play buttons pass true to request a download.
                builder.setItems(sequences, (dialog, which) -> {
                    // For example, an admin outside the pinned list who picks "Pin Message" (index
                    // 1 of three) triggers onChatPinUnpin with the item and its position. A
                    // non-admin who picks index 0 triggers ItemSelected(position, false).
                    if (which == 0) {
                        if (fromPinned && isAdmin) {
                            onChatPinUnpinListener.onChatPinUnpin(mMessagesList.get(position), position);
                        } else {
                            chatListItemSelected.ItemSelected(position, false);
                        }
                        dialog.dismiss();
                    }
                    if (sequences.length == 2) {
                        if (which == 1) {
                            dialog.dismiss();

                        }
                    } else {
                        if (which == 1) {
                            onChatPinUnpinListener.onChatPinUnpin(mMessagesList.get(position), position);
                            dialog.dismiss();
                        }
                        if (which == 2) {
                            dialog.dismiss();
                        }
                    }
                    if (which == 1) {
                        dialog.dismiss();
                    }
                    // Runs after every choice, Cancel included, undoing the highlight set when the
                    // menu opened.
                    mHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                });
                builder.show();
                // Returning true marks the long press as consumed, so no click event follows it.
                return true;
            });

            mMessageHolder.root_layout.setVisibility(View.VISIBLE);
            // Stays 0 for the first row, which makes setTimeTextVisibility always show a date
            // header there.
            long previousMessageTime = 0;
            if (position > 0) {
                previousMessageTime = mMessagesList.get(position - 1).timestamp;
            }
            // The quote block shows when there is quoted text or a quoted image. Text and image
            // are then shown or hidden on their own, so a quote that has only an image shows the
            // quoted user's name and the thumbnail.
            if ((mMessage.quoted_message != null && !mMessage.quoted_message.isEmpty()) || (mMessage.quotedImage != null && !mMessage.quotedImage.isEmpty())) {
                mMessageHolder.reference_text_parent_ll.setVisibility(View.VISIBLE);
                mMessageHolder.reference_text_user_name.setText(mMessage.quoted_user);
            } else {
                mMessageHolder.reference_text_parent_ll.setVisibility(View.GONE);
            }
            if (mMessage.quoted_message != null && !mMessage.quoted_message.isEmpty()) {
                mMessageHolder.reference_text.setText(mMessage.quoted_message);
                mMessageHolder.reference_text.setVisibility(View.VISIBLE);
            } else {
                mMessageHolder.reference_text.setText("");
                mMessageHolder.reference_text.setVisibility(View.GONE);
            }

            if (mMessage.quotedImage != null && !mMessage.quotedImage.isEmpty()) {
                mMessageHolder.reference_image.setVisibility(View.VISIBLE);
                // When this message's FileType is 102 or 104, the quote shows the bundled PDF or
                // Word icon instead of loading quotedImage.
                if (mMessage.FileType == 102) {
                    Glide.with(context).load(R.drawable.pdf_icon).override(50, 50).centerCrop().transform(new RoundedCorners(15)).into(mMessageHolder.reference_image);
                } else if (mMessage.FileType == 104) {
                    Glide.with(context).load(R.drawable.word_icon).override(50, 50).centerCrop().transform(new RoundedCorners(15)).into(mMessageHolder.reference_image);
                } else {
                    Glide.with(context).load(mMessage.quotedImage).override(50, 50).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().transform(new RoundedCorners(15)).into(mMessageHolder.reference_image);

                }
            } else {
                mMessageHolder.reference_image.setVisibility(View.GONE);
            }
            // Passes the quoted message's chat key, not this message's, so the host can locate the
            // original.
            mMessageHolder.reference_text_parent_ll.setOnClickListener(v -> filterListItemSelected.ItemSelected(mMessage.quoted_user_chatkey));
            // When postimage is set, 102 and 104 show fixed 70x70 document icons. Anything else
            // loads postimage at up to 250x250, showing a thumbnail at 10% size while the full
            // image loads.
            if (mMessage.postimage != null && !mMessage.postimage.isEmpty()) {
                if (mMessage.FileType == 102) {
                    mMessageHolder.post_image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.pdf_icon).centerCrop().override(70, 70).transform(new RoundedCorners(15)).into(mMessageHolder.post_image);

                } else if (mMessage.FileType == 104) {
                    mMessageHolder.post_image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.word_icon).centerCrop().override(70, 70).transform(new RoundedCorners(15)).into(mMessageHolder.post_image);

                } else {
                    mMessageHolder.post_image.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(mMessage.postimage).override(250, 250).thumbnail(.1f).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().transform(new RoundedCorners(15)).into(mMessageHolder.post_image);

                }
            } else {
                mMessageHolder.post_image.setVisibility(View.GONE);
            }

            // Documents shared from the chat open through an ACTION_VIEW chooser carrying the URI,
            // the MIME type and read permission. Other documents go to PDFAndDocViewActivity as
            // "link", and every other attachment goes to FullImageActivityForForum as "url".
            mMessageHolder.post_image.setOnClickListener(v -> {
                try {
                    if (mMessage.FileType == 102 || mMessage.FileType == 104) {
                        if (mMessage.fileSharedFromChat) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (mMessage.FileType == 102) {
                                intent.setDataAndType(Uri.parse(mMessage.postimage), "application/pdf");
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                context.startActivity(Intent.createChooser(intent, "Choose PDF viewer App to view this.."));
                            } else {
                                intent.setDataAndType(Uri.parse(mMessage.postimage), "application/msword");
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                context.startActivity(Intent.createChooser(intent, "Open Document App to view this.."));
                            }
                        } else {
                            Intent intent = new Intent(context, PDFAndDocViewActivity.class);
                            intent.putExtra("link", mMessage.postimage);
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, FullImageActivityForForum.class);
                        intent.putExtra("url", mMessage.postimage);
                        context.startActivity(intent);

                    }
                } catch (Exception e) {
                    // Any exception while building or starting these intents ends here and shows a
                    // centered toast instead of crashing the click.
                    e.printStackTrace();

                    Toast toast = Toast.makeText(context, "No viewer found to show this file", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

            // Formats the timestamp with the hh_mm string resource as the pattern; the result
            // appears after the name.
            String currentMessageDate = CommonUtils.getTime(mMessage.timestamp, context.getString(R.string.hh_mm));

            // Compares this row's day with the previous row's day to decide whether a date divider
            // is needed.
            setTimeTextVisibility(mMessage.timestamp, previousMessageTime, mMessageHolder.timeText);
            setUnreadMessagesTag(groupId, mMessagesList.get(position).chatkey, mMessageHolder.unreadTagTv, position);
            mMessageHolder.user_message_header.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_user_chat));
            // Html.fromHtml renders the time smaller than the name. For example "user1<small>,
            // 10:15</small>" shows as "user1, 10:15" with a smaller time.
            mMessageHolder.displayName.setText(Html.fromHtml(mMessage.Username + "<small>, " + currentMessageDate + "</small>"));
            try {
                // Own rows use the session's stored student image, not the message's ImageUrl. The
                // avatar generated from Username is used as both the placeholder and the error
                // image.
                Glide.with(context).load(SessionManager.getInstance(context).getStudentImage())
                        .override(100, 100).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder((AvatarGenerator.avatarImage(context, 60, mMessage.Username))).error((AvatarGenerator.avatarImage(context, 60, mMessage.Username)))
                        .into(((MessageViewHolder) mHolder).profileImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMessageHolder.messageText.setText(mMessage.message);
        } else if (mHolder instanceof FriendMessageViewHolder) {
            // Others' text messages. isAdmin is fixed for the adapter, so either every row of this
            // type gets the long-press menu or none does.
            if (isAdmin) {
                mHolder.itemView.setOnLongClickListener(v -> {
                    mHolder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_chat_for_highlight));
                    final CharSequence[] sequences;
                    if (fromPinned) {
                        if (mMessagesList.get(position).isMessagePinned) {
                            sequences = new CharSequence[]{"Unpin Message", "Cancel"};
                        } else {
                            sequences = new CharSequence[]{"Pin Message", "Cancel"};
                        }
                    } else {
                        if (mMessagesList.get(position).isMessagePinned) {
                            sequences = new CharSequence[]{"Delete", "Unpin Message", "Cancel"};
                        } else {
                            sequences = new CharSequence[]{"Delete", "Pin Message", "Cancel"};
                        }
                    }

                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(context);
                    builder.setTitle("Alert");

                    // Indexes work as in the own-message menu. Index 0 only checks fromPinned
                    // here, which gives the same result because this listener exists only for
                    // admins.
                    builder.setItems(sequences, (dialog, which) -> {
                        if (which == 0) {
                            if (fromPinned) {
                                onChatPinUnpinListener.onChatPinUnpin(mMessagesList.get(position), position);
                            } else {
                                chatListItemSelected.ItemSelected(position, false);
                            }
                            dialog.dismiss();

                        }
                        if (sequences.length == 2) {
                            if (which == 1) {
                                dialog.dismiss();
                            }
                        } else {
                            if (which == 1) {
                                onChatPinUnpinListener.onChatPinUnpin(mMessagesList.get(position), position);
                                dialog.dismiss();
                            }
                            if (which == 2) {
                                dialog.dismiss();
                            }
                        }
                        if (which == 1) {
                            dialog.dismiss();
                        }
                        mHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
                    });
                    builder.show();
                    return true;
                });
            }
            // Only active messages are filled in. For an inactive one, the views below are left as
            // the holder last had them.
            if (mMessage.Isactive) {
                long previousMessageTime = 0;
                if (position > 0) {
                    previousMessageTime = mMessagesList.get(position - 1).timestamp;
                }

                ((FriendMessageViewHolder) mHolder).profileImage.setOnClickListener(v -> filterListItemSelected.onProfileClicked(mMessage.Username, mMessage.ImageUrl));
                // As in own rows, a quote block with either quoted text or a quoted image shows
                // the quoted user's name.
                if ((mMessage.quoted_message != null && !mMessage.quoted_message.isEmpty()) || (mMessage.quotedImage != null && !mMessage.quotedImage.isEmpty())) {
                    ((FriendMessageViewHolder) mHolder).reference_text_parent_ll.setVisibility(View.VISIBLE);
                    ((FriendMessageViewHolder) mHolder).reference_text_user_name.setText(mMessage.quoted_user);
                } else {
                    ((FriendMessageViewHolder) mHolder).reference_text_parent_ll.setVisibility(View.GONE);
                }
                if (mMessage.quoted_message != null && !mMessage.quoted_message.isEmpty()) {
                    ((FriendMessageViewHolder) mHolder).reference_text.setText(mMessage.quoted_message);
                    ((FriendMessageViewHolder) mHolder).reference_text.setVisibility(View.VISIBLE);
                } else {
                    ((FriendMessageViewHolder) mHolder).reference_text.setText("");
                    ((FriendMessageViewHolder) mHolder).reference_text.setVisibility(View.GONE);
                }
                // FileType is checked before quotedImage here. A 102 or 104 message therefore
                // always loads a document icon into the quote thumbnail, and that branch leaves
                // the thumbnail's visibility unchanged.
                if (mMessage.FileType == 102) {
                    Glide.with(context).load(R.drawable.pdf_icon).override(100, 50).centerCrop().transform(new RoundedCorners(10)).into(((FriendMessageViewHolder) mHolder).reference_image);
                } else if (mMessage.FileType == 104) {
                    Glide.with(context).load(R.drawable.word_icon).override(100, 50).centerCrop().transform(new RoundedCorners(10)).into(((FriendMessageViewHolder) mHolder).reference_image);
                } else if (mMessage.quotedImage != null && !mMessage.quotedImage.isEmpty()) {
                    Glide.with(context).load(mMessage.quotedImage).override(100, 50).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().transform(new RoundedCorners(15)).into(((FriendMessageViewHolder) mHolder).reference_image);
                    ((FriendMessageViewHolder) mHolder).reference_image.setVisibility(View.VISIBLE);
                } else {
                    ((FriendMessageViewHolder) mHolder).reference_image.setVisibility(View.GONE);
                }
                ((FriendMessageViewHolder) mHolder).reference_text_parent_ll.setOnClickListener(v -> filterListItemSelected.ItemSelected(mMessage.quoted_user_chatkey));
                // The attachment also checks FileType first, so 102 and 104 show their icon even
                // when postimage is empty. Only other types depend on postimage being set.
                if (mMessage.FileType == 102) {
                    ((FriendMessageViewHolder) mHolder).post_image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.pdf_icon)
                            .override(70, 70).centerCrop().into(((FriendMessageViewHolder) mHolder).post_image);
                } else if (mMessage.FileType == 104) {
                    ((FriendMessageViewHolder) mHolder).post_image.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.word_icon)
                            .override(70, 70).centerCrop().into(((FriendMessageViewHolder) mHolder).post_image);
                } else if (mMessage.postimage != null && !mMessage.postimage.isEmpty()) {
                    ((FriendMessageViewHolder) mHolder).post_image.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(mMessage.postimage).override(250, 250).thumbnail(.1f).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().transform(new RoundedCorners(15)).into(((FriendMessageViewHolder) mHolder).post_image);

                } else {
                    ((FriendMessageViewHolder) mHolder).post_image.setVisibility(View.GONE);

                }

                ((FriendMessageViewHolder) mHolder).post_image.setOnClickListener(v -> {
                    // Opens attachments the same way as own rows, including the toast shown on
                    // failure.
                    try {
                        if (mMessage.FileType == 102 || mMessage.FileType == 104) {
                            if (mMessage.fileSharedFromChat) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                if (mMessage.FileType == 102) {
                                    intent.setDataAndType(Uri.parse(mMessage.postimage), "application/pdf");
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    context.startActivity(Intent.createChooser(intent, "Choose PDF viewer App to view this.."));
                                } else {
                                    intent.setDataAndType(Uri.parse(mMessage.postimage), "application/msword");
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    context.startActivity(Intent.createChooser(intent, "Open Document App to view this.."));
                                }
                            } else {
                                Intent intent = new Intent(context, PDFAndDocViewActivity.class);
                                intent.putExtra("link", mMessage.postimage);
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, FullImageActivityForForum.class);
                            intent.putExtra("url", mMessage.postimage);
                            context.startActivity(intent);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(context, "No viewer found to show this file", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });


                // The date divider and unread tag work as in own rows. The header drawable uses
                // the other user's bubble shape.
                String currentMessageDate = CommonUtils.getTime(mMessage.timestamp, context.getString(R.string.hh_mm));
                setTimeTextVisibility(mMessage.timestamp, previousMessageTime, ((FriendMessageViewHolder) mHolder).timeText);
                setUnreadMessagesTag(groupId, mMessagesList.get(position).chatkey, ((FriendMessageViewHolder) mHolder).unreadTagTv, position);
                ((FriendMessageViewHolder) mHolder).friend_message_header.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_freind_chat));

                ((FriendMessageViewHolder) mHolder).displayName.setText(Html.fromHtml(mMessage.Username + "<small>, " + currentMessageDate + "</small>"));

                // Loads the sender's ImageUrl when it is set. Otherwise it loads the avatar
                // generated from Username, so a recycled holder never keeps a previous sender's
                // picture.
                if (mMessage.ImageUrl != null && !mMessage.ImageUrl.isEmpty()) {
                    try {
                        Glide.with(context).load(mMessage.ImageUrl).override(100, 100).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder((AvatarGenerator.avatarImage(context, 60, mMessage.Username))).error((AvatarGenerator.avatarImage(context, 60, mMessage.Username))).into(((FriendMessageViewHolder) mHolder).profileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Glide.with(context).load(AvatarGenerator.avatarImage(context, 60, mMessage.Username)).into(((FriendMessageViewHolder) mHolder).profileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                ((FriendMessageViewHolder) mHolder).messageText.setText(mMessage.message);
            }
        } else if (mHolder instanceof UserAudioViewHolder) {

            // Own audio messages share the quote, divider, unread tag and name-line handling with
            // text rows.
            long previousMessageTime = 0;
            if (position > 0) {
                previousMessageTime = mMessagesList.get(position - 1).timestamp;
            }
            ((UserAudioViewHolder) mHolder).profileImage.setOnClickListener(v -> filterListItemSelected.onProfileClicked(mMessage.Username, mMessage.ImageUrl));
            // Audio rows show a quote only when there is quoted text; quoted images are not shown.
            // The name reads "You" when quoted_userId equals this message's User_Id.
            if (mMessage.quoted_message != null && !mMessage.quoted_message.isEmpty()) {
                ((UserAudioViewHolder) mHolder).reference_text_parent_ll.setVisibility(View.VISIBLE);
                ((UserAudioViewHolder) mHolder).reference_text.setText(mMessage.quoted_message);
                if (mMessage.quoted_userId.equals(mMessage.User_Id)) {
                    ((UserAudioViewHolder) mHolder).reference_text_user_name.setText("You");
                } else {
                    ((UserAudioViewHolder) mHolder).reference_text_user_name.setText(mMessage.quoted_user);
                }
            } else {
                ((UserAudioViewHolder) mHolder).reference_text_parent_ll.setVisibility(View.GONE);
                ((UserAudioViewHolder) mHolder).reference_text_user_name.setText("");
                ((UserAudioViewHolder) mHolder).reference_text.setText("");
            }
            ((UserAudioViewHolder) mHolder).reference_text_parent_ll.setOnClickListener(v -> filterListItemSelected.ItemSelected(mMessage.quoted_user_chatkey));
            String currentMessageDate = CommonUtils.getTime(mMessage.timestamp, context.getString(R.string.hh_mm));
            setTimeTextVisibility(mMessage.timestamp, previousMessageTime, ((UserAudioViewHolder) mHolder).timeText);
            setUnreadMessagesTag(groupId, mMessagesList.get(position).chatkey, ((UserAudioViewHolder) mHolder).unreadTagTv, position);
            ((UserAudioViewHolder) mHolder).user_audio_header.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_user_chat));
            ((UserAudioViewHolder) mHolder).displayName.setText(Html.fromHtml(mMessage.Username + "<small>, " + currentMessageDate + "</small>"));
            // Runs after setTimeTextVisibility, so for a deleted message it also hides the date
            // divider. The else branch makes the play controls visible again, because recycled
            // holders may have hidden them.
            if (mMessage.message.equals("This message is deleted")) {
                ((UserAudioViewHolder) mHolder).displayName.setText("This message is deleted");
                ((UserAudioViewHolder) mHolder).play_pause_button.setVisibility(View.GONE);
                ((UserAudioViewHolder) mHolder).video_seek_bar.setVisibility(View.GONE);
                ((UserAudioViewHolder) mHolder).timeText.setVisibility(View.GONE);

            } else {
                ((UserAudioViewHolder) mHolder).play_pause_button.setVisibility(View.VISIBLE);
                ((UserAudioViewHolder) mHolder).video_seek_bar.setVisibility(View.VISIBLE);
            }
            // The avatar is only loaded when ImageUrl is set; without one, the image view is left
            // unchanged.
            if (mMessage.ImageUrl != null && !mMessage.ImageUrl.isEmpty()) {
                try {
                    Glide.with(context).load(mMessage.ImageUrl).override(100, 100).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder((AvatarGenerator.avatarImage(context, 60, mMessage.Username))).error((AvatarGenerator.avatarImage(context, 60, mMessage.Username))).into(((UserAudioViewHolder) mHolder).profileImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The icon reflects the file at bind time. The click handler checks existence again,
            // so a file downloaded after the bind plays without a rebind.
            File audioFile = new File(baseFilePath, mMessage.FileName);
            if (audioFile.exists()) {
                ((UserAudioViewHolder) mHolder).play_pause_button.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            } else {
                ((UserAudioViewHolder) mHolder).play_pause_button.setImageResource(R.drawable.ic_direct_download);
            }
            ((UserAudioViewHolder) mHolder).play_pause_button.setOnClickListener(view -> {
                try {
                    if (audioFile.exists()) {
                        // Without RECORD_AUDIO, the host is only asked to request the permission
                        // and nothing plays. A second tap after it is granted opens the player.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            isPermissionTrue.goforPermission(true);
                        } else {
                            setMediaPlayer(audioFile.toString(), mMessage.Username, CommonUtils.getTime(mMessage.timestamp, context.getString(R.string.hh_mm)), mMessage.ImageUrl);
                        }
                    } else {
                        // A missing file requests a download for this position instead of playing.
                        chatListItemSelected.ItemSelected(position, true);
                    }
                } catch (IOException e) {
                    // setMediaPlayer has already dismissed its dialog and shown a toast before the
                    // IOException from a failed prepare reaches here, so it is only printed.
                    e.printStackTrace();
                }
            });
        } else if (mHolder instanceof FriendAudioViewHolder) {
            // Others' audio messages. The quote, divider and unread tag are set even for inactive
            // messages; the name, avatar and playback only for active ones.
            long previousMessageTime = 0;
            if (position > 0) {
                previousMessageTime = mMessagesList.get(position - 1).timestamp;
            }

            ((FriendAudioViewHolder) mHolder).profileImage.setOnClickListener(v -> filterListItemSelected.onProfileClicked(mMessage.Username, mMessage.ImageUrl));
            if (mMessage.quoted_message != null && !mMessage.quoted_message.isEmpty()) {
                ((FriendAudioViewHolder) mHolder).reference_text_parent_ll.setVisibility(View.VISIBLE);
                ((FriendAudioViewHolder) mHolder).reference_text.setText(mMessage.quoted_message);
                if (mMessage.quoted_userId.equals(mMessage.User_Id)) {
                    ((FriendAudioViewHolder) mHolder).reference_text_user_name.setText("You");
                } else {
                    ((FriendAudioViewHolder) mHolder).reference_text_user_name.setText(mMessage.quoted_user);
                }
            } else {
                ((FriendAudioViewHolder) mHolder).reference_text_parent_ll.setVisibility(View.GONE);
                ((FriendAudioViewHolder) mHolder).reference_text_user_name.setText("");
                ((FriendAudioViewHolder) mHolder).reference_text.setText("");
            }
            ((FriendAudioViewHolder) mHolder).reference_text_parent_ll.setOnClickListener(v -> filterListItemSelected.ItemSelected(mMessage.quoted_user_chatkey));
            setTimeTextVisibility(mMessage.timestamp, previousMessageTime, ((FriendAudioViewHolder) mHolder).timeText);
            setUnreadMessagesTag(groupId, mMessagesList.get(position).chatkey, ((FriendAudioViewHolder) mHolder).unreadTagTv, position);
            ((FriendAudioViewHolder) mHolder).friend_audio_header.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_freind_chat));

            // For an inactive message the name is blanked and the play button's listener is
            // removed, so a recycled holder cannot start an earlier message's audio.
            if (mMessage.Isactive) {
                String currentMessageDate = CommonUtils.getTime(mMessage.timestamp, context.getString(R.string.hh_mm));
                ((FriendAudioViewHolder) mHolder).displayName.setText(Html.fromHtml(mMessage.Username + "<small>, " + currentMessageDate + "</small>"));
                if (mMessage.ImageUrl != null && !mMessage.ImageUrl.isEmpty()) {
                    try {
                        Glide.with(context).load(mMessage.ImageUrl).override(100, 100).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder((AvatarGenerator.avatarImage(context, 60, mMessage.Username))).error((AvatarGenerator.avatarImage(context, 60, mMessage.Username))).into(((FriendAudioViewHolder) mHolder).profileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Glide.with(context).load(AvatarGenerator.avatarImage(context, 60, mMessage.Username)).into(((FriendAudioViewHolder) mHolder).profileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The play-or-download logic is the same as in own audio rows, including the
                // existence check on each tap.
                File audioFile = new File(baseFilePath, mMessage.FileName);
                if (audioFile.exists()) {
                    ((FriendAudioViewHolder) mHolder).play_pause_button.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                } else {
                    ((FriendAudioViewHolder) mHolder).play_pause_button.setImageResource(R.drawable.ic_direct_download);
                }
                ((FriendAudioViewHolder) mHolder).play_pause_button.setOnClickListener(view -> {
                    try {
                        if (audioFile.exists()) {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                isPermissionTrue.goforPermission(true);
                            } else {
                                setMediaPlayer(audioFile.toString(), mMessage.Username, CommonUtils.getTime(mMessage.timestamp, context.getString(R.string.hh_mm)), mMessage.ImageUrl);
                            }
                        } else {
                            chatListItemSelected.ItemSelected(position, true);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                ((FriendAudioViewHolder) mHolder).displayName.setText("");
                ((FriendAudioViewHolder) mHolder).play_pause_button.setOnClickListener(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One row per message; the list is not filtered, so inactive messages still take up a row.
        return mMessagesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself as the id, so an item's id changes when items are inserted
        // or removed above it.
        return position;
    }

    /**
     * Caches the views of an own text row. A plain tap on the row clears any highlight left on it.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        SocialTextView messageText;
        TextView displayName;
        ImageView profileImage;
        RelativeLayout user_message_header;
        TextView timeText;
        LinearLayout reference_text_parent_ll;
        TextView reference_text_user_name;
        TextView reference_text;
        ImageView post_image;
        CardView card_layout;
        RelativeLayout root_layout;
        CardView reference_image_card;
        ImageView reference_image;
        TextView unreadTagTv;


        MessageViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.textContentUser);
            displayName = view.findViewById(R.id.user_name);
            profileImage = view.findViewById(R.id.imageView2);
            user_message_header = view.findViewById(R.id.user_message_header);
            timeText = view.findViewById(R.id.timeText);
            reference_text_parent_ll = view.findViewById(R.id.referece_text_parent_ll);
            reference_text_user_name = view.findViewById(R.id.referece_text_user_name);
            reference_text = view.findViewById(R.id.referece_text);
            post_image = view.findViewById(R.id.post_image);
            card_layout = view.findViewById(R.id.card_laytout);
            root_layout = view.findViewById(R.id.layout1);
            reference_image_card = view.findViewById(R.id.reference_image_card);
            reference_image = view.findViewById(R.id.reference_image);
            unreadTagTv = view.findViewById(R.id.unReadMessageTv);
            // Lets the user dismiss a quote highlight early by tapping. The delayed reset in
            // onBindViewHolder still runs later.
            view.setOnClickListener(v -> view.setBackgroundColor(Color.parseColor("#00000000")));

        }
    }

    /**
     * Caches the views of another user's text row; it sets no listeners of its own, since binding
     * adds them only for admins.
     */
    static class FriendMessageViewHolder extends RecyclerView.ViewHolder {

        SocialTextView messageText;
        TextView displayName;
        ImageView profileImage;
        RelativeLayout friend_message_header;
        TextView timeText;
        LinearLayout reference_text_parent_ll;
        TextView reference_text_user_name;
        TextView reference_text;
        ImageView post_image;
        CardView card_layout;
        CardView reference_image_card;
        ImageView reference_image;
        TextView unreadTagTv;

        FriendMessageViewHolder(View view) {
            super(view);

            friend_message_header = view.findViewById(R.id.freint_message_header);
            messageText = view.findViewById(R.id.textContentFriend);
            // Padding is given in raw pixels, not dp, so its visual size depends on the screen
            // density.
            messageText.setPadding(25, 8, 15, 0);
            displayName = view.findViewById(R.id.user_name_friend);
            displayName.setPadding(25, 0, 15, 8);
            profileImage = view.findViewById(R.id.imageView3);
            timeText = view.findViewById(R.id.timeText);
            reference_text_parent_ll = view.findViewById(R.id.referece_text_parent_ll);
            reference_text_user_name = view.findViewById(R.id.referece_text_user_name);
            reference_text = view.findViewById(R.id.referece_text);
            post_image = view.findViewById(R.id.post_image);
            card_layout = view.findViewById(R.id.card_laytout);
            reference_image_card = view.findViewById(R.id.reference_image_card);
            reference_image = view.findViewById(R.id.reference_image);
            unreadTagTv = view.findViewById(R.id.unReadMessageTv);

        }
    }

    /**
     * Not static, because its long-press handler needs the adapter's context and
     * chatListItemSelected. Binding never sets a long-click listener on own audio rows, so this
     * Delete/Cancel menu is the one they keep for the holder's whole life.
     */
    public class UserAudioViewHolder extends RecyclerView.ViewHolder {

        ImageView play_pause_button;
        TextView displayName;
        ImageView profileImage;
        SeekBar video_seek_bar;
        TextView running_time;
        TextView total_time;
        TextView timeText;
        RelativeLayout user_audio_header;
        LinearLayout reference_text_parent_ll;
        TextView reference_text_user_name;
        TextView reference_text;
        TextView unreadTagTv;

        UserAudioViewHolder(View view) {
            super(view);
            play_pause_button = view.findViewById(R.id.play_pause_button);
            displayName = view.findViewById(R.id.user_name);
            profileImage = view.findViewById(R.id.imageView2);
            video_seek_bar = view.findViewById(R.id.video_seek_bar);
            running_time = view.findViewById(R.id.running_time);
            total_time = view.findViewById(R.id.total_time);
            timeText = view.findViewById(R.id.timeText);
            user_audio_header = view.findViewById(R.id.user_audio_header);
            reference_text_parent_ll = view.findViewById(R.id.referece_text_parent_ll);
            reference_text_user_name = view.findViewById(R.id.referece_text_user_name);
            reference_text = view.findViewById(R.id.referece_text);
            unreadTagTv = view.findViewById(R.id.unReadMessageTv);
            view.setOnClickListener(v -> view.setBackgroundColor(Color.parseColor("#00000000")));
            view.setOnLongClickListener(v -> {
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_chat_for_highlight));
                // Audio rows offer no pin option, whatever isAdmin or fromPinned are.
                final CharSequence[] sequences = {"Delete", "Cancel"};

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(context);
                builder.setTitle("Delete this message");

                builder.setItems(sequences, (dialog, which) -> {
                    if (which == 0) {
                        // The position is read when the item is chosen, not when the holder was
                        // bound, so it follows the item if the list shifted.
                        chatListItemSelected.ItemSelected(getAdapterPosition(), false);
                        view.setBackgroundColor(Color.parseColor("#00000000"));

                    }
                    // The transparent background is restored on both choices; AlertDialog closes a
                    // list dialog on its own after an item is picked.
                    if (which == 1) {
                        dialog.dismiss();
                        view.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                });
                builder.show();
                return true;
            });
        }
    }

    /**
     * Caches the views of another user's audio row; all its listeners are set during binding.
     */
    static class FriendAudioViewHolder extends RecyclerView.ViewHolder {

        ImageView play_pause_button;
        TextView displayName;
        ImageView profileImage;
        SeekBar video_seek_bar;
        TextView running_time;
        TextView total_time;
        RelativeLayout friend_audio_header;
        TextView timeText;
        LinearLayout reference_text_parent_ll;
        TextView reference_text_user_name;
        TextView reference_text;
        TextView unreadTagTv;

        FriendAudioViewHolder(View view) {
            super(view);
            play_pause_button = view.findViewById(R.id.play_pause_button);
            displayName = view.findViewById(R.id.user_name_friend);
            profileImage = view.findViewById(R.id.imageView3);
            video_seek_bar = view.findViewById(R.id.video_seek_bar);
            running_time = view.findViewById(R.id.running_time);
            total_time = view.findViewById(R.id.total_time);
            friend_audio_header = view.findViewById(R.id.freind_audio_header);
            timeText = view.findViewById(R.id.timeText);
            reference_text_parent_ll = view.findViewById(R.id.referece_text_parent_ll);
            reference_text_user_name = view.findViewById(R.id.referece_text_user_name);
            reference_text = view.findViewById(R.id.referece_text);
            unreadTagTv = view.findViewById(R.id.unReadMessageTv);
        }
    }

    /**
     * The steps run in this order: build and show the dialog, create the player, attach the
     * dismiss listener, prepare synchronously, size the seek bar, attach the visualizer, then
     * start. The dismiss listener is attached before prepare, so when prepare fails, dismissing
     * the dialog releases the player through notifyMediaPlayer before the exception is rethrown.
     */
    private void setMediaPlayer(String mediaFile, String Username, String messageTime, String imageUrl) throws
            IOException {

        // Local handler used only for the first tick after play or resume; later ticks go through
        // the field handler.
        final Handler handler = new Handler();

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.audio_player);
        // Full screen with a transparent window background, so only the audio_player layout's own
        // surfaces are drawn.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ImageView play_pause_button = dialog.findViewById(R.id.play_pause_button);
        final SeekBar bar = dialog.findViewById(R.id.video_seek_bar);
        musicWave = dialog.findViewById(R.id.musicWave);
        final TextView total_time = dialog.findViewById(R.id.total_time);
        final ImageView userIcon = dialog.findViewById(R.id.user_icon);
        final TextView userName = dialog.findViewById(R.id.user_name);
        final TextView msgTime = dialog.findViewById(R.id.msz_time);


        userName.setText(Username);
        // a touch released on the right-hand drawable closes the player
        userName.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // getX is measured from the view's left edge, so this checks the area of the right
                // compound drawable. For example, with a width of 300 and total right padding of
                // 48, releasing at x of 252 or more closes the dialog. Every touch returns true,
                // so other taps on the name do nothing.
                if (event.getX() >= (userName.getWidth() - userName.getTotalPaddingRight())) {
                    dialog.dismiss();
                    return true;
                }
            }

            return true;
        });
        msgTime.setText(messageTime);


        // The user icon is loaded only when an image URL is given; otherwise the layout's default
        // image stays.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {
                Glide.with(context).load(imageUrl).override(40, 40).circleCrop().placeholder(AvatarGenerator.avatarImage(context, 40, Username)).error(AvatarGenerator.avatarImage(context, 40, Username)).into(userIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        dialog.show();

        // Each opening creates a new player on the local file path, stored in the shared field.
        mp = new MediaPlayer();
        mp.setDataSource(mediaFile);

        dialog.setOnDismissListener(dialog1 -> notifyMediaPlayer());

        if (mp != null) {
            try {
                mp.prepare();
            } catch (IOException e) {
                dialog.dismiss();
                Toast.makeText(context, "Unable to play this audio", Toast.LENGTH_SHORT).show();
                throw e;
            }
            // The seek bar's maximum is set to the duration in milliseconds, so its progress
            // values are playback positions. For example, a duration of 95000 shows "01:35".
            bar.setMax(mp.getDuration());
            total_time.setText(convertMilliSeconds(mp.getDuration()));
        }

        // Needs mp's audio session id, so it can only run after the player is created and
        // prepared.
        prepareVisualizer();

        if (mp != null) {

            mVisualizer.setEnabled(true);
            mp.start();
            isMediaPlaying = true;
            play_pause_button.setImageResource(R.drawable.ic_playvideo_pause);

            // The first progress update comes one second after playback starts. Each update then
            // schedules the next while the player is still playing.
            handler.postDelayed(() -> startPlayProgressUpdater(bar, mp, play_pause_button, total_time), 1000);
        }

        // Toggles between pause and resume. Resuming has to restart the update chain, because the
        // updater stops scheduling itself once playback stops.
        play_pause_button.setOnClickListener(v -> {
            if (mp != null && mp.isPlaying()) {

                mVisualizer.setEnabled(false);
                mp.pause();
                isMediaPlaying = false;
                play_pause_button.setImageResource(R.drawable.ic_playvideo_audio);

            } else if (mp != null) {


                mVisualizer.setEnabled(true);
                mp.start();
                isMediaPlaying = true;
                play_pause_button.setImageResource(R.drawable.ic_playvideo_pause);

                handler.postDelayed(() -> startPlayProgressUpdater(bar, mp, play_pause_button, total_time), 1000);
            }
        });

        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromTouchUser) {
                // Only drags by the user seek the player; changes made by setProgress in the
                // updater report fromTouchUser false and are ignored. For example, with a duration
                // of 60000, dragging to 15000 briefly shows the remaining "00:45".
                if (mp != null && fromTouchUser) {
                    int remaining_time = mp.getDuration() - position;
                    total_time.setText(convertMilliSeconds(remaining_time));
                    mp.seekTo(position);

                    // When paused, no update chain is running, so one update is pushed directly to
                    // redraw the bar and time after the seek.
                    if (!isMediaPlaying) {
                        startPlayProgressUpdater(seekBar, mp, play_pause_button, total_time);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Uses the largest capture size from getCaptureSizeRange (index 1 is the maximum) and half the
     * maximum capture rate. It asks for waveform data only, which goes straight to musicWave; FFT
     * callbacks are empty.
     */
    private void prepareVisualizer() {

        mVisualizer = new Visualizer(mp.getAudioSessionId());
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                musicWave.updateVisualizer(bytes);
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        // Enables capture straight away. Pause and the end of playback later turn it off, and
        // resume turns it back on.
        mVisualizer.setEnabled(true);
    }

    /**
     * The tag shows only when the group's stored last-message id is non-empty, equals this row's
     * chatkey, differs from the list's final chatkey, and the final message's User_Id is not the
     * session user name. For example, with stored id k5 and a list ending in k9 from someone else,
     * only the k5 row shows the tag.
     */
    private void setUnreadMessagesTag(String groupId, String lastMessageId, TextView unReadMessageTv, int position) {
        if (SessionManager.getInstance(context).getLastMessageId(groupId).isEmpty() || !SessionManager.getInstance(context).getLastMessageId(groupId).equals(lastMessageId) || SessionManager.getInstance(context).getLastMessageId(groupId).equals(mMessagesList.get(mMessagesList.size() - 1).chatkey) || SessionManager.getInstance(context).getUserName().equals(mMessagesList.get(mMessagesList.size() - 1).User_Id)) {
            unReadMessageTv.setVisibility(View.GONE);
        } else {
            unReadMessageTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A previous timestamp of 0 marks the first row, which always shows a header, either "Today"
     * or a full date (never "Yesterday"). Other rows show a header only when their calendar day
     * differs from the previous row's. The days are compared in the device's default time zone.
     */
    private void setTimeTextVisibility(long currentMessageDate, long PreviousMessageDate, TextView timeText) {
        if (PreviousMessageDate == 0) {
            timeText.setVisibility(View.VISIBLE);
            Calendar messageDate = Calendar.getInstance();
            messageDate.setTimeInMillis(currentMessageDate);
            boolean isCurrent = false;

            Calendar today = Calendar.getInstance();

            if (messageDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) && messageDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                isCurrent = true;
            }

            if (isCurrent) {
                timeText.setText("Today");
            } else {
                timeText.setText(CommonUtils.getTime(currentMessageDate, "MMMM dd, yyyy"));
            }
        } else {
            boolean isSameDay = false;

            Calendar messageDate = Calendar.getInstance();
            Calendar previousDate = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();

            // "Yesterday" is measured from the moment of binding, not from the message time, so
            // headers can change if rows are rebound after midnight.
            yesterday.add(Calendar.DATE, -1);

            messageDate.setTimeInMillis(currentMessageDate);
            previousDate.setTimeInMillis(PreviousMessageDate);

            // Year, month and day are compared, not the time elapsed. For example, a previous
            // message at 23:50 and this one at 00:05 the next day still get a header.
            if (messageDate.get(Calendar.YEAR) == previousDate.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == previousDate.get(Calendar.MONTH) && messageDate.get(Calendar.DAY_OF_MONTH) == previousDate.get(Calendar.DAY_OF_MONTH)) {
                isSameDay = true;
            }

            if (isSameDay) {
                // records are matched and so no need to show date
                timeText.setVisibility(View.GONE);
                timeText.setText("");

            } else {
                timeText.setVisibility(View.VISIBLE);
                Calendar today = Calendar.getInstance();

                boolean isCurrent = false;
                boolean isYesterday = false;
                if (messageDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) && messageDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                    isCurrent = true;
                }
                if (messageDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && messageDate.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) && messageDate.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH)) {
                    isYesterday = true;
                }

                if (isCurrent) {
                    timeText.setText("Today");
                } else if (isYesterday) {
                    timeText.setText("Yesterday");
                } else {
                    timeText.setText(CommonUtils.getTime(currentMessageDate, "MMMM dd, yyyy"));
                }
            }
        }
    }

    /**
     * Moves the bar to the current position and shows the elapsed time, not the remaining time. It
     * reschedules itself every second while playing. Once the player is paused or finished, it
     * disables the visualizer and resets the bar and the text to zero.
     */
    private void startPlayProgressUpdater(SeekBar bar, MediaPlayer mp, ImageView play_pause_button, TextView
            total_time) {
        // After the dialog is dismissed, a pending tick may still hold the released player. The
        // call on it then throws, and this catch ends the update chain.
        try {
            if (mp != null) {
                bar.setProgress(mp.getCurrentPosition());
                total_time.setText(convertMilliSeconds(mp.getCurrentPosition()));
                if (bar.getProgress() == mp.getDuration()) {
                    isMediaPlaying = false;
                    play_pause_button.setImageResource(R.drawable.ic_playvideo_audio);
                }
                if (mp.isPlaying()) {
                    handler.postDelayed(() -> startPlayProgressUpdater(bar, mp, play_pause_button, total_time), 1000);

                } else {
                    mp.pause();
                    mVisualizer.setEnabled(false);
                    play_pause_button.setImageResource(R.drawable.ic_playvideo_audio);
                    bar.setProgress(0);
                    total_time.setText("00:00");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the time text by hand from whole seconds. For example, 3725000 gives hours 1, minutes
     * 2 and seconds 5, so "1:02:05", and 95000 gives "01:35". Under one second, and negative
     * values, fall through to "00:00".
     */
    private String convertMilliSeconds(int millis) {

        int seconds = (millis / 1000) % 60;
        int minutes = (millis / (1000 * 60)) % 60;
        int hours = millis / (1000 * 60 * 60);

        if (hours > 0) {
            if (minutes < 10) {
                String time = hours + ":" + "0" + minutes;
                if (seconds < 10) {
                    time += ":" + "0" + seconds;
                    return time;
                } else {
                    time += ":" + seconds;
                    return time;
                }
            } else {
                String time = hours + ":" + minutes;
                if (seconds < 10) {
                    time += ":" + "0" + seconds;
                    return time;
                } else {
                    time += ":" + seconds;
                    return time;
                }
            }
        } else {
            if (minutes > 0) {
                String time = "0" + minutes;
                if (seconds < 10) {
                    time += ":" + "0" + seconds;
                    return time;
                } else {
                    time += ":" + seconds;
                    return time;
                }
            } else {
                if (seconds > 0) {
                    if (seconds < 10) {
                        return "00" + ":" + "0" + seconds;
                    } else {
                        return "00" + ":" + seconds;
                    }
                }
            }
        }
        return "00:00";
    }

    public void makeTextViewResizable(final TextView tv, final int
            maxLine, final String expandText, final boolean viewMore, Messages mMessage) {

        // The full text is stored in the tag only once, so later collapse and expand calls
        // truncate from the original text, not from an already shortened one.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removed straight away, because the setText calls below trigger another layout
                // pass and would otherwise run this listener again.
                obs.removeGlobalOnLayoutListener(this);
                String text;
                int lineEndIndex;
                try {
                    // With maxLine 0, the first line is cut to leave room for the label but the
                    // label is not appended. With more than 0 and fewer lines than that, the whole
                    // text gets a trailing space. With maxLine lines or more, the cut comes at the
                    // end of line maxLine. A negative maxLine keeps all the text and appends the
                    // label.
                    if (maxLine == 0) {
                        lineEndIndex = tv.getLayout().getLineEnd(0);
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " ";
                    } else if (maxLine > 0 && tv.getLineCount() < maxLine) {
                        lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                        text = tv.getText().subSequence(0, lineEndIndex) + " ";
                    } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                        lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                        text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " +
                                expandText;
                    } else {
                        lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                        text = tv.getText().subSequence(0, lineEndIndex) + " " +
                                expandText;
                    }
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The truncated text is parsed again as HTML, and the clickable label is added
                    // on top. LinkMovementMethod lets that span receive taps.
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                    viewMore, mMessage), TextView.BufferType.SPANNABLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Marks the first occurrence of spanableText as clickable. If the text does not contain the
     * label, for example a short text that needed no truncation, the builder is returned without a
     * span.
     */
    private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView
            tv,
                                                                     final int maxLine, final String spanableText, final boolean viewMore, Messages mMessage) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {


            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {

                    // A tap restores the full text from the tag, then lays it out again in the
                    // other state. Expanding uses maxLine -1 with "View Less", and collapsing uses
                    // 4 lines with "View More". isViewOpen records which state the message is in.
                    tv.setLayoutParams(tv.getLayoutParams());
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    if (viewMore) {
                        mMessage.isViewOpen = true;
                        makeTextViewResizable(tv, -1, "View Less", false, mMessage);
                    } else {
                        mMessage.isViewOpen = false;
                        makeTextViewResizable(tv, 4, "View More", true, mMessage);
                    }

                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;

    }

    /**
     * Both text-row menus send pin and unpin choices here with the item and its position. The menu
     * label comes from isMessagePinned, but the implementer decides what the call actually does.
     */
    public interface OnChatPinUnpinListener {
        void onChatPinUnpin(Messages item, int position);
    }
}
