package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.YouTubePlayerMenu;

/**
 * Stand-in for android-youtube-player's DefaultPlayerUIController, with the app's
 * OnProgressChangedTime callback (see YouTubePlayerView). There are no controls to draw, so the
 * custom action is not shown and the menu has nothing to dismiss.
 */
public class DefaultPlayerUIController {
    private final YouTubePlayerMenu menu = () -> { };

    public YouTubePlayerMenu getMenu() {
        return menu;
    }

    public void setCustomAction1(Drawable icon, View.OnClickListener clickListener) {
    }

    public void showCustomAction1(boolean show) {
    }

    public interface OnProgressChangedTime {
        void onProgress();
    }
}
