/*
 * Builds and shows an AlertDialog with a title, a message and two buttons. Each button runs the
 * caller's callback when its flag is set and a callback is given; otherwise it dismisses the
 * dialog.
 */
package us.zoom.sdksample

import android.app.AlertDialog
import android.content.Context

object AlertHelper {
    /**
     * A singular method for re-using it at various place to display and add an alert.
     * */
    fun showAlert(
        context: Context,
        title: String,
        message: String,
        isCancellable: Boolean = true,
        positiveBtn: Boolean,
        positiveBtnTitle: String,
        onPositiveBtnClick: (() -> Unit)?,
        negativeBtn: Boolean,
        negativeBtnTitle: String,
        negativeBtnClick: (() -> Unit)?,
    ) {
        // Declared before the builder so the positive-button lambda can reach the dialog; it is
        // assigned at create time, before any click can happen.
        var alertDialog: AlertDialog? = null
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setMessage(message)

        builder.setPositiveButton(positiveBtnTitle) { _, _ ->
            if (positiveBtn) {
                if (onPositiveBtnClick != null) {
                    onPositiveBtnClick.invoke()
                } else {
                    alertDialog?.dismiss()
                }
            } else {
                alertDialog?.dismiss()
            }

        }
        builder.setNegativeButton(negativeBtnTitle) { dialog, _ ->
            if (negativeBtn) {
                if (negativeBtnClick != null) {
                    negativeBtnClick.invoke()
                } else {
                    dialog.dismiss()
                }
            } else {
                dialog.dismiss()
            }
        }

        alertDialog = builder.create()
        // Set on the created dialog, this overrides the builder's false, so isCancellable decides
        // whether the dialog can be cancelled.
        alertDialog.setCancelable(isCancellable)
        alertDialog.show()
    }
}
