/*
 * Login screen. On start it gets a device id, asks LoginViewModel to check the device's
 * registration when online, and wires the login, register and forgot-password links. One observer,
 * loginObserver, handles LoginDataModel updates from both checkRegistration and getLoginData. Type
 * 1 is a login result: status "1" saves the session and then opens the main screen through a
 * dialog, and status "2" shows a device-lock dialog that collects a reason for an unlock request.
 * Type 2 reports lost connectivity, and the progress types drive the dialog. A remember-password
 * checkbox keeps credentials in the "login" preferences, while "newUser" holds the last logged-in
 * user so a change of account can wipe old data first.
 */
package com.login.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.login.ViewModel.LoginViewModel;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.security.authentication.EncryptionServices;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;
import com.zalvitec.util.partnerid;

import java.io.File;

import us.zoom.sdksample.AlertHelper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText etUser, etPassword;
    /**
     * Comes from getUniqueID, or from the MAC address if that throws. Login is blocked while it is
     * null.
     */
    private String Device_Id;
    private ProgressDialog progressDialog;
    /**
     * The "newUser" preferences; the key "user" holds the last account that logged in
     * successfully.
     */
    private SharedPreferences sharedPreferences;
    private CheckBox rememberPasswordCheck;
    private LoginViewModel loginViewModel;
    /**
     * Assigned only when the unlock variant of the device dialog is built, and read from that
     * dialog's OK handler.
     */
    private EditText et_reason;
    /**
     * The latest device dialog. Its button handlers read this field when clicked, not when they
     * are created.
     */
    private AlertDialog alert11;
    private final String noInternetText = "No Internet Connection ! Reconnect and try again ";
    /**
     * Kept as a field so the retry in noInternet can attach the same handler to a fresh
     * checkRegistration LiveData.
     */
    private Observer<LoginViewModel.LoginDataModel> loginObserver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        CommonUtils.restrictscreenshot(this);
        setContentView(R.layout.activity_main);

        Button btnLogin = findViewById(R.id.btnLogin);
        TextView tvRegister = findViewById(R.id.tv_register);
        getSupportActionBar().hide();

        etUser = findViewById(R.id.etUser);
        etPassword = findViewById(R.id.etPassword);
        TextView forget_password = findViewById(R.id.link_to_forgot_password);
        rememberPasswordCheck = findViewById(R.id.check_rememberPasswored);


        // Click events of login, register and forgot password
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        forget_password.setOnClickListener(this);
        sharedPreferences = this.getSharedPreferences("newUser", MODE_PRIVATE);
        // Getting the Unique ID of Device, To register it

        try {
            Device_Id = CommonUtils.getUniqueID(this);
        } catch (Exception e) {

            Device_Id = CommonUtils.getMacAddress(this);
        }


        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        loginObserver = loginData -> {
            if (loginData != null) {
                if (loginData.type == 1) {
                    if (loginData.isSuccess) {
                        // A login counts as successful only with status "1" and a non-empty
                        // StudentID. The StudentID starts the session, the trimmed user name goes
                        // to "newUser", studentId goes to default preferences, and the password
                        // and user name go to SessionManager.
                        if (loginData.status.equalsIgnoreCase("1") && !loginData.StudentID.isEmpty()) {
                            Toast.makeText(this, loginData.Message, Toast.LENGTH_SHORT).show();
                            SessionManager.getInstance(this).createLoginSession(loginData.StudentID);

                            SharedPreferences.Editor sharedPreferences_editor = sharedPreferences.edit();
                            sharedPreferences_editor.putString("user", etUser.getText().toString().trim());
                            sharedPreferences_editor.apply();
                            // data1 is optional. When present, EncryptionServices.createAndSave
                            // turns it into a passphrase that is stored in the session; otherwise
                            // the stored value is left alone.
                            if (loginData.data1 != null) {

                                EncryptionServices encryptionServices = new EncryptionServices(this);

                                String passphrase = encryptionServices.createAndSave(loginData.data1);
                                SessionManager.getInstance(MainActivity.this).setData(passphrase);
                            }

                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
                            editor.putString("studentId", loginData.StudentID);
                            editor.apply();
                            SessionManager.getInstance(this).savePassword(etPassword.getText().toString().trim());
                            SessionManager.getInstance(this).saveUserName(etUser.getText().toString().trim());
                            CommonUtils.ISFROMLOGIN = true;

                            // A dialog without the unlock form; its OK button is what moves on to
                            // BottomNavigationActivity.
                            deviceLockMessage(getString(R.string.device_lock_message), false, partnerid.PartnerID, CommonUtils.REST_API);
                        } else if (loginData.status.equalsIgnoreCase("2")) {
                            // Status "2" opens the unlock variant, where the user must enter a
                            // reason before an unlock request is sent.
                            deviceLockMessage(getString(R.string.device_unlock_message), true, partnerid.PartnerID, CommonUtils.REST_API);
                        } else if (loginData.status.equalsIgnoreCase("1") && loginData.StudentID.isEmpty()) {
                            // Status "1" without a StudentID is treated as an error instead of a
                            // login.
                            Toast.makeText(this, "Something went Wrong. Contact to Admin", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this, loginData.Message, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, loginData.Message, Toast.LENGTH_SHORT).show();
                    }
                } else if (loginData.type == 2) {
                    // Only a failed type 2 update acts, and it opens the retry dialog with the
                    // server's message.
                    if (!loginData.isSuccess) {
                        noInternet(loginData.Message);
                    }
                } else if (loginData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (loginData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };

        // The registration check runs only when online; otherwise the retry dialog lets the user
        // try again or quit.
        if (Connection.getInstance(MainActivity.this).isOnline()) {
            loginViewModel.checkRegistration(Device_Id).observe(this, loginObserver);
        } else {
            noInternet(noInternetText);
        }


        // The same observer also takes login results, so both streams share one dispatch.
        loginViewModel.getLoginData().observe(this, loginObserver);

        loginViewModel.deviceUnlockMutableLiveData.observe(this, integer -> {
            // Only the value 1 acts: it closes any open device dialog and shows a centred reset
            // toast. Other values are ignored.
            if (integer == 1) {
                if (alert11 != null && alert11.isShowing())
                    alert11.dismiss();

                Toast toast = Toast.makeText(this, R.string.reset_message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();


            }
        });

        // The "login" preferences are separate from "newUser" and keep credentials only while the
        // checkbox is set.
        SharedPreferences loginPreferences = getSharedPreferences("login", MODE_PRIVATE);
        if (loginPreferences.getBoolean("IsRememberPassword", false)) {
            etUser.setText(loginPreferences.getString("loginId", ""));
            etPassword.setText(loginPreferences.getString("password", ""));
            rememberPasswordCheck.setChecked(true);
        }


        //checkbox click listener
        rememberPasswordCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (rememberPasswordCheck.isChecked()) {

                if (etUser.getText().toString().isEmpty() || etUser.getText().toString() == null) {
                    Toast.makeText(MainActivity.this, "User id can not be blank", Toast.LENGTH_SHORT).show();
                    rememberPasswordCheck.setChecked(false);
                } else if (etPassword.getText().toString().isEmpty() || etPassword.getText().toString() == null) {
                    Toast.makeText(MainActivity.this, "Password can not be blank", Toast.LENGTH_SHORT).show();
                    rememberPasswordCheck.setChecked(false);
                } else {
                    SharedPreferences.Editor editor = loginPreferences.edit();
                    editor.putString("loginId", etUser.getText().toString());
                    editor.putString("password", etPassword.getText().toString());
                    editor.putBoolean("IsRememberPassword", true);
                    editor.apply();
                }


            } else {
                SharedPreferences.Editor editor = loginPreferences.edit();
                editor.remove("loginId");
                editor.remove("password");
                editor.putBoolean("IsRememberPassword", false);
                editor.apply();
            }

        });

    }

    /**
     * Builds the device dialog from a custom layout. Unlock mode adds a reason field and a cancel
     * button, and OK sends the unlock request. Otherwise OK opens the main screen. It returns
     * early if the activity is finishing, so no dialog is attached to a closing window.
     */
    private void deviceLockMessage(String message, boolean isUnlockRequired, String partnerId, String AppId) {

        if (isFinishing())
            return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();

        View customDialog = inflater.inflate(R.layout.custom_dialog_new, null);

        TextView textView = customDialog.findViewById(R.id.contet_text1);
        TextView contet_text2 = customDialog.findViewById(R.id.content_text2);
        TextView cancel_button = null;
        if (isUnlockRequired) {
            et_reason = customDialog.findViewById(R.id.edt_comment);
            // The cancel button is looked up with an id from another library's R class, not this
            // app's.
            cancel_button = customDialog.findViewById(com.payu.ui.R.id.cancel_button);
            cancel_button.setVisibility(View.VISIBLE);
            et_reason.setVisibility(View.VISIBLE);
            contet_text2.setVisibility(View.VISIBLE);
        }
        textView.setText(message);

        TextView ok_button = customDialog.findViewById(R.id.ok_button);

        builder.setView(customDialog);

        if (isUnlockRequired) {
            // An effectively final copy is needed because cancel_button is reassigned above, and
            // lambdas can capture only effectively final locals.
            TextView finalCancel_button = cancel_button;
            ok_button.setOnClickListener(v -> {

                String loginId = etUser.getText().toString().trim();
                String reason = et_reason.getText().toString().trim();

                // The request is sent only when both the login id and the reason are non-empty
                // after trimming, for example "user1" and "new phone". An empty field shows a
                // toast instead.
                if (!loginId.isEmpty() && !reason.isEmpty()) {
                    loginViewModel.requestForUnlockDevice(this, loginId, reason, partnerId, AppId);
                } else {
                    Toast.makeText(this, "Enter valid User Name and Reason.", Toast.LENGTH_LONG).show();
                }

            });

            finalCancel_button.setOnClickListener(v -> alert11.dismiss());

        } else {
            ok_button.setOnClickListener(v -> {

                alert11.dismiss();
                Intent intent = new Intent(MainActivity.this, BottomNavigationActivity.class);
                // Position 0 is passed as an extra to BottomNavigationActivity, and this screen
                // then finishes so Back does not return to login.
                intent.putExtra("position", 0);
                startActivity(intent);
                MainActivity.this.finish();
            });
        }

        // Assigned before show and before any click can happen, so the handlers above always
        // dismiss this same dialog.
        alert11 = builder.create();
        alert11.setCanceledOnTouchOutside(false);

        alert11.show();
    }

    /**
     * Any earlier dialog is always discarded first. The new one is shown only when onoff is true;
     * with false it exists but stays hidden.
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
        if (hasFocus) {
            CommonUtils.fullScreencall(getWindow().getDecorView());
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                try {
                    // A null device id blocks authentication and shows a network toast.
                    if (Device_Id != null) {
                        String prevUser = sharedPreferences.getString("user", "");
                        // With no previous user (first login or after a clear), or with the same
                        // user as before, authentication starts at once. A different user must
                        // first confirm, and then "newUser" is cleared and the temp folder deleted
                        // before authenticating.
                        if (prevUser.isEmpty()) {
                            loginViewModel.checkUserAuthenticate(Device_Id, etUser.getText().toString().trim(), etPassword.getText().toString().trim());
                        } else {
                            if (prevUser.equals(etUser.getText().toString().trim())) {
                                loginViewModel.checkUserAuthenticate(Device_Id, etUser.getText().toString().trim(), etPassword.getText().toString().trim());
                            } else {
                                AlertHelper.INSTANCE.showAlert(MainActivity.this, "Alert", "If you want to login with different account your previous account data will be deleted", true, true, "Continue", () -> {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    deleteTempFolder();
                                    loginViewModel.checkUserAuthenticate(Device_Id, etUser.getText().toString().trim(), etPassword.getText().toString().trim());
                                    return null;
                                }, true, "Cancel", () -> null);
                            }

                        }

                    } else {
                        Toast.makeText(MainActivity.this, "No Network!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_register:
                // Register and forgot-password each replace this activity instead of stacking
                // above it.
                startActivity(new Intent(MainActivity.this, SelectCourseActivity.class));
                MainActivity.this.finish();
                break;
            case R.id.link_to_forgot_password:
                startActivity(new Intent(MainActivity.this, ForgotPassword.class));
                MainActivity.this.finish();
                break;

        }
    }


    /**
     * Shows a dialog that cannot be cancelled. YES retries the registration check and, if still
     * offline, opens a new dialog the same way, so it can repeat any number of times. NO closes
     * the activity.
     */
    private void noInternet(String msg) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(msg);

        alertDialogBuilder.setPositiveButton("YES", (dialog, which) -> {
            dialog.dismiss();
            if (Connection.getInstance(MainActivity.this).isOnline()) {
                loginViewModel.checkRegistration(Device_Id).observe(this, loginObserver);
            } else {
                noInternet(noInternetText);
            }
        });
        alertDialogBuilder.setNegativeButton("NO", (dialog, which) -> MainActivity.this.finish());

        alertDialogBuilder.show();

    }

    /**
     * Deletes the entries directly inside the external-storage folder named after the app_name
     * string. Subfolders are not recursed into, so File.delete removes only files and empty
     * folders. Results are ignored, and any exception is printed.
     */
    public void deleteTempFolder() {
        try {
            File f1 = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(com.payu.ui.R.string.app_name));
            if (f1.exists()) {
                if (f1.isDirectory()) {
                    String[] children = f1.list();
                    for (String aChildren : children) {
                        new File(f1, aChildren).delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
