package com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu;

/** Stand-in for android-youtube-player's YouTubePlayerMenu (see DefaultPlayerUIController). */
public interface YouTubePlayerMenu {
    void dismiss();
}
