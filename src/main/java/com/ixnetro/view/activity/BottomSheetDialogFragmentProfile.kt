/*
 * Builds in code a bottom sheet that shows a round picture above a centred name, both read from
 * the fragment's arguments. The secondary constructor writes the two values into a Bundle, and the
 * getters read them back on each call, so a sheet made again through the empty constructor shows
 * the same member.
 */
package com.ixnetro.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixnetro.util.avatargen.AvatarGenerator

/** A bottom sheet showing a chat member's picture and name. */
class BottomSheetDialogFragmentProfile() : BottomSheetDialogFragment() {
    // The name and picture travel in the arguments, so that Android can re-create a shown sheet
    // through the empty constructor after a rotation or a restore.
    constructor(userName: String?, imageUrl: String?) : this() {
        arguments = Bundle().apply {
            putString("userName", userName)
            putString("imageUrl", imageUrl)
        }
    }

    /**
     * Null when no arguments were set or the key is absent; the avatar and the name view then get
     * null too.
     */
    val userName: String? get() = arguments?.getString("userName")
    val imageUrl: String? get() = arguments?.getString("imageUrl")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 96 dp in pixels, truncated to an int: at density 2.75 this is 264 px, and the padding is
        // 264 / 4 = 66 px.
        val size = (context.resources.displayMetrics.density * 96).toInt()
        val padding = size / 4

        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(padding, padding, padding, padding)

        val image = ImageView(context)
        layout.addView(image, LinearLayout.LayoutParams(size, size))
        val avatar = AvatarGenerator.avatarImage(context, size, userName)
        // The generated avatar is shown while the URL loads and again when the load fails, so a
        // null or broken URL still shows a round picture of the right size.
        Glide.with(this).load(imageUrl).circleCrop().placeholder(avatar).error(avatar).into(image)

        val name = TextView(context)
        name.text = userName
        name.textSize = 18f
        name.gravity = Gravity.CENTER
        name.setPadding(0, padding / 2, 0, 0)
        layout.addView(name)
        return layout
    }
}
