/*
 * Base bottom sheet fragment that opens every sheet fully expanded at full screen height and
 * offers a reusable progress overlay. Subclasses supply the content through setResourceLayout and
 * fill it in setDataToView, and onCreateView calls them in that order. The progress dialog is
 * created lazily on first use and kept in one field for later show and dismiss calls.
 */
package com.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tech.dips.R

/**
 * base bottom sheet dialog to be inherited.
 *
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    abstract fun setResourceLayout(container: ViewGroup?): View?
    abstract fun setDataToView(view: View?)
    private var progressDialog: Dialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is built first so setDataToView receives the same view that is returned. A
        // null view is passed through unchanged.
        val view = setResourceLayout(container)
        setDataToView(view)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Sizing happens in the show listener because the design_bottom_sheet container is only
        // found once the dialog's content is in place. If the container is missing, the sheet
        // keeps its default size and state.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(
                    bottomSheet
                )
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams =
            bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Read by onCreateDialog when it builds the dialog, so every sheet uses this style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    fun showProgressDialog() {
        if (progressDialog == null)
            progressDialog = createProgressDialog()

        progressDialog!!.show()
    }

    private fun createProgressDialog(): Dialog? {
        var progressDialog = context?.let { Dialog(it) }
        var dialogView = LayoutInflater.from(activity).inflate(R.layout.progress_dialog, null);

        progressDialog?.setContentView(dialogView)
        progressDialog?.setCancelable (true)
        progressDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return progressDialog
    }

    /**
     * The first call only creates the dialog and neither shows nor dismisses it; later calls show
     * it for true and dismiss it for false. Example: calling with true twice shows it only on the
     * second call. The argument is returned unchanged.
     */
    fun showProgressDialog(isShownProgress: Boolean): Boolean {
        if (progressDialog == null)
            progressDialog = createProgressDialog()
        else if (isShownProgress)
            progressDialog?.show()
        else
            progressDialog?.dismiss()

        return isShownProgress
    }
}
