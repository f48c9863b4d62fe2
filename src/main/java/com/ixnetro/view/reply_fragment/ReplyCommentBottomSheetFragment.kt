/*
 * Shows a bottom sheet for one forum post, with its author, text, attached image, like count and
 * child replies, plus a box for writing a reply with an optional picture. setDataToView fills the
 * header from the post held in the arguments, wires the click handlers, then subscribes to a
 * ThreadDetailsViewModel whose emissions, keyed by a numeric type, drive the like count, the
 * progress dialog and closing the sheet after a successful reply. A picture goes through a Dexter
 * permission check, then ImagePickerActivity under request code 100, then onActivityResult for the
 * preview, then a FirebaseUtils upload whose returned address postReply sends with the text. The
 * fields uri, likes and URL carry state between these separate callbacks.
 */
package com.ixnetro.view.reply_fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.common.BaseBottomSheetDialogFragment
import com.common.Extensions
import com.ixnetro.adapter.ViewChildThreadDetailsAdapterNew
import com.ixnetro.datamodel.Thread_inner_list_Bean
import com.ixnetro.util.FirebaseUtils
import com.ixnetro.util.FullImageActivityForForum
import com.ixnetro.util.MyBounceInterpolator
import com.ixnetro.util.avatargen.AvatarGenerator
import com.ixnetro.view.activity.ViewThreadsDetailsNewActivity
import com.ixnetro.view.fragment.DiscussionAddaFragment
import com.ixnetro.viewmodel.ThreadDetailsViewModel
import com.ixnetro.viewmodel.ThreadDetailsViewModel.ThreadDetailViewData
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tech.dips.R
import com.tech.internetconnection.Connection
import com.zalvitec.prefrence.SessionManager
import com.zalvitec.util.CommonUtils
import com.zalvitec.util.ImagePickerActivity
import com.zalvitec.util.ObserverConstants
import com.zalvitec.util.TimeShow
import com.zalvitec.util.partnerid
import kotlinx.android.synthetic.main.reply_dialog_bottom_sheet_fragment_layout.*
import kotlinx.android.synthetic.main.reply_dialog_bottom_sheet_fragment_layout.view.*

class ReplyCommentBottomSheetFragment() : BaseBottomSheetDialogFragment() {
    // The group and the reply travel in the arguments, so that Android can re-create a shown sheet
    // through the empty constructor after a rotation or a restore.
    constructor(groupId: String, threadItem: Thread_inner_list_Bean) : this() {
        // Both values are stored as arguments rather than fields, because the getters below read
        // them back on every access and are the only place the rest of the class gets them.
        arguments = Bundle().apply {
            putString("groupId", groupId)
            putSerializable("threadItem", threadItem)
        }
    }

    // requireArguments throws if no arguments were set, and the !! throws if the key is missing,
    // so a sheet built only through the empty constructor fails on first use of either getter.
    private val groupId: String get() = requireArguments().getString("groupId")!!
    // The cast throws unless the bundle holds a Thread_inner_list_Bean under this key, which the
    // two-argument constructor guarantees.
    private val threadItem: Thread_inner_list_Bean get() = requireArguments().getSerializable("threadItem") as Thread_inner_list_Bean
    // Set only when the post has an attachment, either as the name joined to the fixed attachment
    // base or as the full address, and read by the image click handler to open the full-size view.
    private var URL: String? = null
    private var threadDetailsViewModel: ThreadDetailsViewModel? = null
    private var replyView: View? = null

    // The picked image waiting to be sent; null means the reply is text only, and it returns to
    // null on cancel or after a successful post.
    private var uri: Uri? = null
    private var childThreadAdapter: ViewChildThreadDetailsAdapterNew? = null


    companion object {
        /**
         * Returns a new sheet whose arguments carry the group id and the post.
         */
        fun get(
            threadId: String,
            groupId: String,
            threadItem: Thread_inner_list_Bean
        ): ReplyCommentBottomSheetFragment {
            return ReplyCommentBottomSheetFragment(groupId, threadItem)
        }
    }

