package com.daldevo.youtubePlayer.extra

import com.obrotor.model.VideoLimitModel

//DataModel For the YouTube Player...
data class YoutubePlayerExtra(
        val title: String,
        val content : String?,
        val fileName : String,
        val chapterId : Int,
        val videoLimitModel : VideoLimitModel? = null
)
