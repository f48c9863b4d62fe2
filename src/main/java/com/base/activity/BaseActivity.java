/*
 * Base activity typed by its ParentViewModel subclass, giving every screen a shared non-cancelable
 * progress dialog and a toolbar installed as the action bar with a back indicator. onCreate builds
 * the dialog and passes the activity to CommonUtils.restrictscreenshot; onPostCreate asks the
 * subclass for its toolbar. setTitle depends on that toolbar, so it works only once onPostCreate
 * has run.
 */
package com.base.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.base.viewmodel.ParentViewModel;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;

public abstract class BaseActivity<T extends ParentViewModel> extends AppCompatActivity {

    public Toolbar toolbar;

    public T viewModel;

    private Dialog progressDialog;

    /**
     * Called from onPostCreate, and by the drawer subclass already during setContentView, so the
     * returned toolbar must exist once the layout is inflated.
     */
    public abstract Toolbar getToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog exists from onCreate onward; the null checks in show and hide only matter for
        // calls made before that.
        progressDialog = createProgressDialog();
        CommonUtils.restrictscreenshot(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // toolbar stays null until this point, so setTitle called earlier throws a
        // NullPointerException.
        toolbar = getToolBar();

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
    }

    public void setTitle(String title) {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(title);
    }

    public void showProgressDialog() {
        if (progressDialog != null) progressDialog.show();
    }

    public void hideProgressDialog() {
        // dismiss() removes the window but keeps the dialog instance, so a later
        // showProgressDialog can show it again.
        if (progressDialog != null) progressDialog.dismiss();
    }

    private Dialog createProgressDialog() {
        Dialog pDialog = new Dialog(this);
        pDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.progress_dialog, null));
        // Back presses and outside taps do not close it; only hideProgressDialog does.
        pDialog.setCancelable(false);
        // A transparent window background leaves only the inflated progress_dialog layout visible.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return pDialog;
    }
}
