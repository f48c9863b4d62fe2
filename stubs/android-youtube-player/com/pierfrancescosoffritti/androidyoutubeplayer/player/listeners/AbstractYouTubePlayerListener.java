package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

/** Stand-in for android-youtube-player's AbstractYouTubePlayerListener (see YouTubePlayerView). */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }
}
