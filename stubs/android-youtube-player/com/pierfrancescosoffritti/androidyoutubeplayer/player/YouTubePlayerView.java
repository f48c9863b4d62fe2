package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-youtube-player's YouTubePlayerView (the old 8.x API with the app's
 * progress callback), which no served package provides. The real view plays in YouTube's web
 * player; this one has no video to draw, so it initializes at once, tells its listeners it is
 * ready, shows the id of the video it was given, and while "playing" reports progress once a
 * second, as the real one does, until paused, stopped or released.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final DefaultPlayerUIController playerUIController = new DefaultPlayerUIController();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView shown;
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private DefaultPlayerUIController.OnProgressChangedTime onProgressChangedTime;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                if (onProgressChangedTime != null) {
                    onProgressChangedTime.onProgress();
                }
                main.postDelayed(this, 1000);
            }
        }
    };

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId, float startSeconds) {
            shown.setText("YouTube video " + videoId + " playing");
            if (!playing) {
                playing = true;
                main.postDelayed(tick, 1000);
            }
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            shown.setText("YouTube video " + videoId + " cued");
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return listeners.add(listener);
        }
    };

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shown = new TextView(context);
        addView(shown);
    }

    /** Hands out the player, then tells the listeners added meanwhile that it is ready. */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        main.post(() -> {
            initListener.onInitSuccess(player);
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady();
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        player.pause();
    }

    public void release() {
        player.pause();
        main.removeCallbacks(tick);
    }

    /** Full screen is entered from the player's controls, which are not drawn here. */
    public boolean isFullScreen() {
        return false;
    }

    public void exitFullScreen() {
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return true;
    }

    public DefaultPlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    /** Told as playback moves on (once a second while playing). */
    public void setOnProgressChangedTime(DefaultPlayerUIController.OnProgressChangedTime onProgressChangedTime) {
        this.onProgressChangedTime = onProgressChangedTime;
    }
}
