/*
 * Plays one YouTube video full screen in chromeless mode, with its own play/pause, 10-second skip,
 * seek bar and remaining-time display, under a watermark showing the signed-in name. Before the
 * player is initialized, a view-limit model from the intent is checked. When the allowance is used
 * up, a time-over panel appears instead and the player is never created. A stopwatch is resumed by
 * the playing event and paused by the pause, stop and buffering events. onStop sends its elapsed
 * seconds to the video-limit service. A Handler runnable redraws the remaining time every 100 ms
 * while playback runs, and the microphone is muted from onResume until onStop.
 */
package com.daldevo.Activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obrotor.model.VideoLimitModel;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.tech.dips.R;
import com.tech.restapi.RestApiController;
import com.pelvovio.VideoLimitContentTimeApiCall;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.StopWatch;

public class NewYoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private String videoID;
    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer mPlayer;
    private View mPlayButtonLayout;
    private ImageButton play_video;
    private TextView mPlayTimeTextView;
    private SeekBar mSeekBar;

    private Handler mHandler = null;
    private AudioManager myAudioManager;


    private StopWatch stopWatch;
    /**
     * Set in onStop so the next onResume starts a new StopWatch, because the old elapsed time has
     * already been reported.
     */
    private boolean isOnStopCalled=false;
    private RelativeLayout layoutTimeOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screenshot restriction and the window flags run before super.onCreate and
        // setContentView, since requestWindowFeature must precede setting the content. A failure
        // here is only printed, and the screen still opens.
        try {
            CommonUtils.restrictscreenshot(this);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);

        youTubePlayerView = findViewById(R.id.youtube_player_view);
        stopWatch = new StopWatch();
        layoutTimeOver = findViewById(R.id.layout_time_over);
        TextView watermarkTextView = findViewById(R.id.watermark_layout);
        myAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mPlayButtonLayout = findViewById(R.id.video_control);
        play_video = findViewById(R.id.play_video);
        // Can be a full link or a bare ID. onInitializationSuccess reduces it to the ID.
        videoID = getIntent().getStringExtra("filenamelink");

        // Toggles playback and swaps the icon. Until the player is initialized, mPlayer is null
        // and a tap does nothing.
        play_video.setOnClickListener(view -> {
            try {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.pause();
                    play_video.setImageResource(R.drawable.ic_play_36dp);
                } else if (mPlayer != null && !mPlayer.isPlaying()) {
                    mPlayer.play();
                    play_video.setImageResource(R.drawable.ic_pause_36dp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        SessionManager sm = SessionManager.getInstance(this);
        String watermarkName = "";

        // The account user name wins if it is neither empty nor "NA". Otherwise the student name
        // is used if it is not the text "null", empty or "NA". If neither qualifies, the watermark
        // is blank.
        if (!sm.getUserName().isEmpty() && !sm.getUserName().equals("NA")) {
            watermarkName = sm.getUserName();
        } else if (!sm.getStudentName().equalsIgnoreCase("null") && !sm.getStudentName().isEmpty() && !sm.getStudentName().equals("NA")) {
            watermarkName = sm.getStudentName();
        }

        watermarkTextView.setText(watermarkName);

        // Tapping anywhere on the root toggles playback the same way as the play button.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mPlayer != null && !mPlayer.isPlaying()) {
                        mPlayer.play();
                        play_video.setImageResource(R.drawable.ic_pause_36dp);
                    }else if(mPlayer != null){
                        mPlayer.pause();
                        play_video.setImageResource(R.drawable.ic_play_36dp);
                    }

                    } catch(Exception e){
                        e.printStackTrace();
                    }
            }
        });


        mPlayTimeTextView = (TextView) findViewById(R.id.play_time);
        mSeekBar = (SeekBar) findViewById(R.id.video_seekbar);
        mSeekBar.setOnSeekBarChangeListener(mVideoSeekBarChangeListener);

        mHandler = new Handler();

        // Hands the same link to the other player activity and closes this one, so its onStop
        // still reports the watch time.
        findViewById(R.id.go_to_other_player).setOnClickListener(view -> {
            Intent intent = new Intent(NewYoutubePlayerActivity.this, SecondYoutubePlayerActivity.class);
            intent.putExtra("filenamelink", videoID);
            startActivity(intent);
            finish();
        });

        // Skips back 10,000 ms from the current position; for example, 25,000 ms becomes a seek to
        // 15,000 ms.
        findViewById(R.id.fast_backward_ib).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {

                    if (mPlayer != null) {
                        int seekStep = 10 * 1000; // milliseconds
                        int currentTime = mPlayer.getCurrentTimeMillis();

                        int newTime = currentTime - seekStep;
                        mPlayer.seekToMillis(newTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Skips ahead 10,000 ms; for example, 25,000 ms becomes a seek to 35,000 ms.
        findViewById(R.id.fast_forward_ib).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {
                    if (mPlayer != null) {
                        int seekStep = 10 * 1000; // milliseconds
                        int currentTime = mPlayer.getCurrentTimeMillis();

                        int newTime = currentTime + seekStep;
                        mPlayer.seekToMillis(newTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Decides whether the player gets initialized at all, so it runs after every view above is
        // bound.
        setTimeLimitOver();
    }

    /**
     * Sends the model, with timeDuration already filled in by onStop, for the student stored in
     * the session.
     */
    private void updateVideoLimitContent(VideoLimitModel limitModel) {
        VideoLimitContentTimeApiCall.getInstance(RestApiController.getInstance(this), DatabaseManager.getInstance(this))
                .updateVideoLimitTime(limitModel, SessionManager.getInstance(this).getStudentId());
    }

    /**
     * Worked cases: total 5 and viewed 5 shows the time-over panel. Total -1 always plays. A
     * missing model skips the limit check and plays. When the panel is shown, only its close
     * button acts and it finishes the activity. mPlayer stays null, so the playback controls do
     * nothing.
     */
    private void setTimeLimitOver() {
        VideoLimitModel videoLimitModel = (VideoLimitModel) getIntent().getSerializableExtra("VideoLimitKey");
        String youtubeDeveloperKey = getString(R.string.apikey);

        if (videoLimitModel != null) {
            // -1 means no view limit
            if (videoLimitModel.totalContentViewCount <= videoLimitModel.viewedContentCount && videoLimitModel.totalContentViewCount != -1) {
                layoutTimeOver.setVisibility(View.VISIBLE);
                findViewById(R.id.close_button).setOnClickListener(view -> finish());
            } else {
                layoutTimeOver.setVisibility(View.GONE);
                youTubePlayerView.initialize(youtubeDeveloperKey, this);
            }
        } else {
            youTubePlayerView.initialize(youtubeDeveloperKey, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isOnStopCalled){
            this.stopWatch = new StopWatch();
        }
        // The ticker is restarted only once a player exists. Removing it first keeps a resume from
        // stacking a second copy of the 100 ms loop.
        if (mPlayer != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 100);
        }
        // Mutes the microphone while this screen is in front. onStop unmutes it.
        if (myAudioManager != null && !myAudioManager.isMicrophoneMute()) {
            myAudioManager.setMicrophoneMute(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the time ticker before reporting, so it does not keep running in the background.
        mHandler.removeCallbacks(runnable);
        try {
            isOnStopCalled=true;

            // Copies the stopwatch's elapsed seconds into the model from the intent and sends it.
            // When the intent has no model, the dereference throws, and the catch skips the
            // report.
            VideoLimitModel videoLimitModel = (VideoLimitModel) getIntent().getSerializableExtra("VideoLimitKey");
            videoLimitModel.timeDuration = this.stopWatch.getElapsedTimeSecs();
            this.updateVideoLimitContent(videoLimitModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (myAudioManager != null && myAudioManager.isMicrophoneMute()) {
            myAudioManager.setMicrophoneMute(false);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (player == null) {
            return;
        }

        mPlayer = player;
        // On a restored player, the video load and listener setup below are skipped.
        if (!wasRestored) {
            // Example: a watch link ending in "watch?v=abc123&t=5" keeps the last path segment. It
            // then cuts from the "=" of "v=", which gives "=abc123&t=5", and strips "=" to get
            // "abc123&t5". Cutting at "&" leaves "abc123". A short link ending "abc123?si=x" is
            // reduced at "?" to "abc123". A value with no "/" is used as given.
            if (videoID != null && videoID.contains("/")) {
                String[] split = videoID.split("/");
                videoID = split[split.length - 1];

                if (videoID.contains("v=")) {
                    videoID = videoID.substring(videoID.lastIndexOf("v=") + 1);
                    videoID = videoID.replace("=", "");
                }
                if (videoID.contains("&")) {
                    videoID = videoID.split("&")[0];
                    videoID = videoID.replace("=", "");
                }
                if (videoID.contains("?")) {
                    videoID = videoID.split("\\?")[0];
                    videoID = videoID.replace("?", "");
                }
            }
            // loadVideo starts playback as soon as the video is ready, unlike cueVideo.
            mPlayer.loadVideo(videoID);
            // Chromeless mode hides YouTube's own controls, so the custom control layout is made
            // visible in its place.
            mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            mPlayButtonLayout.setVisibility(View.VISIBLE);
            mPlayer.setPlayerStateChangeListener(mPlayerStateChangeListener);
            mPlayer.setPlaybackEventListener(mPlaybackEventListener);
            mPlayer.setShowFullscreenButton(true);
        }
    }

    /**
     * Re-posts itself every 100 ms until removed. The paused and stopped events and onStop are
     * what break the loop.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            displayCurrentTime();
            mHandler.postDelayed(this, 100);
        }
    };

    YouTubePlayer.PlaybackEventListener mPlaybackEventListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {
            stopWatch.resume();
            play_video.setImageResource(R.drawable.ic_pause_36dp);
            // Removing before posting keeps only one instance of the loop queued.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 100);
            displayCurrentTime();
        }

        @Override
        public void onPaused() {
            stopWatch.pause();
            play_video.setImageResource(R.drawable.ic_play_36dp);
            mHandler.removeCallbacks(runnable);
        }

        @Override
        public void onStopped() {
            stopWatch.pause();
            play_video.setImageResource(R.drawable.ic_play_36dp);
            mHandler.removeCallbacks(runnable);
        }

        @Override
        public void onBuffering(boolean b) {
            // Pauses the stopwatch whatever the flag says. It resumes only on the next playing
            // event, so buffering time is not counted.
            stopWatch.pause();
        }

        @Override
        public void onSeekTo(int i) {
            // Restarts the ticker after any seek, even while paused. It then keeps running until a
            // paused or stopped event arrives.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 100);
        }
    };

    YouTubePlayer.PlayerStateChangeListener mPlayerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {
            play_video.setImageResource(R.drawable.ic_pause_36dp);
        }

        @Override
        public void onLoaded(String s) {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {
            // The seek bar's change listener does not check fromUser. If the bar was elsewhere,
            // this reset also issues a seek to 0 ms.
            mSeekBar.setProgress(0);
            play_video.setImageResource(R.drawable.ic_pause_36dp);
            displayCurrentTime();

        }

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
            play_video.setImageResource(R.drawable.ic_pause_36dp);
        }
    };

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Error while initializing YouTubePlayer.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Treats progress as a percentage of the duration; the SeekBar default maximum is 100. For
     * example, 25 of a 600,000 ms video seeks to 150,000 ms. The product is taken as a long before
     * dividing, so long videos do not overflow int.
     */
    SeekBar.OnSeekBarChangeListener mVideoSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                if (mPlayer != null) {
                    long totalDurationMills = mPlayer.getDurationMillis();
                    long totalProgressMills = totalDurationMills * progress / 100;

                    mPlayer.seekToMillis((int) totalProgressMills);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // do nothing
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // do nothing
        }
    };

    /**
     * Shows the time remaining, not the time elapsed. For example, with a duration of 300,000 ms
     * and a position of 120,000 ms, it shows 180,000 ms as "00:03:00".
     */
    private void displayCurrentTime() {
        try {
            if (mPlayer == null) {
                return;
            }

            long currentTimeMillis = mPlayer.getCurrentTimeMillis();
            long totalTimeMillis = mPlayer.getDurationMillis();
            long totalTimeRemainingMillis = totalTimeMillis - currentTimeMillis;

            mPlayTimeTextView.setText(formatTime((int) totalTimeRemainingMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: 3,725,000 ms is 3725 s, 62 min and 1 h, which gives "1:02:05". Zero hours prints
     * "00:", and nonzero hours are not zero-padded.
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        return (hours == 0 ? "00:" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }
}
