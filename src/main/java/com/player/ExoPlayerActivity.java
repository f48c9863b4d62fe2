/*
 * A full-screen-capable activity plays a single YouTube video through the app-wide shared
 * ExoPlayer. onCreate reads the link from the intent, sizes the video area and builds a watermark
 * text. It then calls playVideo, which normalises the ID, attaches the shared player and its
 * listeners, starts a watermark timer and launches asynchronous stream extraction. When extraction
 * completes, the usable DASH video streams are sorted by height into formatsToShowList and
 * qualityArray, which share indexes, and the lowest one is played. The quality and speed dialogs,
 * retry buttons and orientation toggling all re-drive the same shared player through
 * ExoPlayerManagerNew.
 */
package com.player;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.daldevo.Activity.NewYoutubePlayerActivity;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ExoPlayerActivity extends AppCompatActivity {

    /**
     * Filled only after extraction succeeds, in ascending height order; each index matches the
     * label at the same index in qualityArray and the selectedPlayQuality value.
     */
    private List<YtFragmentedVideo> formatsToShowList;
    private String mYoutubeLink;
    private FrameLayout waterMarkLayout;

    /**
     * Holds the intent extra exactly as received, because playVideo parses its own parameter and
     * never writes back to this field.
     */
    private String videoID;

    private ArrayList<String> quality = new ArrayList<>();
    private String[] qualityArray;


    private TextView watermarkTextView;
    private DefaultTimeBar timeBar;

    private int width;
    private int height;


    /**
     * Tracks the orientation this activity last requested, not the device's actual orientation;
     * setPlaybackState flips it after each request.
     */
    private boolean isFullscreen;

    private RelativeLayout pb_layout;
    private ImageButton play_Button;
    private Player exoPlayer;
    private Timer waterMarkTimer;
    /**
     * Key looked up in the extracted stream map to pair an audio stream with each DASH video
     * entry.
     */
    private static final int ITAG_FOR_AUDIO = 140;
    private int selectedPlayQuality = 0;
    /**
     * Index into the speed labels in selectPlayerSpeed and the rates in setPlaySpeed; 1 is the
     * "Normal" (1x) entry.
     */
    private int selectedPlaySpeed = 1 ;


    /**
     * Sets up the layout and watermark first, then starts playback, and wires the control buttons
     * last; the buttons therefore act on the shared player only after playVideo has attached it to
     * this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.restrictscreenshot(this);

        setContentView(R.layout.activity_player_activity);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        RelativeLayout timeOverLayout = findViewById(R.id.layout_time_over);
        TextView textView = findViewById(com.payu.ui.R.id.content);

        waterMarkLayout = findViewById(R.id.watermark_layout);

        findViewById(R.id.prev_video_button).setVisibility(View.GONE);
        findViewById(R.id.next_video_button).setVisibility(View.GONE);

        videoID = getIntent().getStringExtra("filenamelink");


        watermarkTextView = new TextView(this);


        SessionManager sessionManager = SessionManager.getInstance(this);

        // Joins the user name and the student name with a newline, skipping any that is empty or
        // "NA" (or, for the student name, the literal text "null"); for user "A" and student "B"
        // the text becomes "A", "B" and the phone number on three lines.
        String watermarkNames = "";
        if (sessionManager.getUserName() != null && !sessionManager.getUserName().isEmpty()
                && !sessionManager.getUserName().equals("NA")) {
            watermarkNames = sessionManager.getUserName();
        }

        if (!sessionManager.getStudentName().equalsIgnoreCase("null") && !sessionManager.getStudentName().isEmpty()
                && !sessionManager.getStudentName().equals("NA")) {
            if (watermarkNames.equals("")) {
                watermarkNames = sessionManager.getStudentName();
            } else
                watermarkNames = watermarkNames + "\n" + sessionManager.getStudentName();
        }

        watermarkTextView.setText(watermarkNames + "\n" + SessionManager.getInstance(ExoPlayerActivity.this).getStudentPhoneNo());
        watermarkTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        watermarkTextView.setTextColor(Color.parseColor("#FF0000"));

        // These width and height fields bound the random watermark position in showWaterMark.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.widthPixels;

        pb_layout = findViewById(R.id.pb_layout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        FrameLayout layout = findViewById(R.id.mVideoLayout);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        // The video frame keeps a 9:14 height-to-width ratio in portrait; a 1080-pixel-wide screen
        // gives 1080 * 9 / 14 = 694 pixels of height after integer division.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        //Change the height of the layout here i have changed the height to 9:14 ratio
        params.height = (width * 9) / 14;


        // The player belongs to the static singleton, so it outlives this activity and may carry
        // state over from an earlier screen.
        Player sharedPlayer = ExoPlayerManagerNew.getSharedInstance(this).getPlayerView().getPlayer();

        playVideo(videoID);

        // Forces normal speed and pitch so a rate chosen on a previous screen does not carry over;
        // this matches the default selectedPlaySpeed index 1.
        sharedPlayer.setPlaybackParameters(new PlaybackParameters(1f, 1f));

        findViewById(R.id.exo_speed).setOnClickListener(view -> {
            selectPlayerSpeed();
        });

        findViewById(R.id.exo_quality).setOnClickListener(view -> {
            selectVideoQuality();
        });

        findViewById(R.id.exo_fullScreen).setOnClickListener(view -> {
            setPlaybackState();
        });

        findViewById(R.id.exo_back).setOnClickListener(v -> finish());

        play_Button = findViewById(R.id.exo_play);
        timeBar = findViewById(R.id.exo_progress);

        // Hands the same unparsed link to the alternative player screen and closes this one so
        // that both do not stay in the back stack.
        findViewById(R.id.go_to_other_player).setOnClickListener(v -> {
            Intent intent = new Intent(ExoPlayerActivity.this, NewYoutubePlayerActivity.class);
            intent.putExtra("filenamelink", videoID);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Reduces a URL to a bare video ID, builds the watch link from it, then attaches the player
     * before extraction starts so that listeners are in place when the first stream is prepared.
     */
    private void playVideo(String videoID) {


        // A value without "/" is used as the ID unchanged. For ".../watch?v=abc&t=5", the v= step
        // gives "abc&t5" and the & step then gives "abc".
        if (videoID != null && videoID.contains("/")) {
            // Keeps only the text after the last "/", so everything before the path's final
            // segment is dropped.
            String[] videoIDParts = videoID.split("/");
            videoID = videoIDParts[videoIDParts.length - 1];

            if (videoID.contains("v="))
                videoID = videoID.substring(videoID.lastIndexOf("v=") + 1).replace("=", "");

            if (videoID.contains("&"))
                videoID = videoID.split("&")[0].replace("=", "");

            // Cuts off any remaining query part, e.g. "abc?feature=x" becomes "abc".
            if (videoID.contains("?"))
                videoID = videoID.split("\\?")[0].replace("?", "");

        }


        mYoutubeLink = "https://www.youtube.com/watch?v=" + videoID;
        initExoPlayer();
        extractYoutubeUrl();
        pb_layout.setVisibility(View.VISIBLE);
    }


    /**
     * The orientation request is based on the old flag value, so the first call asks for landscape
     * and the next one asks for portrait again.
     */
    public final void setPlaybackState() {
        setRequestedOrientation(isFullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isFullscreen = !isFullscreen;
    }


    @SuppressLint("StaticFieldLeak")
    private void extractYoutubeUrl() {
        // The extraction runs asynchronously, and its callback is the point where the stream list
        // and quality labels are built and playback actually begins.
        @SuppressLint("StaticFieldLeak") YouTubeExtractor mExtractor = new YouTubeExtractor(this) {
            @Override
            public void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                try {
                    // A null map means extraction failed; the retry button reruns extraction with
                    // the same mYoutubeLink and does not re-create the player.
                    if (ytFiles == null) {
                        pb_layout.setVisibility(View.GONE);
                        ImageButton retryButton = findViewById(R.id.retry);
                        retryButton.setVisibility(View.VISIBLE);
                        retryButton.setOnClickListener(v -> {
                            pb_layout.setVisibility(View.VISIBLE);
                            retryButton.setVisibility(View.GONE);
                            extractYoutubeUrl();
                        });
                        Toast.makeText(ExoPlayerActivity.this, "Not able to play video ! Retry", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Live streams have no fixed duration, so the seek bar is hidden for them.
                    if (videoMeta != null && videoMeta.isLiveStream()) {
                        timeBar.setVisibility(View.GONE);
                    }

                    // Both lists are re-created so that a retry rebuilds them from scratch instead
                    // of appending duplicates.
                    formatsToShowList = new ArrayList<>();
                    quality = new ArrayList<>();
                    for (int i = 0, itag; i < ytFiles.size(); i++) {
                        itag = ytFiles.keyAt(i);
                        // ignore the adaptive audio streams
                        YtFile ytFile = ytFiles.get(itag);

                        // Only non-webm DASH streams at least 144 pixels tall are kept, which
                        // excludes audio-only entries because their height is below that
                        // threshold.
                        if (!ytFile.getFormat().getExt().equals("webm") && ytFile.getFormat().isDashContainer() &&
                                ytFile.getFormat().getHeight() >= 144) {
                            addFormatToList(ytFile, ytFiles);
                        }


                    }

                    // Ascending height puts the lowest resolution at index 0, e.g. heights 720,
                    // 144 and 360 become 144, 360 and 720.
                    Collections.sort(formatsToShowList, (lhs, rhs) -> lhs.height - rhs.height);

                    for (YtFragmentedVideo ytFragmentedVideo : formatsToShowList) {
                        // Labels are the height plus "p60" for 60 fps streams and "p" otherwise,
                        // so 720 at 60 fps becomes "720p60".
                        String videoQuality = ytFragmentedVideo.height + (ytFragmentedVideo.videoFile.getFormat().getFps() == 60 ? "p60" : "p");
                        quality.add(videoQuality);
                    }

                    qualityArray = new String[formatsToShowList.size()];
                    qualityArray = quality.toArray(qualityArray);
                    // Playback always starts from index 0, the lowest resolution, at position 0,
                    // with the paired audio stream when one was found.
                    selectedPlayQuality = 0;
                    if (formatsToShowList.get(0).audioFile != null) {
                        playVideo(formatsToShowList.get(0).videoFile.getUrl(), 0, formatsToShowList.get(0).audioFile.getUrl());
                    } else
                        playVideo(formatsToShowList.get(0).videoFile.getUrl(), 0, null);


                } catch (Exception e) {
                    // An empty stream list also ends up here, because get(0) throws, and the user
                    // is pointed to the other player.
                    e.printStackTrace();
                    Toast.makeText(ExoPlayerActivity.this, "Not able to play video in this player ! Please use other player", Toast.LENGTH_SHORT).show();
                }
            }
        };
        mExtractor.extract(mYoutubeLink);
    }


    /**
     * Adds one entry per distinct height and fps pair, and decides from the container type whether
     * the stream fills the video slot, the audio slot or both.
     */
    private void addFormatToList(YtFile ytFile, SparseArray<YtFile> ytFiles) {
        int height = ytFile.getFormat().getHeight();
        // An entry is skipped if the list already has the same height with the same fps, or the
        // same height with no video file; a height of -1 bypasses this check.
        if (height != -1) {
            //skip videos if already added
            for (YtFragmentedVideo frVideo : formatsToShowList) {
                if (frVideo.height == height && (frVideo.videoFile == null ||
                        frVideo.videoFile.getFormat().getFps() == ytFile.getFormat().getFps())) {
                    return;
                }
            }
        }

        YtFragmentedVideo frVideo = new YtFragmentedVideo();
        frVideo.height = height;
        // A DASH stream with a positive height becomes the video, paired with the audio stream
        // under ITAG_FOR_AUDIO if the map has one; a DASH stream without a positive height becomes
        // an audio-only entry, and any non-DASH stream fills only the video slot.
        if (ytFile.getFormat().isDashContainer()) {
            if (height > 0) {
                frVideo.videoFile = ytFile;
                frVideo.audioFile = ytFiles.get(ITAG_FOR_AUDIO);
            } else {
                frVideo.audioFile = ytFile;
            }
        } else {
            frVideo.videoFile = ytFile;
        }

        formatsToShowList.add(frVideo);
    }

    /**
     * Pairs the separate video and audio streams that make up one selectable quality; either file
     * may be null.
     */
    private static class YtFragmentedVideo {
        int height;
        YtFile videoFile;
        YtFile audioFile;
    }

    /**
     * Binds the shared player to this screen's view and adds listeners that drive the progress
     * overlay and the retry button. The watermark timer starts here too, so it runs while
     * extraction is still pending.
     */
    private void initExoPlayer() {
        exoPlayer = ExoPlayerManagerNew.getSharedInstance(this).getPlayerView().getPlayer();
        YouTubeVideoPlayerView playerView = findViewById(R.id.player);
        playerView.setPlayer(exoPlayer);

        exoPlayer.addListener(new com.google.android.exoplayer2.Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {


            }

            // The spinner follows loading activity, while onPlayerStateChanged below also toggles
            // it on buffering; whichever event fires last decides its visibility.
            @Override
            public void onLoadingChanged(boolean isLoading) {
                if (isLoading)
                    pb_layout.setVisibility(View.VISIBLE);
                else
                    pb_layout.setVisibility(View.GONE);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Every state other than buffering hides the spinner, including idle and ended.
                if (playbackState == Player.STATE_BUFFERING) {
                    pb_layout.setVisibility(View.VISIBLE);
                } else {
                    pb_layout.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            // On a playback error the user can retry, which re-extracts the stream URLs because
            // the earlier ones may no longer play.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                pb_layout.setVisibility(View.GONE);
                ImageButton retryButton = findViewById(R.id.retry);
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(v -> {
                    pb_layout.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.GONE);
                    extractYoutubeUrl();
                });
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {
                System.out.println("ExoPlayerActivity.onSeekProcessed");
            }
        });

        // The Handler is created on the thread that runs initExoPlayer, so each tick every 2000 ms
        // is moved off the timer thread before the view is touched.
        final Handler handler = new Handler();
        waterMarkTimer = new Timer();
        waterMarkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    try {
                        showWaterMark();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }, 0, 2000); // 2sec * 1000   = 2000

    }


    /**
     * Switches to the chosen quality at the current playback position. The audio always comes from
     * the entry at index 0, so this relies on every entry carrying the same audio stream.
     */
    public final void selectVideoQuality() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setSingleChoiceItems(qualityArray, selectedPlayQuality, (dialogInterface, i) -> {
            // Choosing the quality that is already selected, or an index outside the list, just
            // closes the dialog.
            if (i != selectedPlayQuality && formatsToShowList.size() > i) {
                String videoUrl = formatsToShowList.get(i).videoFile.getUrl();
                if (formatsToShowList.get(0).audioFile != null) {
                    playVideo(videoUrl, exoPlayer.getCurrentPosition(), formatsToShowList.get(0).audioFile.getUrl());
                } else
                    playVideo(videoUrl, exoPlayer.getCurrentPosition(), null);
                selectedPlayQuality = i;
            }
            dialogInterface.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        if (alertDialog != null)
            alertDialog.show();
    }

    /**
     * Shows the speed labels with the current choice checked; the label indexes must stay aligned
     * with the rate array in setPlaySpeed.
     */
    public final void selectPlayerSpeed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] playSpeedLabels = new String[]{"0.75x", "Normal", "1.25x", "1.5x", "2x"};
        builder.setSingleChoiceItems(playSpeedLabels, selectedPlaySpeed, (dialogInterface, i) -> {
            selectedPlaySpeed = i;
            setPlaySpeed(i);
            dialogInterface.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        if (alertDialog != null)
            alertDialog.show();
    }

    /**
     * playStream prepares a new source and sets play-when-ready, and the seek then restores the
     * position, which is 0 for the first stream and the old position on a quality change.
     */
    public final void playVideo(String videoUrl, long currentPosition, String audioUrl) {
        ExoPlayerManagerNew.getSharedInstance(ExoPlayerActivity.this).playStream(videoUrl, audioUrl);
        exoPlayer.seekTo(currentPosition);
    }

    /**
     * Maps the dialog index to a rate, e.g. index 3 gives 1.5x, while pitch stays at 1; an index
     * outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public final void setPlaySpeed(int i) {
        Float[] valueArray = new Float[]{0.75f, 1f, 1.25f, 1.5f, 2f};
        ExoPlayerManagerNew.getSharedInstance(ExoPlayerActivity.this).getPlayerView().getPlayer()
                .setPlaybackParameters(new PlaybackParameters(valueArray[i], 1f));
    }

    /**
     * Pauses the shared player without releasing it, so playback stops while the screen is not
     * visible.
     */
    @Override
    public void onPause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.getPlaybackState();
        }
        super.onPause();
    }

    /**
     * Cancels the watermark timer before stopping the shared player, so that no further ticks
     * touch views that are being destroyed. The singleton itself stays alive for later screens.
     */
    @Override
    public void onDestroy() {
        if (waterMarkTimer != null) {
            waterMarkTimer.cancel();
        }
        try {
            ExoPlayerManagerNew.getSharedInstance(this).destroyPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * In fullscreen the first back press only returns to portrait, and a second press leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            setPlaybackState();
        } else
            super.onBackPressed();
    }

    /**
     * Portrait restores the 9:14 frame height and shows the status bar, while landscape stretches
     * the frame to the parent and hides the status bar.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout layout = findViewById(R.id.mVideoLayout);
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            int width = size.x;
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            //Change the height of the layout here i have changed the height to 9:14 ratio
            params.height = (width * 9) / 14;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams params = findViewById(R.id.mVideoLayout).getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    /**
     * Moves the single watermark view to a random spot; removeAllViews before addView ensures it
     * never has two parents or appears twice.
     */
    private void showWaterMark() {
        runOnUiThread(() -> {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // nextInt needs a positive bound, so the width must be greater than 150 pixels; the
            // 150-pixel margin keeps the text's left edge away from the right side.
            int randomLeft = new Random().nextInt(width - 150);

            int randomTop = new Random().nextInt(height);

            //  update the left and top margins of the TextView
            layoutParams.leftMargin = randomLeft;
            layoutParams.topMargin = randomTop;
            watermarkTextView.setLayoutParams(layoutParams);
            waterMarkLayout.removeAllViews();
            waterMarkLayout.addView(watermarkTextView, layoutParams);
        });
    }
}
