/*
 * Base fragment with a public view model slot for subclasses and a progress dialog they can show
 * and hide. The dialog has a transparent window background and shows the progress_dialog layout.
 * The field holds at most one dialog at a time.
 */
package com.zalvitec.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.viewmodel.ParentViewModel;
import com.tech.dips.R;

public abstract class ParentFragment<T extends ParentViewModel> extends Fragment {
    private Dialog progressDialog;
    /**
     * This class never assigns it. Subclasses set it.
     */
    public T viewModel;

    /**
     * Shows only while attached to an activity. A new dialog is created whenever none is
     * currently showing. Exceptions are only printed.
     */
    public void showProgressDialog() {
        try {
            if (getActivity() != null && (progressDialog == null || !progressDialog.isShowing())) {
                progressDialog = createProgressDialog();
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout is inflated with a null parent, so the root layout params of progress_dialog are
     * not applied. An outside touch does not close the dialog, while back can still cancel it,
     * since cancelable is left unchanged.
     */
    private Dialog createProgressDialog() {
        Dialog dialog = new Dialog(getActivity());
        //get layout
        View progressView = LayoutInflater.from(getActivity()).inflate(R.layout.progress_dialog, null);
        dialog.setContentView(progressView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Passing false does nothing and leaves a showing dialog in place. Use hideProgressDialog() to
     * close it.
     */
    public void showProgressDialog(boolean show) {
        if (show)
            showProgressDialog();
    }

    public void hideProgressDialog(){
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
