package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

/** Stand-in for android-youtube-player's YouTubePlayerListener (see YouTubePlayerView). */
public interface YouTubePlayerListener {
    void onReady();
}
