package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerView. That API plays through the
 * YouTube app's player service, which is not on this device; this view has no video to draw, so
 * initialize succeeds at once with a player that shows the id of the video it was given, keeps the
 * play position by the clock while playing, and tells the app's listeners what the real player
 * would (loading, loaded, started, playing, paused, seek).
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    /** The length a loaded video is given: there is no real video to measure. */
    private static final int DURATION_MILLIS = 10 * 60 * 1000;

    private final TextView shown;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shown = new TextView(context);
        addView(shown);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    private final class Player implements YouTubePlayer {
        private String videoId;
        private int positionMillis;
        /** Uptime when playback (re)started; -1 while not playing. */
        private long playingSince = -1;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;

        @Override
        public boolean isPlaying() {
            return playingSince >= 0;
        }

        @Override
        public void play() {
            if (videoId != null && !isPlaying()) {
                playingSince = SystemClock.uptimeMillis();
                shown.setText("YouTube video " + videoId + " playing");
                if (playbackListener != null) {
                    playbackListener.onPlaying();
                }
            }
        }

        @Override
        public void pause() {
            if (isPlaying()) {
                positionMillis = getCurrentTimeMillis();
                playingSince = -1;
                shown.setText("YouTube video " + videoId + " paused");
                if (playbackListener != null) {
                    playbackListener.onPaused();
                }
            }
        }

        @Override
        public void seekToMillis(int milliseconds) {
            positionMillis = Math.max(0, Math.min(milliseconds, DURATION_MILLIS));
            if (isPlaying()) {
                playingSince = SystemClock.uptimeMillis();
            }
            if (playbackListener != null) {
                playbackListener.onSeekTo(positionMillis);
            }
        }

        @Override
        public int getCurrentTimeMillis() {
            long played = isPlaying() ? SystemClock.uptimeMillis() - playingSince : 0;
            return (int) Math.min(DURATION_MILLIS, positionMillis + played);
        }

        @Override
        public int getDurationMillis() {
            return videoId == null ? 0 : DURATION_MILLIS;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            positionMillis = 0;
            playingSince = -1;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
                stateListener.onVideoStarted();
            }
            play();
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }
    }
}
