package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController;

/**
 * Stand-in for android-youtube-player's YouTubePlayerView (the old 8.x API with the app's
 * progress callback), which no served package provides. The real view loads YouTube's web player
 * from the network; this one never gets a player, so the init listener is never called and
 * nothing plays.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final DefaultPlayerUIController playerUIController = new DefaultPlayerUIController();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
    }

    public void release() {
    }

    /** Full screen is entered from the player's controls, which are never shown here. */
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

    /** Told as playback moves on; never, since nothing plays. */
    public void setOnProgressChangedTime(DefaultPlayerUIController.OnProgressChangedTime onProgressChangedTime) {
    }
}
