package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

/** Stand-in for android-youtube-player's YouTubePlayerFullScreenListener (see YouTubePlayerView). */
public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
