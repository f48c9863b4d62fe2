/*
 * Groups helpers for inflating views, showing toasts, adding list dividers, parsing HTML text and
 * loading images with Glide inside one object. Most are extension functions, and callers import
 * them from the object. The image helpers choose a network request or a local resource request
 * based on whether a URL is given. They then add shape and caching options before loading into the
 * view.
 */
package com.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.tech.dips.R

object Extensions {
    /**
     * attachToRoot is false, so the view gets this group's layout params but is left for the
     * caller, such as a list adapter, to add.
     */
    fun ViewGroup.inflate(@LayoutRes resId: Int): View {
        return LayoutInflater.from(context)
            .inflate(resId, this, false)
    }

    fun Activity.shortToast(msg: String) =
        Toast.makeText(
            this, msg,
            Toast.LENGTH_LONG
        ).show()

    /**
     * The decoration is added only when the drawable resolves; a missing resource leaves the list
     * without a divider.
     */
    fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
        val divider = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(
            context,
            drawableRes
        )
        drawable?.let {
            divider.setDrawable(it)
            addItemDecoration(divider)
        }
    }

    fun getSpannableHtml(content: String): Spanned {
        val result: Spanned
        // From API 24 the compact mode is used, which separates block elements with single line
        // breaks. Older releases fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            result = Html.fromHtml(content)
        }
        return result
    }

    /**
     * With a URL, imgResId serves as the placeholder and the URL string is the cache signature, so
     * a changed URL loads anew. Without a URL, imgResId itself is shown.
     */
    fun ImageView.loadImage(context: Context, imgResId: Int = R.drawable.default_placeholder, imageUrl: String?=null, roundAsCircle: Boolean=false ) {

        val builder: RequestBuilder<Drawable>
        if(imageUrl != null) {
            val options: RequestOptions = RequestOptions()
                .placeholder(imgResId)
                .centerCrop()

            builder =  Glide.with(context)
                .load(imageUrl)
                .signature(ObjectKey(imageUrl))
                .apply(options)
        } else {
            builder =  Glide.with(context)
                .load(context.resources.getDrawable(imgResId))
        }
        // A circle crop is applied when requested; otherwise skipMemoryCacheOf(false) keeps the
        // memory cache in use.
        if(roundAsCircle) builder.apply(RequestOptions.circleCropTransform()).into(this)
        else builder.apply(RequestOptions.skipMemoryCacheOf(false)).into(this)
    }


    /**
     * Loads at half the target size through sizeMultiplier. With imageSize 200 the request is 200
     * by 200 pixels, scaled to 100 by 100. The corner radius defaults to 10 pixels and is not
     * applied when no URL is given.
     */
    fun ImageView.loadImageWithRoundCorner(context: Context, imgResId: Int = R.drawable.default_placeholder, imageUrl: String?=null, roundingRadius: Int?=null, imageSize: Int?=null ) {
        val builder: RequestBuilder<Drawable>
        if(imageUrl != null) {

            val options: RequestOptions = RequestOptions()
                .placeholder(imgResId)
                .centerCrop()
                .transform(RoundedCorners(roundingRadius ?: 10 ))
            if(imageSize != null){
                builder =  Glide.with(context)
                    .load(imageUrl)
                    .override(imageSize)
                    .sizeMultiplier(0.5f)
                    .signature(ObjectKey(imageUrl))
                    .apply(options)
            } else {

                builder =  Glide.with(context)
                    .load(imageUrl)
                    .sizeMultiplier(0.5f)
                    .signature(ObjectKey(imageUrl))
                    .apply(options)
            }
        } else {
            builder =  Glide.with(context)
                .load(context.resources.getDrawable(imgResId))
                .sizeMultiplier(0.5f)
        }

        builder.apply(RequestOptions.skipMemoryCacheOf(false)).into(this)
    }
}
