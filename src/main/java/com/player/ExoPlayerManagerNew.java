/*
 * Wraps one SimpleExoPlayer and its YouTubeVideoPlayerView in a lazily created static singleton
 * that every screen shares. The constructor builds the player with adaptive track selection and
 * custom buffer sizes, then prepares it once from the empty URI fields. playStream later swaps in
 * either an HLS source or a merged pair of progressive video and audio sources and starts
 * playback. A state listener advances through an optional playlist when a stream ends and notifies
 * the registered callback. readURLs separately fetches a text resource line by line.
 */
package com.player;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

//**  Singleton class for Exoplayer && its Shared via all over App ** //

public class ExoPlayerManagerNew {

    private static final String TAG = "ExoPlayerManager";
    /**
     * One static meter is shared by every data source the factory creates, so bandwidth estimates
     * persist across streams.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Created on the first getSharedInstance call and never cleared, so destroyPlayer leaves it
     * available for reuse.
     */
    private static ExoPlayerManagerNew mInstance = null;

    /**
     * Stays empty until playStream or setUriString sets it; playerPlaySwitch checks this before
     * toggling.
     */
    String uriString = "";
    String audioString = "";

    YouTubeVideoPlayerView mPlayerView;
    CallBacks.playerCallBack listener;
    private final com.google.android.exoplayer2.SimpleExoPlayer mPlayer;

    DefaultDataSourceFactory dataSourceFactory;
    /**
     * When non-null, the ended handler plays the next entry in order; playlistIndex is the current
     * position in it.
     */
    ArrayList<String> mPlayList = null;
    Integer playlistIndex = 0;

    /**
     * Only the context passed on the first call is used to build the player and view, and later
     * calls return the same instance whatever context they pass.
     */
    public static ExoPlayerManagerNew getSharedInstance(Context context) {

        if (mInstance == null) {
            mInstance = new ExoPlayerManagerNew(context);
        }
        return mInstance;
    }

    public void setPlayerListener(CallBacks.playerCallBack listener) {
        this.listener = listener;
    }

    public YouTubeVideoPlayerView getPlayerView() {
        return mPlayerView;
    }

    /**
     * Builds the player, binds the view to it, creates the data source factory used by playStream,
     * and attaches the ended-state listener.
     */
    private ExoPlayerManagerNew(Context context) {

        // 1. Create a default TrackSelector
        ExoTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();

        // Buffers are set to a minimum of 32768 ms, a maximum of 65536 ms, and 1024 ms before
        // starting playback and again after a rebuffer.
        LoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(1024 * 32,
                        1024 * 64,
                        1024,
                        1024)
                .createDefaultLoadControl();
        // 2. Create the player
        mPlayer = new SimpleExoPlayer.Builder(context)
                .setTrackSelector(new DefaultTrackSelector(context, videoTrackSelectionFactory)).setLoadControl(loadControl).build();

        // Bind the player to the view.

        mPlayerView = new YouTubeVideoPlayerView(context);
        mPlayerView.setUseController(true);
        mPlayerView.requestFocus();
        mPlayerView.setPlayer(mPlayer);


        // Produces DataSource instances through which media data is loaded.

        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "yoc"), BANDWIDTH_METER);
        // The dataSourceFactory above is kept as a field because playStream builds every later
        // source from it.
        Uri uri = Uri.parse(uriString);

        // This is the MediaSource representing the media to be played.
        // Prepare the player with the source.

        ProgressiveMediaSource audioSource;
        MediaSource mediaSource;

        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(audioString));


        // Merges the video and audio into one file
        MergingMediaSource mergedSource =
                new MergingMediaSource(mediaSource, audioSource);
        // This first preparation resets the position and keeps no earlier state; it runs from the
        // field values as they stand at construction.
        mPlayer.prepare(mergedSource, true, false);


        // Log events from the player.

        mPlayer.addListener(new com.google.android.exoplayer2.Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {


            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.i(TAG, "onLoadingChanged: ");
            }

            // When a stream ends, playback moves on to the next playlist entry if one exists, or
            // pauses on the last entry; onPlayingEnd fires either way.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) {
                    // With three entries and index 1, the end of a stream moves to index 2 and
                    // plays it; at index 2, 2 + 1 equals 3, so the player pauses instead.
                    if (mPlayList != null && (playlistIndex + 1) < mPlayList.size()) {
                        playlistIndex++;
                        listener.onItemClickOnItem(playlistIndex);
                        playStream(mPlayList.get(playlistIndex), audioString);
                    } else if (mPlayList != null && (playlistIndex + 1) == mPlayList.size()) {
                        mPlayer.setPlayWhenReady(false);
                    }
                }
                if (playbackState == Player.STATE_ENDED && listener != null)
                    listener.onPlayingEnd();

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });

    }


    /**
     * Stores both URLs so that the playlist handler can reuse the audio URL, builds the matching
     * source, and starts playback as soon as it is ready.
     */
    public void playStream(String uriStringStream, String audioString) {
        uriString = uriStringStream;
        this.audioString = audioString;

        Uri uri = Uri.parse(uriString);
        // A case-insensitive "M3U8" anywhere in the URL selects HLS, in which case the audio URL
        // is not used.
        if (uriString.toUpperCase().contains("M3U8")) {
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            mPlayer.prepare(hlsMediaSource);
        } else {
            ProgressiveMediaSource audioSource;
            MediaSource mediaSource;
            Uri uri1 = Uri.parse(uriString);

            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri1);
            audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(audioString));
            // Merges the video and audio into one file
            MergingMediaSource mergedSource =
                    new MergingMediaSource(mediaSource, audioSource);

            // Merging plays the video-only and audio-only progressive streams together as one
            // source.
            mPlayer.prepare(mergedSource);
        }
        mPlayer.setPlayWhenReady(true);
    }


    public void setPlayerVolume(float volume) {
        mPlayer.setVolume(volume);
    }


    public void setUriString(String uriString) {
        this.uriString = uriString;
    }


    /**
     * Toggles between play and pause, but only once a stream URI has been set.
     */
    public void playerPlaySwitch() {

        if (!"".equals(uriString)) {
            mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
        }
    }

    /**
     * Passing true pauses playback and passing false resumes it.
     */
    public void stopPlayer(boolean isDisconnect) {
        mPlayer.setPlayWhenReady(!isDisconnect);
    }

    /**
     * Only stops playback; the player and the singleton are not released, so later screens can
     * prepare new streams on them.
     */
    public void destroyPlayer() {
        mPlayer.stop();
    }

    /**
     * Returns the play-when-ready flag, so it is also true while the player is buffering.
     */
    public Boolean isPlayerPlaying() {

        return mPlayer.getPlayWhenReady();
    }


    /**
     * Reads the resource at the URL synchronously and returns one list entry per line, or null for
     * a null URL or any failure. Because it performs network I/O, it must run off the Android main
     * thread.
     */
    public ArrayList<String> readURLs(String url) {
        if (url == null)
            return null;

        ArrayList<String> arrayList = new ArrayList<>();
        try {
            URL sourceUrl = new URL(url);
            String inputLine1;
            try (BufferedReader in = new BufferedReader(new InputStreamReader(sourceUrl.openStream()))) {
                while ((inputLine1 = in.readLine()) != null) {
                    arrayList.add(inputLine1);
                }
            }

            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

}
