package com.ixnetro.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tech.dips.R

/**
 * A bottom sheet with two share targets. Taps go straight to the listener; the sheet dismisses
 * itself only when Android re-creates it without one.
 */
class ShareMyScreenShotDialogFragment(val listener: ShareOptionClickListener?) : BottomSheetDialogFragment() {
    interface ShareOptionClickListener {
        fun onShareViaPostListener()
        fun onShareViaChatListener()
    }

    // Android re-creates a shown sheet through this constructor, after a rotation or a restore.
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.share_option_dialog_layout, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ids resolve from com.tech.sharInstitute.R, although the layout is inflated from
        // com.tech.dips.R.
        view.findViewById<LinearLayout>(com.tech.sharInstitute.R.id.share_option_post_ll).setOnClickListener {
            listener?.onShareViaPostListener()
        }

        view.findViewById<LinearLayout>(com.tech.sharInstitute.R.id.share_option_chat_ll).setOnClickListener {
            listener?.onShareViaChatListener()
        }
    }
}
