package com.common

import android.app.Activity
import android.net.Uri
import com.yalantis.ucrop.UCrop

/**
 * UCrop under another name: every call hands on to UCrop, so the result comes back with
 * UCrop.REQUEST_CROP and is read with UCrop.getOutput.
 */
class MyCrop private constructor(private val uCrop: UCrop) {

    class Options : UCrop.Options()

    fun withOptions(options: Options): MyCrop {
        uCrop.withOptions(options)
        return this
    }

    fun start(activity: Activity) {
        uCrop.start(activity)
    }

    companion object {
        @JvmStatic
        fun of(source: Uri, destination: Uri): MyCrop = MyCrop(UCrop.of(source, destination))
    }
}
