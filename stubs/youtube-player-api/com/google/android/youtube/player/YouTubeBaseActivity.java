package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity, which no served package
 * provides: a plain Activity (see YouTubePlayerView).
 */
public class YouTubeBaseActivity extends Activity {
}
