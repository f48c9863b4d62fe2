/*
 * Adds a progress dialog to a permission-handling dialog fragment base. The dialog is created on
 * first use and reused. It can be cancelled, and it has a transparent window background. The
 * boolean overload either shows or hides it.
 */
package com.zalvitec.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.base.viewmodel.ParentViewModel;
import com.tech.dips.R;
import com.zalvitec.util.PermissionFromDialogFragment;

public abstract class ParentFragmentForDialog<T extends ParentViewModel> extends PermissionFromDialogFragment {
    private Dialog progressDialog;
    public T viewModel;

    /**
     * The dialog is built once with the activity attached at that time, and later calls reuse it
     * even after that activity has gone.
     */
    public void showProgressDialog() {
        if (progressDialog == null)
            progressDialog = createProgressDialog();
        progressDialog.show();
    }

    /**
     * The fragment must be attached, because getActivity() supplies the dialog's context.
     */
    private Dialog createProgressDialog() {
        Dialog dialog = new Dialog(getActivity());
        //get layout
        View progressView = LayoutInflater.from(getActivity()).inflate(R.layout.progress_dialog, null);
        dialog.setContentView(progressView);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * true shows the dialog and false hides it, so callers can pass a loading flag straight
     * through.
     */
    public void showProgressDialog(boolean show) {
        if (show)
            showProgressDialog();
        else
            hideProgressDialog();
    }

    public void hideProgressDialog(){
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