    override fun setResourceLayout(container: ViewGroup?): View {
        // Inflated with attachToRoot false so the base class can place the returned view itself.
        return layoutInflater.inflate(R.layout.reply_dialog_bottom_sheet_fragment_layout, container, false)
    }

    // Local copy of the post's like count, seeded in setHeaderData and stepped up or down by the
    // observer, so the label changes without reloading the post.
    private var likes = 0
    override fun setDataToView(view: View?) {
        replyView = view
        // Requires a non-null view, because the !! throws otherwise.
        setHeaderData(view!!)
        // The dialog stays up until a view-model emission of dismissProgress or type 4 hides it,
        // or until an upload failure does.
        showProgressDialog(true)
    }

    @SuppressLint("CheckResult")
    private fun setHeaderData(view: View) {
        // Reset from the post on each header build, so later +1 and −1 steps start from the server
        // count.
        likes = threadItem.CountLike

        try {
            CommonUtils.setLikeData(
                activity,
                threadItem.Like,
                view.reply_new_like_post,
                threadItem.CountLike
            )

            // The literal text "null" is treated like a missing value, so only a real address goes
            // to Glide; anything else shows a generated avatar from FullName at size 100.
            if (threadItem.ProfileImage != null && threadItem.ProfileImage.length > 0 && threadItem.ProfileImage != "null") {
                context?.run {
                    // The same generated avatar serves as placeholder and error image, so a failed
                    // download still leaves an avatar in place.
                    Glide.with(this).load(
                        threadItem.ProfileImage
                    ).placeholder(
                        AvatarGenerator.avatarImage(this, 100, threadItem.FullName)
                    ).error(
                        AvatarGenerator.avatarImage(this, 100, threadItem.FullName)
                    ).into(view.reply_profile_image)
                }
            } else {
                view.reply_profile_image.setImageDrawable(
                    context?.let {
                        AvatarGenerator.avatarImage(it, 100, threadItem.FullName)
                    }
                )
            }
            // The image view is hidden for null, for "null" in any case, and, through the nested
            // check, for a name that is blank after trimming.
            if (threadItem.ImageName != null && !threadItem.ImageName.equals(
                    "null",
                    ignoreCase = true
                )
            ) if (threadItem.ImageName.trim { it <= ' ' }.isNotEmpty()) {
                // The bar is shown before the load starts and is hidden by either listener
                // callback, so it covers the whole download.
                view.reply_progressBar.visibility = View.VISIBLE
                view.reply_progressBar.progress = 100
                // A bare name such as pic.jpg gets the fixed attachment base in front, while a
                // value that already contains "http" is used as given.
                URL = if (!threadItem.ImageName.contains("http")) {
                    "http://forum.example/Content/Attachment/" + threadItem.ImageName
                } else {
                    threadItem.ImageName
                }
                view.reply_show_imageView.visibility = View.VISIBLE
                // Sized to the screen width in pixels and 300 pixels high, then cropped with a
                // corner radius of 25.
                Glide.with(this)
                    .load(URL)
                    .override(Resources.getSystem().displayMetrics.widthPixels, 300)
                    .transform(RoundedCorners(25))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.reply_progressBar.visibility = View.GONE
                            // Returning false lets Glide go on to its normal handling of the
                            // target, so the listener only hides the bar.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            view.reply_progressBar.visibility = View.GONE
                            // Returning false lets Glide still put the drawable into
                            // reply_show_imageView.
                            return false
                        }
                    })
                    .into(view.reply_show_imageView)
            } else {
                view.reply_show_imageView.visibility = View.GONE
            }
            else view.reply_show_imageView.visibility = View.GONE

            view.reply_show_imageView.setOnClickListener {
                val intent = Intent(activity, FullImageActivityForForum::class.java).apply {
                    putExtra("url", URL)
                }
                // Uses URL as set above; the view is only visible when URL was filled.
                context?.startActivity(intent)
            }
            view.reply_new_like_post.setOnClickListener {
                // The like request is sent only when a connection exists, and the count itself is
                // changed only later, in the observer's type 2 or 3 branch.
                if (Connection.getInstance(activity).isOnline()) {
                    val myAnim =
                        AnimationUtils.loadAnimation(activity, R.animator.bounce)
                    view.reply_new_like_post.startAnimation(myAnim)
                    myAnim.interpolator = MyBounceInterpolator(0.2, 20.0)
                    view.reply_new_like_post.startAnimation(myAnim)

                    // threadDetailsViewModel is assigned at the end of setHeaderData, so by the
                    // time a click can happen it is no longer null.
                    threadDetailsViewModel?.postLike(
                        threadItem.ID,
                        1,
                        SessionManager.getInstance(activity).discussionAddaStudentId
                    )
                } else {
                    val toast = Toast.makeText(
                        activity,
                        "No Internet Connection ! try again ",
                        Toast.LENGTH_LONG
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }

            view.reply_admin_name.text = threadItem.FullName
            view.reply_new_comments.text =
                threadItem.TotalPost.toString()
            // Replaces the plain text set just above with a bold black version of the same total.
            view.reply_new_comments.setText(
                Html.fromHtml("<b><font color='black'>" + threadItem.TotalPost + "</font></b>"),
                TextView.BufferType.SPANNABLE
            )
            view.reply_new_post_reply.visibility = View.GONE
            val tvDescription = view.reply_new_thread_details
            // PostText is stored as HTML and is turned into styled text for display.
            tvDescription.text = Extensions.getSpannableHtml(threadItem.PostText)
            try {
                // The date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss; a mismatch is caught
                // here so the rest of the header still fills.
                view.reply_new_thread_time.text = TimeShow().parseTime(
                    threadItem.CreatedDate,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With no child replies, no adapter is created and childThreadAdapter stays null, so the
        // later addData call does nothing.
        if (threadItem.lstChildPostReply != null && threadItem.lstChildPostReply.size > 0) {
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(activity)
            view.reply_thread_reply_list.layoutManager = layoutManager
            childThreadAdapter = ViewChildThreadDetailsAdapterNew(
                activity,
                threadItem.lstChildPostReply,
                SessionManager.getInstance(
                    activity
                ).discussionAddaStudentId
            ) { _, _ -> }
            view.reply_thread_reply_list.adapter = childThreadAdapter
        }

        //add attachment button function
        view.reply_add_attachment_image_view?.apply {
            setOnClickListener {
                selectImage()
            }
        }
        //clear image selection
        view.reply_cancel_image_view?.apply {
            setOnClickListener {
                // Clearing uri makes the next send text only, and hiding the preview keeps the
                // screen in step with that.
                view.reply_cancel_image_view?.visibility = View.GONE
                uri = null
                view.reply_show_selected_image?.visibility = View.GONE
            }
        }

        //comment reply button
        view.reply_buttonSend?.apply {
            setOnClickListener {


                // A send needs either a picked image or text that is not blank after trimming; an
                // image alone with empty text is accepted.
                if (uri != null || (this@ReplyCommentBottomSheetFragment.reply_editMessage.text.toString().trim { it <= ' ' }.isNotEmpty())) {
                    if (Connection.getInstance(activity).isOnline()) {
                        if (uri != null) {
                            // upload the selected image first, then post the reply with its url
                            showProgressDialog(true)
                            // The upload runs first and postReply follows only from its callback,
                            // so the reply is never posted before the image address exists.
                            FirebaseUtils().uploadFromFile(
                                uri, partnerid.PartnerID, groupId
                            ) {
                                it?.let {
                                    postReply(it)
                                } ?: run {
                                    showProgressDialog(false)
                                    Toast.makeText(
                                        activity,
                                        "Image upload failed. Please try again.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                        } else {
                            showProgressDialog(true)
                            // An empty ImagePath marks a reply without an image.
                            postReply("")
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            "No Internet Connection.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        "Field Cannot be left Empty",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        // Scoped to this fragment, so the view model lives as long as the sheet and not the host
        // activity.
        threadDetailsViewModel = ViewModelProviders.of(this).get(
            ThreadDetailsViewModel::class.java
        )
        // Observing with viewLifecycleOwner stops delivery once the sheet's view is destroyed, so
        // the view references in this block stay valid.
        threadDetailsViewModel!!.threadDetailViewModel.observe(
            viewLifecycleOwner, Observer<ThreadDetailViewData?> { data ->
                if (data != null) {
                    // Types 1, 2 and 3 set the static refresh flags that other screens read to
                    // reload their lists.
                    if (data.type == 1) {
                        DiscussionAddaFragment.isPageRefresh = true
                        ViewThreadsDetailsNewActivity.refreshPage = true
                    } else if (data.type == 2 || data.type == 3) {
                        DiscussionAddaFragment.isPageRefresh = true
                        ViewThreadsDetailsNewActivity.refreshPage = true
                        // The server message decides the direction: "Like successfully" adds one
                        // and shows the liked state, and any other message removes one. For
                        // example, a count of 4 becomes 5, and a second tap brings it back to 4.
                        if (data.message == "Like successfully") {
                            likes++
                            CommonUtils.setLikeData(activity, 1, view.reply_new_like_post, likes)
                        } else {
                            likes--
                            CommonUtils.setLikeData(activity, 0, view.reply_new_like_post, likes)
                        }

                        (activity as ViewThreadsDetailsNewActivity).onResume()
                    } else if (data.type == 4) {
                        // Type 4 always closes the progress dialog and shows the server message,
                        // whether the post worked or not.
                        showProgressDialog(false)
                        Toast.makeText(activity, data.message, Toast.LENGTH_SHORT).show()
                        // On success the picked image and text are cleared so a reopened sheet
                        // starts empty, and the sheet then closes.
                        if (data.isSuccess) {
                            uri = null
                            view.reply_show_selected_image.visibility = View.GONE
                            view.reply_add_attachment_image_view.visibility = View.VISIBLE
                            view.reply_editMessage.text.clear()
                            DiscussionAddaFragment.isPageRefresh = true
                            ViewThreadsDetailsNewActivity.refreshPage = true
                            // The casts to ViewThreadsDetailsNewActivity here and in the like
                            // branch throw unless that activity hosts the sheet.
                            childThreadAdapter?.addData(Thread_inner_list_Bean())
                            (activity as ViewThreadsDetailsNewActivity).onResume()
                            // Shows TotalPost + 1 locally without reloading the post; for example,
                            // 7 replies become 8.
                            view.reply_new_comments.setText(
                                Html.fromHtml("<b><font color='black'>" + (threadItem.TotalPost + 1) + "</font></b>"),
                                TextView.BufferType.SPANNABLE
                            )
                            dismiss()
                        }
                    } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                        showProgressDialog(true)
                    } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                        showProgressDialog(false)
                    }
                }
            })

    }

    // Builds the request body for ThreadDetailsViewModel.postReply; the outcome comes back through
    // the observer as type 4.
    private fun postReply(imageUrl: String) {
        val map = HashMap<String, Any>()
        // Image data is never sent inline here; the image travels only as the uploaded address in
        // ImagePath.
        map["ImageBinary"] = ""
        map["PartnerId"] = partnerid.PartnerID
        map["PostedBy"] = SessionManager.getInstance(activity).discussionAddaStudentId
        // PostId 0 with ParentId set to this post's ID makes the new entry a child reply of the
        // shown post within ThreadID.
        map["PostId"] = 0
        map["ThreadId"] = threadItem.ThreadID
        map["ParentId"] = threadItem.ID
        // The cast requires the edit text's Editable to be a SpannableStringBuilder, and toHtml
        // keeps any styling the user entered.
        val postText = Html.toHtml(
            reply_editMessage.text as SpannableStringBuilder
        )
        map["PostText"] = postText
        map["IsActive"] = true
        map["CreatedType"] = 1
        map["extension"] = ""
        map["ImagePath"] = imageUrl
        threadDetailsViewModel?.postReply(map)
    }

    // Only request code 100, which both picker launches use, is handled here; the 101 result from
    // the settings screen falls through without effect.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The picker returns the image under the "path" extra; if it is missing, uri becomes
            // null and no preview is shown.
            uri = data?.getParcelableExtra<Uri>("path")

            // preview the selected image
            uri?.let {
                reply_show_selected_image.visibility = View.VISIBLE
                reply_cancel_image_view?.visibility = View.VISIBLE
                // Only the preview is shown here; the upload waits until Send is pressed.
                Glide.with(this).load(uri).into(reply_show_selected_image)
            }
        }
    }

    private fun selectImage() {
        try {
            // Camera and storage permissions are both requested, and the picker opens only if both
            // are granted.
            Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) showImagePickerOptions()
                        // This is checked separately from the grant check, so a permanent denial
                        // sends the user to the settings dialog instead of failing without notice.
                        if (report.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialog()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continues straight to the system prompt without showing any rationale of
                        // its own.
                        token.continuePermissionRequest()
                    }
                }).check()

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            // Any exception from the permission request is shown to the user as its message.
            Toast.makeText(activity, ex.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        // With no context attached the builder is null, and every call below does nothing.
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle(getString(R.string.dialog_permission_title))
        builder?.setMessage(getString(R.string.dialog_permission_message))
        builder?.setPositiveButton(getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder?.setNegativeButton(getString(android.R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder?.show()
    }

    private fun showImagePickerOptions() {
        // Only camera and gallery lead anywhere; the two document choices are empty and close the
        // options without action.
        ImagePickerActivity.showImagePickerOptions(false, activity,
            object : ImagePickerActivity.PickerOptionListener {
                override fun onTakeCameraSelected() {
                    launchCameraIntent()
                }

                override fun onChooseGallerySelected() {
                    launchGalleryIntent()
                }

                override fun onDocumentSelected() {}
                override fun onWordDocumentSelected() {}
            })
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points the system settings screen at this app's own package.
        intent.data = Uri.fromParts("package", context?.packageName, null)
        // The result under 101 is not handled in onActivityResult, so returning from settings
        // leaves the sheet as it was; the user has to tap attach again.
        startActivityForResult(intent, 101)
    }

    //  * Launching camera app to capture image
    private fun launchCameraIntent() {
        // Same extras as launchGalleryIntent except the "image_picker_option" value, so both
        // arrive in onActivityResult under request code 100.
        val intent = Intent(activity, ImagePickerActivity::class.java).apply {
            putExtra(
                "image_picker_option",
                10
            )

            // setting aspect ratio
            putExtra("lock_aspect_ratio", false)
            putExtra("aspect_ratio_x", 1)
            putExtra("aspect_ratio_Y", 1)


            // setting maximum bitmap width and height
            putExtra(
                "set_bitmap_max_width_height",
                true
            )
            // The returned image is limited to 720 by 720 pixels, which bounds what FirebaseUtils
            // later uploads.
            putExtra("max_width", 720)
            putExtra("max_height", 720)

        }

        startActivityForResult(intent, 100)
    }


    //  * Launching gallery app to select image
    private fun launchGalleryIntent() {
        // Matches launchCameraIntent apart from the option value, so both sources share the same
        // aspect-ratio and size limits.
        val intent = Intent(activity, ImagePickerActivity::class.java).apply {
            putExtra(
                "image_picker_option",
                1
            )

            // setting aspect ratio
            putExtra("lock_aspect_ratio", false)
            putExtra("aspect_ratio_x", 1)
            putExtra("aspect_ratio_Y", 1)


            // setting maximum bitmap width and height
            putExtra(
                "set_bitmap_max_width_height",
                true
            )
            putExtra("max_width", 720)
            putExtra("max_height", 720)

        }

        // Request code 100 must stay equal to the one checked in onActivityResult, or the picked
        // image will be ignored.
        startActivityForResult(intent, 100)
    }
}
