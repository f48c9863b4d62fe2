package com.daldevo.youtubePlayer.extra

import com.obrotor.model.VideoLimitModel
import java.io.Serializable

//DataModel For the YouTube Player...
data class YoutubePlayerExtra(
        val title: String,
        val content : String?,
        val fileName : String,
        val chapterId : Int,
        val videoLimitModel : VideoLimitModel? = null
) : Serializable
