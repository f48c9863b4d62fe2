/*
 * Shows one image full screen, zoomable up to 5x and rotatable, with its description, like,
 * comment and tag counts taken from the FullScreenImageExtra passed in the intent, and lets the
 * user like the thread or post a reply with an optional image. onCreate fills the views from the
 * extra, then initViewModel attaches the observer that reacts to ThreadDetailsViewModel results,
 * then listeners wires the clicks. A reply goes from buttonSend through an optional upload to
 * postReply and the view model, and its result comes back through the observer, which resets the
 * composer. An attachment goes through the permission check, the picker options and
 * ImagePickerActivity, and lands in uri through onActivityResult. The uri, threadId and studentID
 * fields are shared by these paths.
 */
package com.common.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.common.Extensions.loadImageWithRoundCorner
import com.common.model.FullScreenImageExtra
import com.ixnetro.util.FirebaseUtils
import com.ixnetro.util.FullImageActivityForForum
import com.ixnetro.util.MyBounceInterpolator
import com.ixnetro.view.fragment.DiscussionAddaFragment
import com.ixnetro.viewmodel.ThreadDetailsViewModel
import com.google.android.exoplayer2.util.Log
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tech.dips.R
import com.tech.internetconnection.Connection
import com.zalvitec.Activity.ParentActivity
import com.zalvitec.util.CommonUtils
import com.zalvitec.util.ImagePickerActivity
import com.zalvitec.util.ObserverConstants
import com.zalvitec.util.partnerid
import kotlinx.android.synthetic.main.activity_full_screen_image.*

import java.util.HashMap

class FullScreenImageActivity : ParentActivity() {
    /**
     * Read once in onCreate; if the intent has no "extra", none of the fields below are filled and
     * threadId and studentID stay null.
     */
    var extra: FullScreenImageExtra? = null
    private lateinit var threadDetailsViewModel: ThreadDetailsViewModel
    private var isLike: Boolean = false
    /**
     * Copied from the extra; a like click is skipped while this is null, but postReply casts it
     * with "as Int" and throws if it is null.
     */
    private var threadId: Int? = null
    private var studentID: String? = null
    /**
     * Holds the picked attachment; set in onActivityResult and cleared by the cancel button and
     * after a successful reply. Whether it is null decides if sending uploads an image first.
     */
    private var uri:Uri ?= null
    /**
     * Never reassigned in this class, so the upload always receives the string "0".
     */
    private var batchId: Int = 0

    companion object{
        const val IMAGE_VIEW_CODE = 10001
    }

