/*
 * Inflates a layout holding a YouTube player, a close button and a time-over overlay, then either
 * shows the overlay or plays a video once initViews supplies the activity, extra data and progress
 * listener. Control runs from setTimeLimitOver to playVideo, which trims a link down to a video
 * id, then to initYoutubePlayerView, which ties the player to the activity lifecycle and loads the
 * id once the player reports ready.
 */
package com.daldevo.Activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController
import com.daldevo.youtubePlayer.extra.YoutubePlayerExtra
import com.tech.dips.R
import com.zalvitec.Activity.ParentActivity

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var closeBtn: Button
    private var view: View
    private var youTubePlayerView: YouTubePlayerView?= null
    private var playerLl: LinearLayout?
    private lateinit var listener: DefaultPlayerUIController.OnProgressChangedTime
    private var activity: ParentActivity? = null
    private var layoutTimeOver: RelativeLayout?= null
    private lateinit var extra: YoutubePlayerExtra

    /**
     * Runs on construction, so every child view is found before initViews can use it.
     */
    init {
        view = inflate(context, R.layout.custom_player_view_layout, this)
        playerLl = view.findViewById(R.id.ll_yt_player)
        closeBtn = view.findViewById(R.id.close_button)
        youTubePlayerView = view.findViewById(R.id.yt_player)
        layoutTimeOver = view.findViewById(R.id.layout_time_over)
    }


    /**
     * Must be called before anything plays, because listener and extra are lateinit and are only
     * set here; setTimeLimitOver reads both of them right away.
     */
    fun initViews(activity: ParentActivity, extra: YoutubePlayerExtra, listener: DefaultPlayerUIController.OnProgressChangedTime) {
        this.activity = activity
        this.listener = listener
        this.extra = extra
        setTimeLimitOver()
    }

    private fun setTimeLimitOver() {
        // When videoLimitModel is null, neither the overlay nor the player is started, so the view
        // stays idle.
        if (extra.videoLimitModel != null) {
            // Shows the overlay when viewed has reached the total, for example total 5 and viewed
            // 5; a total of -1 always goes to playback instead.
            if (extra.videoLimitModel!!.totalContentViewCount <= extra.videoLimitModel!!.viewedContentCount
                && extra.videoLimitModel!!.totalContentViewCount.toInt() != -1){
                // view limit reached: show the overlay instead of playing
                layoutTimeOver?.visibility = View.VISIBLE
                closeBtn.setOnClickListener({ })
            } else{
                playVideo(extra.fileName)
            }
        }
    }

    private fun playVideo(videoId: String) {
        // extract videoId
        var processedVideoId: String
        // Input with no "/" is passed through unchanged, so a bare id or an empty string reaches
        // the player as is.
        if(videoId.isNotEmpty() && videoId.contains("/")) {
            processedVideoId = videoId.split("/").toTypedArray()[videoId.split("/").toTypedArray().size - 1]
            if (processedVideoId.contains("v=")) {
                // Taking lastIndexOf("v=") plus one keeps the "=", which the next line strips;
                // "watch?v=abc&t=10" becomes "=abc&t=10" and then "abc&t10".
                val newVideoId = processedVideoId.substring(processedVideoId.lastIndexOf("v=")+1)
                processedVideoId = newVideoId.replace("=", "")
            }
            // The "&" test runs after the "=" removal, so "abc&t10" still matches and splits down
            // to "abc".
            if (processedVideoId.contains("&")) {
                val videoIdArr =  processedVideoId.split("&").toTypedArray();
                processedVideoId = videoIdArr[0].replace("=", "")
            }
            // Drops a trailing query from short links, so the last segment "abc?t=5" becomes
            // "abc".
            if (processedVideoId.contains("?")) {
                val videoIdArr =  processedVideoId.split("?").toTypedArray();
                processedVideoId = videoIdArr[0].replace("?", "")
            }
        } else{
            processedVideoId = videoId
        }
        initYoutubePlayerView(processedVideoId)
    }

    private fun initYoutubePlayerView(videoId: String) {
        // Adds the player view as an observer of the activity lifecycle; if activity is null, this
        // step is skipped but playback setup still goes ahead.
        activity?.lifecycle?.addObserver(youTubePlayerView!!)
        youTubePlayerView?.setOnProgressChangedTime(listener)
        youTubePlayerView!!.initialize({ youTubePlayer ->
            youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                // The video is loaded only after the player reports ready, so the id is never sent
                // to a player that is still setting up.
                override fun onReady() {
                    loadVideo(videoId, youTubePlayer)
                }
            }) }, true)
    }

    internal fun loadVideo(videoId: String, youtubePlayer: YouTubePlayer) {
        // Always starts the video from 0 seconds.
        youtubePlayer.loadVideo(videoId, 0f)
    }
}
