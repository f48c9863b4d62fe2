/*
 * Shows one YouTube video in the host activity, or shows a time-over panel instead when the
 * video's view limit is already used up. The YoutubePlayerExtra stored in the arguments drives the
 * flow: bindView checks its limit model, playVideo turns its file name into a video id, and
 * initYoutubePlayerView builds the player and loads the video once it reports ready. Full-screen
 * callbacks switch the activity's orientation and window mode and add or hide a pause action. Each
 * progress callback from the player UI bumps a counter, which onStop writes into the limit model
 * and hands to VideoLimitContentTimeApiCall.
 */
package com.daldevo.youtubePlayer

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.obrotor.model.VideoLimitModel
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.DefaultPlayerUIController
import com.daldevo.Activity.BookletChapterContentForVideos
import com.daldevo.Activity.FullScreenHelper
import com.daldevo.youtubePlayer.extra.YoutubePlayerExtra
import com.tech.dips.R
import com.tech.restapi.RestApiController
import com.pelvovio.VideoLimitContentTimeApiCall
import com.zalvitec.Activity.ParentActivity
import com.zalvitec.prefrence.DatabaseManager
import com.zalvitec.prefrence.SessionManager
import com.zalvitec.util.CommonUtils

class YoutubePlayerFragment() : Fragment(),
        DefaultPlayerUIController.OnProgressChangedTime {

    // The extra travels in the arguments, so Android can re-create the fragment after the process
    // was killed.
    constructor(extra: YoutubePlayerExtra) : this() {
        arguments = Bundle().apply { putSerializable("extra", extra) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was built
     * with the no-argument constructor and never given arguments.
     */
    private val extra get() = requireArguments().getSerializable("extra") as YoutubePlayerExtra

    private lateinit var closeBtn: Button
    private var playerLl: LinearLayout? = null
    private var layoutTimeOver: RelativeLayout? = null

    private var activity: ParentActivity? = null
    private var fullScreenHelper: FullScreenHelper? = null
    private var youTubePlayerView: YouTubePlayerView? = null
    /**
     * Counts onProgress callbacks for the life of this instance and is never reset, so each onStop
     * reports the running total.
     */
    var progress = 0
    var isUpdated = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept when the activity is recreated, so the accumulated progress
        // survives rotation.
        retainInstance = true
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_player_view_layout, container, false)
        // The host must be BookletChapterContentForVideos: this cast throws otherwise, and the
        // full-screen callbacks cast it again to call its enterFullScreen and exitFullScreen.
        this.activity = getActivity() as BookletChapterContentForVideos
        bindView(view)
        return view
    }

    private fun bindView(view: View) {
        CommonUtils.restrictscreenshot(context as Activity?)
        this.fullScreenHelper = FullScreenHelper(context as Activity?)
        playerLl = view.findViewById(R.id.ll_yt_player)
        closeBtn = view.findViewById(R.id.close_button)
        layoutTimeOver = view.findViewById(R.id.layout_time_over)
        // Runs last, after the views it may touch are bound.
        setTimeLimitOver()
    }

    private fun updateVideoLimit(extra: VideoLimitModel) {
        val api = RestApiController.getInstance(activity as Context?)
        VideoLimitContentTimeApiCall.getInstance(api, DatabaseManager.getInstance(activity as Context?)).updateVideoLimitTime(extra, SessionManager.getInstance(activity as Context?).studentId)


    }

    private fun setTimeLimitOver() {
        val videoLimitModel = extra.videoLimitModel
        if (videoLimitModel != null) {

            // The limit is reached once the viewed count meets the total. For example, a total of
            // 5 with 5 viewed shows the time-over panel. A total of -1 makes the condition false,
            // so the video plays whatever the viewed count is.
            if (videoLimitModel.totalContentViewCount <= videoLimitModel.viewedContentCount
                    && videoLimitModel.totalContentViewCount.toInt() != -1) {
                layoutTimeOver?.visibility = View.VISIBLE
                // No player is built on this path, so progress stays 0 and onStop reports a
                // duration of 0.
                closeBtn.setOnClickListener { v: View? -> activity?.finish() }
            } else
                playVideo(extra.fileName)

        } else
            playVideo(extra.fileName)
    }

    // Reduces a full YouTube link to the bare video id.
    private fun playVideo(videoId: String) {
        @Suppress("NAME_SHADOWING")
        var videoId = videoId

        if (videoId.isNotEmpty() && videoId.contains("/")) {

            videoId = videoId.split("/").last()
            if (videoId.contains("v="))
                videoId = videoId.substring(videoId.lastIndexOf("v=") + 1).replace("=", "")
            if (videoId.contains("&"))
                videoId = videoId.split("&")[0].replace("=", "")
            if (videoId.contains("?"))
                videoId = videoId.split("?")[0].replace("?", "")
        }

        initYoutubePlayerView(videoId)
    }

    private fun initYoutubePlayerView(videoId: String) {

        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Clears any earlier player so a second call does not stack two player views in the
        // container.
        playerLl?.removeAllViews()

        youTubePlayerView = inflater.inflate(R.layout.youtube_player_view, null).findViewById(R.id.yt_player)
        playerLl?.addView(youTubePlayerView)
        // Uses the view lifecycle, not the retained fragment's, so the player follows the current
        // view.
        viewLifecycleOwner.lifecycle.addObserver(youTubePlayerView!!)
        youTubePlayerView?.setOnProgressChangedTime(this)
        youTubePlayerView!!.initialize({ youTubePlayer ->
            youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                override fun onReady() {
                    // videoId is captured from playVideo, and loading is deferred until the player
                    // reports it is ready.
                    loadVideo(videoId, youTubePlayer)
                }

            })
            addFullScreenListenerToPlayer(youTubePlayer)
        }, true)

        youTubePlayerView?.fitsSystemWindows = true

    }

    /**
     * Autoplays only while the fragment is resumed. Otherwise the video is just cued at 0 seconds,
     * so a player that becomes ready while the screen is not in front does not start playing.
     */
    internal fun loadVideo(videoId: String, youtubePlayer: YouTubePlayer) {

        if (lifecycle.currentState === Lifecycle.State.RESUMED) {
            youtubePlayer.loadVideo(videoId, 0f)
        } else {
            youtubePlayer.cueVideo(videoId, 0f)
        }

    }

    private fun addFullScreenListenerToPlayer(youtubePlayer: YouTubePlayer) {
        youTubePlayerView?.addFullScreenListener(object : YouTubePlayerFullScreenListener {

            // Locks landscape, switches both the host activity and FullScreenHelper into
            // full-screen mode, and adds the pause action that is shown only in full screen.
            override fun onYouTubePlayerEnterFullScreen() {

                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                val activityFuscreen = activity as BookletChapterContentForVideos?
                activityFuscreen!!.enterFullScreen()
                fullScreenHelper?.enterFullScreen()

                youTubePlayerView?.fitsSystemWindows = true

                addCustomActionToPlayer(youtubePlayer)
            }

            // Mirrors entering full screen: locks portrait, leaves full-screen mode in both places
            // and hides the pause action.
            override fun onYouTubePlayerExitFullScreen() {

                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val activityFuscreen = activity as BookletChapterContentForVideos?
                activityFuscreen!!.exitFullScreen()
                fullScreenHelper?.exitFullScreen()

                removeCustomActionFromPlayer()
            }
        })
    }

    private fun addCustomActionToPlayer(youTubePlayer: YouTubePlayer) {

        val pauseDrawable = activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_pause_36dp) }
        val playerUIController = youTubePlayerView!!.playerUIController
        // Needs an attached activity, since pauseDrawable is null without one and the !! then
        // throws.
        playerUIController.setCustomAction1(pauseDrawable!!) {
            youTubePlayer.pause()
        }
    }

    private fun removeCustomActionFromPlayer() {
        val playerUIController = youTubePlayerView!!.playerUIController
        // Only hides the action; entering full screen again sets it anew.
        playerUIController.showCustomAction1(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val menu = youTubePlayerView?.playerUIController?.menu
        // An open player menu is closed so it is not left open across the orientation change.
        menu?.dismiss()

        // Landscape sets the window full screen and portrait undoes it, matching the orientation
        // the full-screen listener requested. Other orientations leave the flags as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)


        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        }



    }

    override fun onProgress() {
        // Adds one per callback from the player UI controller; onStop stores this raw count, not a
        // converted time, as timeDuration.
        progress++
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including after the time-over panel. An exception while reporting is
        // only printed, so it does not propagate out of onStop.
        try {
            val videoLimitModel = extra.videoLimitModel
            videoLimitModel?.timeDuration = progress.toLong()

            videoLimitModel?.let { updateVideoLimit(it) }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Same as calling the one-argument constructor, exposed as a static method for Java
         * callers.
         */
        @JvmStatic
        fun get(extra: YoutubePlayerExtra): YoutubePlayerFragment {
            return YoutubePlayerFragment(extra)
        }
    }

}