    /**
     * Adds 90 on each rotate click with no wrap-around, so after four clicks it reads 360 rather
     * than 0.
     */
    var rotationDegree:Float= 0.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image)

        extra = intent.getParcelableExtra("extra")

        // Hides the soft keyboard on entry, using the reply layout as the anchor view.
        CommonUtils.hidekeyboard(this@FullScreenImageActivity,full_screen_activity_post_comment_layout)
        extra?.let {
            threadId = it.threadId
            studentID = it.studentId
            zoomabale_imageView.loadImageWithRoundCorner(
                this@FullScreenImageActivity,
                imageUrl = it.imageUrl
            )
            zoomabale_imageView.maxZoom= 5.0f
            // A null description hides the text view; otherwise it is shown as a spannable that
            // scrolls inside its own bounds.
            if (it.description != null) {
                full_screen_image_description_tv.text = CommonUtils.getSpannableString(it.description)
                full_screen_image_description_tv.movementMethod = ScrollingMovementMethod()
            }else {
                full_screen_image_description_tv.visibility = View.GONE
            }
            if (it.likes != null) {
                full_screen_image_like_tv.text = it.likes
            } else {
                full_screen_image_like_tv.visibility = View.GONE
            }
            if (it.comment != null) {
                full_screen_image_comment_tv.text = it.comment
            } else {
                full_screen_image_comment_tv.visibility = View.GONE
            }
            if (it.tag != null) {
                full_screen_image_tag_tv.text = it.tag
            } else {
                full_screen_image_tag_tv.visibility = View.GONE
            }
           // The showTag check runs after the tag null check and overrides its visibility, so
           // showTag alone decides whether the tag view is shown.
           if(it.showShare){
               full_screen_image_share_tv.visibility = View.VISIBLE
           }else{
               full_screen_image_share_tv.visibility = View.GONE
           }
            if(it.showTag){
               full_screen_image_tag_tv.visibility = View.VISIBLE
           }else{
               full_screen_image_tag_tv.visibility = View.GONE
           }
            // canLike picks the filled icon with blue text or the white outline icon. The count is
            // re-rendered as bold HTML, so the view's plain text holds only the number, which the
            // observer later parses as an Int.
            if(it.canLike){
                isLike = true;
                full_screen_image_like_tv.setTextColor(resources.getColor(R.color.blue_light))
                full_screen_image_like_tv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_like,
                    0,
                    0,
                    0
                )
                full_screen_image_like_tv.setText(
                    Html.fromHtml("<b><font color='#006FE5'>${it.likes}</font></b>"),
                    TextView.BufferType.SPANNABLE
                );
            }else{
                isLike = false;
                full_screen_image_like_tv.setTextColor(resources.getColor(R.color.login_edit_text))
                full_screen_image_like_tv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_unlike_white,
                    0,
                    0,
                    0
                )
                full_screen_image_like_tv.setText(
                    Html.fromHtml("<b><font color='#FFFFFF'>${it.likes}</font></b>"),
                    TextView.BufferType.SPANNABLE
                );
            }
        }

        // initViewModel must run before listeners so the lateinit view model exists before any
        // click can reach it.
        initViewModel()
        listeners()
    }

    private fun initViewModel() {
        threadDetailsViewModel = ViewModelProviders.of(this).get(ThreadDetailsViewModel::class.java)
        // The observer is tied to this activity's lifecycle. Besides the two progress types, the
        // shown code acts only on types 2 and 4, which follow postLike and postReply.
        threadDetailsViewModel.threadDetailViewModel.observe(this,
            Observer<ThreadDetailsViewModel.ThreadDetailViewData> { threadDetailViewData ->
                threadDetailViewData?.let {
                    when (it.type) {
                        ObserverConstants.ProgressDialog.showProgres -> {
                            showProgressDialog(true, "please wait ...")
                        }

                        ObserverConstants.ProgressDialog.dismissProgress -> {
                            closeProgressDialog()
                        }

                        // Marks the discussion list for refresh, then uses the message text to
                        // choose the direction. Only the exact text "Like successfully" counts as
                        // a like; any other message is treated as an unlike.
                        2 -> {
                            DiscussionAddaFragment.isPageRefresh = true
                            if (it.message.equals("Like successfully")) {
                                full_screen_image_like_tv.setTextColor(resources.getColor(R.color.blue_light))
                                full_screen_image_like_tv.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_like,
                                    0,
                                    0,
                                    0
                                )
                                // Parses the current count and adds one, so "12" becomes "13". The
                                // text must be a plain integer or toInt throws.
                                full_screen_image_like_tv.setText(
                                    Html.fromHtml("<b><font color='#00b5e5'>" + (full_screen_image_like_tv.text.toString()
                                        .toInt() + 1) + "</font></b>"),
                                    TextView.BufferType.SPANNABLE
                                );
                            } else {
                                full_screen_image_like_tv.setTextColor(resources.getColor(R.color.white))
                                full_screen_image_like_tv.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_unlike_white,
                                    0,
                                    0,
                                    0
                                )
                                full_screen_image_like_tv.setText(
                                    Html.fromHtml("<b><font color='#FFFFFF'>" + (full_screen_image_like_tv.text.toString()
                                        .toInt() - 1) + "</font></b>"),
                                    TextView.BufferType.SPANNABLE
                                );
                            }
                        }
                        // Only a successful reply changes anything here: the attachment is
                        // cleared, the preview hidden, the text box emptied and the comment count
                        // raised by one. A failed reply leaves the composer and uri as they were.
                        4 -> {
                            if (it.isSuccess) {
                                uri = null
                                Toast.makeText(
                                    this@FullScreenImageActivity,
                                    it.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                show_selected_image.visibility = View.GONE
                                add_attachment_image_view.visibility = View.VISIBLE
                                editMessage.text.clear()
                                CommonUtils.hidekeyboard(this@FullScreenImageActivity,full_screen_activity_post_comment_layout)
                                full_screen_image_comment_tv.text = "${full_screen_image_comment_tv.text.toString().toInt().plus(1)}"
                                DiscussionAddaFragment.isPageRefresh = true
                            }
                        }
                    }
                }
            })
    }

    private fun listeners() {
        rotate_image_view.setOnClickListener {
            // Builds on the view's current rotation, so the turns add up: 0, 90, 180, 270, 360.
            rotationDegree = zoomabale_imageView.rotation + 90
            zoomabale_imageView.rotation = rotationDegree
        }

        back_image.setOnClickListener {
            finish()
        }

        full_screen_image_like_tv.setOnClickListener {
            // The animation and the request run only when online; otherwise a centered toast is
            // shown.
            if (Connection.getInstance(this@FullScreenImageActivity).isOnline()) {
                val myAnim =
                    AnimationUtils.loadAnimation(this@FullScreenImageActivity, R.animator.bounce)
                full_screen_image_like_tv.startAnimation(myAnim)

                // The interpolator is set after the first start, and the animation is started
                // again so the bounce interpolator applies.
                myAnim.interpolator = MyBounceInterpolator(0.2, 20.0)
                full_screen_image_like_tv.startAnimation(myAnim)
                // Sends no request without a thread id; the 0 and studentID are passed as given.
                if(threadId != null) {
                    threadDetailsViewModel?.postLike(threadId!!, 0, studentID)
                }
            }
            else{
                val toast = Toast.makeText(this@FullScreenImageActivity, "No Internet Connection ! try again ", Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }

        show_selected_image.setOnClickListener {
            // Opens the picked image in a separate viewer, passing the uri under "url".
            val intent = Intent(this, FullImageActivityForForum::class.java)
            intent.putExtra("url", uri)
            startActivity(intent)
        }

        buttonSend.setOnClickListener {
            // Sending needs either an attachment or text that is not blank. The trim predicate
            // removes every character up to and including a space, so text made only of spaces or
            // control characters counts as empty.
            if (uri != null ||
                !editMessage.text.toString().trim { it <= ' ' }.isEmpty()
            ) {
                if (Connection.getInstance(this@FullScreenImageActivity).isOnline()) {
                    // With an attachment, the image is uploaded first and the reply is posted from
                    // the callback with the returned download URL. A null URL closes the dialog
                    // and shows an error. Without an attachment, the reply is posted with an empty
                    // ImagePath.
                    if (uri != null) {

                        // This dialog is closed either by the upload failure branch or by the
                        // observer's dismiss type after the view model finishes.
                        showProgressDialog(true, "Please wait...")
                        FirebaseUtils().uploadFromFile(
                            uri, partnerid.PartnerID,
                            batchId.toString()
                        ) { downLoadUrl ->
                            if (downLoadUrl != null) {

                                postReply(downLoadUrl)
                            } else {
                                closeProgressDialog()
                                Toast.makeText(
                                    this@FullScreenImageActivity,
                                    "Image upload failed. Please try again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        showProgressDialog(true, "Please wait...")
                        postReply("")
                    }
                } else {
                    Toast.makeText(
                        this@FullScreenImageActivity,
                        "No Internet Connection.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    "Field Cannot be left Empty",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
        }

        add_attachment_image_view.setOnClickListener {
            selectImage()
        }

        cancel_image_view.setOnClickListener{
            // Drops the picked image and restores the attach button, so the next send posts text
            // only.
            cancel_image_view.visibility = View.GONE
            show_selected_image.visibility = View.GONE
            uri = null
            add_attachment_image_view.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the reply payload with fixed keys. PostId and ParentId are always 0, the text goes in
     * PostText as HTML, and the image goes in ImagePath as a URL (ImageBinary stays empty).
     */
    private fun postReply(url: String) {
        val map = HashMap<String, Any>()
        map["ImageBinary"] = ""
        map["PartnerId"] = partnerid.PartnerID
        // Both this !! and the "as Int" cast below throw if the extra did not supply a student id
        // or thread id.
        map["PostedBy"] = studentID!!
        map["PostId"] = 0
        map["ThreadId"] = threadId as Int
        map["ParentId"] = 0
        // The cast requires the EditText's Editable to be a SpannableStringBuilder; Html.toHtml
        // then keeps any spans as HTML markup.
        map["PostText"] = Html.toHtml(editMessage.text as SpannableStringBuilder)
        map["IsActive"] = true
        map["CreatedType"] = 1
        map["extension"] = ""
        map["ImagePath"] = url

        threadDetailsViewModel.postReply(map)
    }

    private fun selectImage() {
        try {
            // Asks for camera and storage permissions together. The picker opens only if all three
            // are granted, and the settings dialog appears only if one is permanently denied. A
            // plain denial that is not permanent does neither.
            Dexter.withActivity(this)
                .withPermissions(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions()
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        // Continues the request at once without showing any rationale to the user.
                        token.continuePermissionRequest()
                    }
                }).check()
        } catch (e: Exception) {
            // Any exception while building or running the Dexter request is printed and its
            // message shown as a toast.
            e.printStackTrace()
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }

    }

    private fun showImagePickerOptions() {
        // Only the camera and gallery choices lead anywhere; the two document callbacks are empty,
        // so choosing them does nothing.
        ImagePickerActivity.showImagePickerOptions(false, this, object :
            ImagePickerActivity.PickerOptionListener{

            override fun onTakeCameraSelected() {
                launchCameraIntent()
            }

            override fun onChooseGallerySelected() {
                launchGalleryIntent()
            }

            override fun onDocumentSelected() {
            }

            override fun onWordDocumentSelected() {
            }
        })
    }

    /**
     * Offers to open this app's settings page so a permanently denied permission can be granted
     * there; cancel just closes the dialog.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.dialog_permission_title))
        builder.setMessage(getString(R.string.dialog_permission_message))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(getString(android.R.string.cancel)) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        // Opens this app's details page by package name. onActivityResult does not act on request
        // code 101, so returning changes nothing until the user taps attach again.
        startActivityForResult(intent, 101)
    }

    /**
     * Opens ImagePickerActivity with picker option 10, an unlocked 1:1 ratio and a 720x720 size
     * cap. Request code 100 is the one onActivityResult accepts.
     */
    private fun launchCameraIntent() {
        val intent = Intent(this@FullScreenImageActivity, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            10
        )
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        intent.putExtra("set_bitmap_max_width_height", true)
        intent.putExtra("max_width", 720)
        intent.putExtra("max_height", 720)

        startActivityForResult(intent, 100)
    }

    /**
     * Same settings as launchCameraIntent except for picker option 1.
     */
    private fun launchGalleryIntent() {
        val intent = Intent(this@FullScreenImageActivity, ImagePickerActivity::class.java)
        intent.putExtra(
            "image_picker_option",
            1
        )

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", false)
        intent.putExtra("aspect_ratio_x", 1)
        intent.putExtra("aspect_ratio_Y", 1)

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true)
        intent.putExtra("max_width", 720)
        intent.putExtra("max_height", 720)

        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("result : $resultCode", "Request: $requestCode")
                // Only request code 100 with RESULT_OK is handled. The picked image arrives as a
                // parcelable "path", is stored in uri and is previewed with Glide. A missing path
                // leaves uri null, so the next send posts text only.
                if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                    uri = data?.getParcelableExtra("path")
                    if (uri != null) {
                        Log.e("uri", uri.toString())
                        add_attachment_image_view.visibility = View.VISIBLE
                        show_selected_image.visibility = View.VISIBLE
                        Glide.with(this)
                            .load(uri)
                            .into(show_selected_image)
                    } else {
                        Log.e("uri", uri.toString())
                    }
                }

    }

    override fun onBackPressed() {
        // The system back path returns RESULT_OK with MESSAGE "refresh" to the caller. The
        // back_image button calls finish() without setting this result.
        var intent =  Intent()
        intent.putExtra("MESSAGE", "refresh");
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed()
        finish();
    }

}
