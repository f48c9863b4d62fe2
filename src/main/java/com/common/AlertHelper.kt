/*
 * Builds and shows platform alert dialogs: a generic two-button message dialog whose buttons run
 * optional callbacks, and a custom referral dialog whose image, when tapped, shares a coupon text
 * and a bundled image through the system chooser. Nothing is kept between calls; each call builds
 * a new dialog from the given context, and student details are read from SessionManager at tap
 * time.
 */
package com.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.tech.dips.R
import com.zalvitec.prefrence.SessionManager

object AlertHelper {
    /**
     * Both buttons are always added with their titles. positiveBtn and negativeBtn only decide
     * whether the matching callback may run; when a flag is false or its callback is null, the
     * click just dismisses the dialog.
     */
    fun showAlert(context: Context, title: String, message: String, isCancellable: Boolean = true, positiveBtn: Boolean, positiveBtnTitle: String, onPositiveBtnClick: (() -> Unit)?, negativeBtn: Boolean, negativeBtnTitle: String, negativeBtnClick: (() -> Unit)?) {
        val builder = AlertDialog.Builder(context)
        // Declared before the builder calls so the click lambdas can capture it. It is assigned
        // after create(), which runs before any click can happen.
        var dialog: Dialog? = null
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton(positiveBtnTitle) { dialogInterface, i ->
            if (positiveBtn) {
                if (onPositiveBtnClick != null) {
                    onPositiveBtnClick.invoke()
                } else {
                    dialog?.dismiss()
                }
            } else {
                dialog?.dismiss()
            }
        }
        builder.setNegativeButton(negativeBtnTitle) { dialogInterface, i ->
            if (negativeBtn) {
                if (negativeBtnClick != null) {
                    negativeBtnClick.invoke()
                } else {
                    dialog?.dismiss()
                }
            } else {
                dialog?.dismiss()
            }
        }
        dialog = builder.create()
        // Overrides the builder's setCancelable(false), so cancelling by back press or by touching
        // outside follows isCancellable.
        dialog.setCancelable(isCancellable)
        dialog.show()
    }


    fun showShareReferralAlert(context: Context){
        val view: View = LayoutInflater.from(context).inflate(R.layout.referral_dialog, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val cancelButton: ImageView = view.findViewById(R.id.cancel_button)
        val iv_referral: ImageView = view.findViewById(R.id.iv_referral)
        val alertDialog = builder.create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        cancelButton.setOnClickListener { alertDialog.dismiss() }
        iv_referral.setOnClickListener {
            alertDialog.dismiss()
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The name and Ref ID are read from SessionManager when the image is tapped, not
                // when the dialog opens.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Please share this Coupon Code with anyone who wants to Learn Maths. \n\n How to Redeem: \n\nThis Coupon is issued on Behalf of ${SessionManager.getInstance(context).studentName} Ref ID: ${SessionManager.getInstance(context).uniqueStudentId}. \n\nValid on NET/JAM Offline and Online Classroom Programs. \n\nTo avail this discount, you have to show coupon code and Ref ID to our counselor \n\n Or\n\nYou have to send the image of coupon to counselor\n\nOr \n\n Call on our Customer Care Number 5550101234")
                val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.referral_icon);
                // insertImage writes the bitmap into the shared image store and returns a content
                // URI string. That URI is what lets the receiving app read the image.
                val path: String = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "title", null);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                shareIntent.type = "image/*"
                context.startActivity(Intent.createChooser(shareIntent,null))
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Unable to share the referral image", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun imageUri(context: Context, resource: Int): Uri {
        return Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).authority(context.resources.getResourcePackageName(resource)).appendPath(context.resources.getResourceTypeName(resource)).appendPath(context.resources.getResourceEntryName(resource)).build()
    }
}
