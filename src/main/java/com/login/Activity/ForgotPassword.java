/*
 * Password-recovery screen: it reads a user id and an email, trims them and passes them to
 * ForgotPasswordViewModel.checkAuthentication when Submit is tapped. The view model reports back
 * through one LiveData of ForgotViewData, and the observer here dispatches on its type field. Type
 * 1 carries the final result, and the other types open or close the progress dialog. On success
 * and on the back button the screen returns to MainActivity and finishes itself.
 */
package com.login.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.login.ViewModel.ForgotPasswordViewModel;
import com.tech.dips.R;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

public class ForgotPassword extends AppCompatActivity {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_forgot_password);

        final EditText etEmail = findViewById(R.id.for_etEmail);
        getSupportActionBar().hide();

        final EditText userid = findViewById(R.id.for_userId);


        Button btnSubmit = findViewById(R.id.for_btnSubmit);

        ForgotPasswordViewModel forgotPasswordViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        // On success the toast still shows after finish(), because finish only schedules closing
        // and the method goes on to the toast line.
        Observer<ForgotPasswordViewModel.ForgotViewData> observer = fpData -> {
            if (fpData != null) {
                if (fpData.type == 1) {
                    if (fpData.isSuccess) {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                    Toast.makeText(this, fpData.message, Toast.LENGTH_SHORT).show();
                } else if (fpData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (fpData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };

        // Bound to this activity's lifecycle, so updates arrive only while the screen is started
        // and stop once it is destroyed.
        forgotPasswordViewModel.getForgotViewDataMutableLiveData().observe(this, observer);

        // Both fields are trimmed before sending, so input that is only spaces reaches the view
        // model as empty strings.
        btnSubmit.setOnClickListener(view -> forgotPasswordViewModel.checkAuthentication(userid.getText().toString().trim(), etEmail.getText().toString().trim()));

        findViewById(R.id.button_back).setOnClickListener(v -> {

            startActivity(new Intent(ForgotPassword.this, MainActivity.class));
            finish();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chapterlist, menu);
        return true;
    }

    /**
     * Any earlier dialog is always dismissed and dropped before a new one is built. With onoff
     * false the new dialog is created but never shown, so a later closeProgressDialog finds
     * nothing showing.
     */
    public void showProgressDialog(boolean onoff) {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }

        progressDialog = new ProgressDialog(this);
        if (onoff) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen mode is applied again each time the window regains focus, for example after
        // a dialog or the keyboard closes.
        if (hasFocus) {
            CommonUtils.fullScreencall(getWindow().getDecorView());
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismissing before super.onDestroy keeps a showing dialog from outliving the activity's
     * window.
     */
    @Override
    protected void onDestroy() {
        closeProgressDialog();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The chapterback item is consumed here with no action.
        if (id == R.id.chapterback) {

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
