/*
 * Adds nothing to ExoPlayer's PlayerView: both constructors only pass their arguments through.
 */
package com.player;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

/** The player view of the app's video screens. */
public class YouTubeVideoPlayerView extends PlayerView {

    public YouTubeVideoPlayerView(Context context) {
        super(context);
    }

    /**
     * Takes the layout's attributes when inflated from XML.
     */
    public YouTubeVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
