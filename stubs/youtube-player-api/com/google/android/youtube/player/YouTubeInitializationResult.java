package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API's YouTubeInitializationResult (see YouTubePlayerView). */
public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
