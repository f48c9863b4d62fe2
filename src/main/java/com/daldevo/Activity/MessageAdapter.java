/*
 * Binds a chat history to a RecyclerView with four row kinds chosen from each message's user_type:
 * own text, others' text, own audio and others' audio. Each row shows a day header only when its
 * date differs from the previous message's, followed by the name with the time and an avatar.
 * Audio rows either play a file already stored in the chat audio folder or ask the host to
 * download it, and one flag allows only one download to start at a time. Playback goes through one
 * MediaPlayer shared by all rows: mediaPlayerPos records which row owns it, a Handler runnable
 * moves that row's seek bar, and an audio focus listener pauses or releases the player when focus
 * is lost.
 */
package com.daldevo.Activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnetro.util.avatargen.AvatarGenerator;
import com.tech.dips.R;
import com.tech.sharInstitute.DownloadAudioFile;
import com.tech.sharInstitute.IsPermissionTrue;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Messages> mMessagesList;
    private final Context context;
    private final IsPermissionTrue isPermissionTrue;
    private final DownloadAudioFile chatListItemSelected;
    private final File baseFilePath;
    /**
     * A plain Handler binds to the looper of the thread that creates the adapter, and it runs the
     * seek-bar refresh loop.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the current refresh runnable so it can be removed when playback moves to another row
     * or focus is lost.
     */
    Runnable mRunnable;
    /**
     * A single flag for the whole list, so only one audio download can be started at a time across
     * all rows. The host clears it when the download succeeds or fails.
     */
    boolean isDownloading = false;
    /**
     * The one player for the whole list; it is null when nothing is loaded, for example after
     * completion or permanent focus loss.
     */
    private MediaPlayer mp;
    /**
     * Adapter position of the row that owns the player, or -1 when no row does.
     */
    private int mediaPlayerPos = -1;
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            try {
                // Regaining focus resumes the existing player. This also starts a player whose
                // focus request came back delayed instead of granted.
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    if (mp != null)
                        mp.start();
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    if (mp != null) {
                        mp.pause();
                        mp.seekTo(0);
                    }
                    notifyItemChanged(mediaPlayerPos);
                    handler.removeCallbacks(mRunnable);
                    mediaPlayerPos = -1;
                } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    if (mp != null) {
                        mp.release();
                        mp = null;
                    }
                    notifyItemChanged(mediaPlayerPos);
                    handler.removeCallbacks(mRunnable);
                    mediaPlayerPos = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public MessageAdapter(boolean studentType, Context context, List<Messages> mMessagesList, DownloadAudioFile chatListItemSelected, IsPermissionTrue isPermissionTrue) {
        this.mMessagesList = mMessagesList;
        this.context = context;
        this.isPermissionTrue = isPermissionTrue;
        this.chatListItemSelected = chatListItemSelected;
        // The chat audio folder is resolved once; every audio row looks up its file by name inside
        // it.
        baseFilePath = CommonUtils.getChatAudioFilePath(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // View types 1 to 4 match the values returned by getItemViewType; each one picks a layout
        // and a holder class.
        if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.friend_message_item_layout, parent, false);
            viewHolder = new FreindMessageViewHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.message_item_layout, parent, false);
            viewHolder = new MessageViewHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(context).inflate(R.layout.audio_message_item_layout, parent, false);
            viewHolder = new UserAudioViewHolder(v);
        } else if (viewType == 4) {
            View v = LayoutInflater.from(context).inflate(R.layout.audio_friend_message_item_layout, parent, false);
            viewHolder = new FreindAudioViewHolder(v);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // The message's user_type is used directly as the view type; any value other than 1 to 4
        // yields -1.
        if (mMessagesList.get(position).user_type == 1) {
            return 1;
        } else if (mMessagesList.get(position).user_type == 2) {
            return 2;
        } else if (mMessagesList.get(position).user_type == 3) {
            return 3;
        } else if (mMessagesList.get(position).user_type == 4) {
            return 4;
        } else return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Messages messages = mMessagesList.get(position);

        if (holder instanceof MessageViewHolder) {
            // The first row passes 0 as the previous time, which makes setTimeTextVisibility
            // always show a header there.
            long previousTime = position > 0 ? mMessagesList.get(position - 1).timestamp : 0;
            long curTime = messages.timestamp;
            setTimeTextVisibility(curTime, previousTime, ((MessageViewHolder) holder).timeText);
            ((MessageViewHolder) holder).displayName.setText(messages.Username + ", " + CommonUtils.getTime(messages.timestamp, context.getString(R.string.hh_mm)));

            // For own messages ImageUrl only decides whether to load a picture: the image comes
            // from the student image stored in the session, with a generated 60-pixel avatar of
            // the username as both placeholder and error image.
            if (messages.ImageUrl != null && !messages.ImageUrl.isEmpty()) {
                try {
                    Glide.with(context)
                            .load(SessionManager.getInstance(context).getStudentImage())
                            .circleCrop()
                            .placeholder(AvatarGenerator.avatarImage(context, 60, messages.Username))
                            .error(AvatarGenerator.avatarImage(context, 60, messages.Username))
                            .into(((MessageViewHolder) holder).profileImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((MessageViewHolder) holder).messageText.setText(messages.message);
        } else if (holder instanceof FreindMessageViewHolder) {
            // Rows from others are bound only when Isactive is true; otherwise none of the
            // holder's views are set.
            if (messages.Isactive) {
                long previousTime = position > 0 ? mMessagesList.get(position - 1).timestamp : 0;
                long curTime = messages.timestamp;
                setTimeTextVisibility(curTime, previousTime, ((FreindMessageViewHolder) holder).timeText);
                ((FreindMessageViewHolder) holder).displayName.setText(messages.Username + ", " + CommonUtils.getTime(messages.timestamp, context.getString(R.string.hh_mm)));

                if (messages.ImageUrl != null && !messages.ImageUrl.isEmpty()) {
                    try {
                        Glide.with(context)
                                .load(messages.ImageUrl)
                                .circleCrop()
                                .placeholder(AvatarGenerator.avatarImage(context, 60, messages.Username))
                                .error(AvatarGenerator.avatarImage(context, 60, messages.Username))
                                .into(((FreindMessageViewHolder) holder).profileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without an image URL, the generated avatar itself is loaded into the profile
                    // view.
                    try {
                        Glide.with(context).load(AvatarGenerator.avatarImage(context, 60, messages.Username)).into(((FreindMessageViewHolder) holder).profileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((FreindMessageViewHolder) holder).messageText.setText(messages.message);
            }
        } else if (holder instanceof UserAudioViewHolder) {
            long previousTime = position > 0 ? mMessagesList.get(position - 1).timestamp : 0;
            long curTime = messages.timestamp;
            setTimeTextVisibility(curTime, previousTime, ((UserAudioViewHolder) holder).timeText);
            ((UserAudioViewHolder) holder).displayName.setText(messages.Username + ", " + CommonUtils.getTime(messages.timestamp, context.getString(R.string.hh_mm)));

            if (messages.ImageUrl != null && !messages.ImageUrl.isEmpty()) {
                try {
                    Glide.with(context)
                            .load(SessionManager.getInstance(context).getStudentImage())
                            .circleCrop()
                            .placeholder(AvatarGenerator.avatarImage(context, 60, messages.Username))
                            .error(AvatarGenerator.avatarImage(context, 60, messages.Username))
                            .into(((UserAudioViewHolder) holder).profileImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The file's presence decides the icon: play when it is stored locally, download when
            // it is not.
            File mediaFile = new File(baseFilePath, messages.FileName);
            if (mediaFile.exists()) {
                ((UserAudioViewHolder) holder).download_progress.setVisibility(View.GONE);
                ((UserAudioViewHolder) holder).play_pause_button.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            } else if (!isDownloading) {
                ((UserAudioViewHolder) holder).download_progress.setVisibility(View.GONE);
                ((UserAudioViewHolder) holder).play_pause_button.setImageResource(R.drawable.ic_direct_download);
            }

            ((UserAudioViewHolder) holder).play_pause_button.setOnClickListener(view -> {
                try {
                    if (mediaFile.exists()) {

                        // A local file plays without asking for any permission: no visualizer
                        // listens here.
                        setMediaPlayer(mediaFile.toString(), messages.Username, CommonUtils.getTime(messages.timestamp, context.getString(R.string.hh_mm)), messages.ImageUrl, ((UserAudioViewHolder) holder).video_seek_bar, position, ((UserAudioViewHolder) holder).play_pause_button);
                    } else {
                        // The flag is set before the host is called, so a second tap on any row
                        // during the download only shows the toast.
                        if (!isDownloading) {
                            isDownloading = true;
                            ((UserAudioViewHolder) holder).download_progress.setVisibility(View.VISIBLE);
                            chatListItemSelected.ItemSelected(position, true);
                        } else {
                            Toast.makeText(context, "Downloading in progress..", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        } else if (holder instanceof FreindAudioViewHolder) {
            if (messages.Isactive) {
                long previousTime = position > 0 ? mMessagesList.get(position - 1).timestamp : 0;
                long curTime = messages.timestamp;
                setTimeTextVisibility(curTime, previousTime, ((FreindAudioViewHolder) holder).timeText);
                ((FreindAudioViewHolder) holder).displayName.setText(messages.Username + ", " + CommonUtils.getTime(messages.timestamp, context.getString(R.string.hh_mm)));

                if (messages.ImageUrl != null && !messages.ImageUrl.isEmpty()) {
                    try {
                        Glide.with(context)
                                .load(messages.ImageUrl)
                                .circleCrop()
                                .placeholder(AvatarGenerator.avatarImage(context, 60, messages.Username))
                                .error(AvatarGenerator.avatarImage(context, 60, messages.Username))
                                .into(((FreindAudioViewHolder) holder).profileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Glide.with(context).load(AvatarGenerator.avatarImage(context, 60, messages.Username)).into(((FreindAudioViewHolder) holder).profileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Same file check as for own audio rows, against the same folder.
                File mediaFile = new File(baseFilePath, messages.FileName);
                if (mediaFile.exists()) {
                    ((FreindAudioViewHolder) holder).download_progress.setVisibility(View.GONE);
                    ((FreindAudioViewHolder) holder).play_pause_button.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                } else if (!isDownloading) {
                    ((FreindAudioViewHolder) holder).download_progress.setVisibility(View.GONE);
                    ((FreindAudioViewHolder) holder).play_pause_button.setImageResource(R.drawable.ic_direct_download);
                }

                ((FreindAudioViewHolder) holder).play_pause_button.setOnClickListener(view -> {
                    try {
                        if (mediaFile.exists()) {

                            setMediaPlayer(mediaFile.toString(), messages.Username, CommonUtils.getTime(messages.timestamp, context.getString(R.string.hh_mm)), messages.ImageUrl, ((FreindAudioViewHolder) holder).video_seek_bar, position, ((FreindAudioViewHolder) holder).play_pause_button);
                        } else {
                            // Shares the single download flag with own audio rows, so a download
                            // from either kind blocks the other.
                            if (!isDownloading) {
                                isDownloading = true;
                                ((FreindAudioViewHolder) holder).download_progress.setVisibility(View.VISIBLE);
                                chatListItemSelected.ItemSelected(position, true);
                            } else {
                                Toast.makeText(context, "Downloading in progress..", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Shows or hides a row's day header. With no previous time, the header shows "Today" or the
     * full date. Otherwise it is hidden when both messages fall on the same calendar day. For
     * example, a previous message at 23:50 and this one at 00:05 the next day shows a header,
     * reading "Today" if that next day is the current date, "Yesterday" if it was one day ago, and
     * the formatted date otherwise.
     */
    private void setTimeTextVisibility(long curTime, long previousTime, TextView timeText) {
        if (previousTime == 0) {
            timeText.setVisibility(View.VISIBLE);
            Calendar msgDate = Calendar.getInstance();
            msgDate.setTimeInMillis(curTime);
            Calendar cal = Calendar.getInstance();

            // Year, month and day are compared one by one in the default time zone, so the clock
            // time is ignored.
            boolean sameDay = msgDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                    msgDate.get(Calendar.MONTH) == cal.get(Calendar.MONTH) &&
                    msgDate.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH);

            if (sameDay)
                timeText.setText("Today");
            else
                timeText.setText(CommonUtils.getTime(curTime, "MMMM dd, yyyy"));

        } else {
            Calendar msgDate = Calendar.getInstance();
            Calendar previousDate = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            // Calendar.add steps back one calendar day and handles month and year boundaries, so a
            // first-of-month "yesterday" lands on the previous month's last day.
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            msgDate.setTimeInMillis(curTime);
            previousDate.setTimeInMillis(previousTime);

            boolean sameDay = msgDate.get(Calendar.YEAR) == previousDate.get(Calendar.YEAR) &&
                    msgDate.get(Calendar.MONTH) == previousDate.get(Calendar.MONTH) &&
                    msgDate.get(Calendar.DAY_OF_MONTH) == previousDate.get(Calendar.DAY_OF_MONTH);

            if (sameDay) {
                // The text is also cleared so a recycled holder does not keep a previous row's
                // label.
                timeText.setVisibility(View.GONE);
                timeText.setText("");
            } else {
                timeText.setVisibility(View.VISIBLE);
                if (msgDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
                        msgDate.get(Calendar.MONTH) == cal.get(Calendar.MONTH) &&
                        msgDate.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH))
                    timeText.setText("Today");
                else if (msgDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                        msgDate.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) &&
                        msgDate.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH))
                    timeText.setText("Yesterday");
                else
                    timeText.setText(CommonUtils.getTime(curTime, "MMMM dd, yyyy"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return mMessagesList.size();
    }


    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView messageText, displayName, timeText;
        ImageView profileImage;

        MessageViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.textContentUser);
            displayName = view.findViewById(R.id.user_name);
            profileImage = view.findViewById(R.id.imageView2);
            timeText = view.findViewById(R.id.timeText);
        }
    }

    static class FreindMessageViewHolder extends RecyclerView.ViewHolder {
        TextView messageText, displayName, timeText;
        ImageView profileImage;

        FreindMessageViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.timeText);
            messageText = view.findViewById(R.id.textContentFriend);
            displayName = view.findViewById(R.id.user_name_friend);
            profileImage = view.findViewById(R.id.imageView3);
        }
    }

    /**
     * Unlike the other holders this one is an inner class, because its constructor reads the
     * adapter's context to tint the play button.
     */
    public class UserAudioViewHolder extends RecyclerView.ViewHolder {
        ImageView play_pause_button, profileImage;
        TextView displayName, timeText;
        TextView running_time;
        TextView total_time;
        SeekBar video_seek_bar;
        ProgressBar download_progress;

        UserAudioViewHolder(View view) {
            super(view);
            play_pause_button = view.findViewById(R.id.play_pause_button);
            displayName = view.findViewById(R.id.user_name);
            profileImage = view.findViewById(R.id.imageView2);
            video_seek_bar = view.findViewById(R.id.video_seek_bar);
            download_progress = view.findViewById(R.id.download_progress);
            running_time = view.findViewById(R.id.running_time);
            total_time = view.findViewById(R.id.total_time);
            timeText = view.findViewById(R.id.timeText);
            // Tints the play/pause/download icon white whatever drawable is set later.
            play_pause_button.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }

    static class FreindAudioViewHolder extends RecyclerView.ViewHolder {
        TextView displayName, timeText;
        ImageView play_pause_button, profileImage;
        TextView running_time;
        TextView total_time;
        SeekBar video_seek_bar;
        ProgressBar download_progress;

        FreindAudioViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.timeText);
            play_pause_button = view.findViewById(R.id.play_pause_button);
            displayName = view.findViewById(R.id.user_name_friend);
            profileImage = view.findViewById(R.id.imageView3);
            video_seek_bar = view.findViewById(R.id.video_seek_bar);
            running_time = view.findViewById(R.id.running_time);
            total_time = view.findViewById(R.id.total_time);
            download_progress = view.findViewById(R.id.download_progress);
        }
    }

    /**
     * Toggles or starts playback for a row. When the same row that owns the player is tapped
     * again, the player is paused or resumed. When another row is tapped, audio focus is
     * requested, any old player is released, a new one is prepared for the file, and it starts
     * only if focus was granted. The seek bar then tracks and controls the new player.
     */
    private void setMediaPlayer(String path, String username, String messageTime, String imageUrl, SeekBar video_seek_bar, int position, ImageView play_pause_button) throws IOException {
        // Same row: only the icon changes and the existing player is paused or resumed, with no
        // new focus request.
        if (mediaPlayerPos == position) {
            try {
                if (mp != null && mp.isPlaying()) {
                    mp.pause();
                    play_pause_button.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                } else if (mp != null) {
                    play_pause_button.setImageResource(R.drawable.ic_pause_black_24dp);
                    mp.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                //reset previous audio and seekbar
                if (mediaPlayerPos != -1) {
                    notifyItemChanged(mediaPlayerPos);
                    handler.removeCallbacks(mRunnable);
                }
                mediaPlayerPos = position;
                play_pause_button.setImageResource(R.drawable.ic_pause_black_24dp);

                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                AudioAttributes playbackAttributes = null;
                int result = -1;

                // From Android O on, focus is requested with the listener attached and delayed
                // gain accepted. Older versions ask for transient focus with no listener, so focus
                // changes are not reported to this adapter there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    playbackAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    AudioFocusRequest focusRequest =
                            new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                    .setAudioAttributes(playbackAttributes)
                                    .setAcceptsDelayedFocusGain(true)
                                    .setOnAudioFocusChangeListener(audioFocusChangeListener)
                                    .build();
                    result = audioManager.requestAudioFocus(focusRequest);
                } else {
                    result = audioManager.requestAudioFocus(null,
                            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }

                // The old player is released before it is replaced, so only one player exists at a
                // time.
                if (mp != null) {
                    mp.release();
                }
                mp = new MediaPlayer();
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepare() runs synchronously; a missing or unreadable file throws, and the catch
                // below resets the player, the owner position and the icon.
                mp.setDataSource(path);
                if (mp != null) {
                    mp.prepare();
                }

                // If focus is delayed or refused, the prepared player does not start here; under a
                // delayed grant, the focus listener starts it when focus arrives.
                if (mp != null && result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mp.start();

                    // On completion the player is released, focus is given up and the row is
                    // reset, and setting mp to null ends the refresh loop.
                    mp.setOnCompletionListener(mediaPlayer -> {
                        mediaPlayer.release();
                        mp = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            audioManager.abandonAudioFocus(audioFocusChangeListener);
                        } else {
                            audioManager.abandonAudioFocus(null);
                        }
                        mediaPlayerPos = -1;
                        video_seek_bar.setProgress(0);
                        play_pause_button.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                    });

                    video_seek_bar.setProgress(0);
                    // The seek bar works in whole seconds: a 95,400 ms clip gives a maximum of 95.
                    video_seek_bar.setMax(mp.getDuration() / 1000);

                    /*Running Audio Progress Bar*/
                    handler.postDelayed(mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (mp != null) {
                                video_seek_bar.setProgress(mp.getCurrentPosition() / 1000);
                                handler.postDelayed(this, 100);
                            }
                        }
                    }, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mp != null) {
                    mp.release();
                    mp = null;
                }
                mediaPlayerPos = -1;
                play_pause_button.setImageResource(R.drawable.ic_play_arrow_black_24dp);
            }

            /*Playing Audio Seek bar Seeking*/
            video_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mp != null && fromUser) {
                        seekBar.setProgress(progress);
                        mp.seekTo(progress * 1000);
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
    }
}
