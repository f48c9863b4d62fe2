/*
 * Edits one profile field at a time: the intent carries the current name, mobile, email and
 * address plus an int "type" that picks the field to edit, and that field's value fills the single
 * text box. On submit, the trimmed text is checked for the chosen type and sent to
 * ProfileViewModel.updateProfileDetails together with the other three values as they arrived. The
 * updateStatus observer, registered in initViews before the submit listener can fire, closes the
 * progress dialog and either finishes with result UPDATE_PROFILE or stays open so the user can
 * retry.
 */
package com.cytalor.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.cytalor.ViewModel.ProfileViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

public class EditProfileActivity extends ParentActivity implements View.OnClickListener {

    private EditText et_update_txt;
    /**
     * Falls back to -1 when the intent has no "type" extra; a value that matches none of the
     * ProfileUpdatetypes constants leaves the hint and text unset, and submit then sends nothing.
     */
    private int updateType;
    private ProfileViewModel profileViewModel;
    /**
     * Result code given to setResult after a successful update, so the calling screen can tell
     * that the profile changed.
     */
    public static int UPDATE_PROFILE = 10;
    /**
     * Read once from the intent. Every update call resends all four values and replaces only the
     * edited one, so these must hold the current values or the other fields would be overwritten.
     * A missing extra stays null and is passed on as null.
     */
    private String name, mobile, email, address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setStatusBar(this);
        // Makes the window resize when the soft keyboard opens, because initViews shows the
        // keyboard as soon as the screen is built.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_edit_profile);
        initViews();
    }

    private void initViews() {
        Button buttonSubmit = (Button) findViewById(R.id.update_botton);
        et_update_txt = findViewById(R.id.et_update_txt);
        TextInputLayout inputLayoutUname = findViewById(R.id.inputLayoutUname);
        findViewById(R.id.backbtn).setOnClickListener(view -> finish());
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        email = getIntent().getStringExtra("email");
        address = getIntent().getStringExtra("address");
        updateType = getIntent().getIntExtra("type", -1);
        if (updateType == ObserverConstants.ProfileUpdatetypes.name) {
            inputLayoutUname.setHint("Update your name");
            et_update_txt.setText(name);
        } else if (updateType == ObserverConstants.ProfileUpdatetypes.number) {
            inputLayoutUname.setHint("Update your Number");
            et_update_txt.setText(mobile);
        } else if (updateType == ObserverConstants.ProfileUpdatetypes.email) {
            inputLayoutUname.setHint("Update your Email Address");
            et_update_txt.setText(email);
        } else if (updateType == ObserverConstants.ProfileUpdatetypes.address) {
            inputLayoutUname.setHint("Update your Address");
            et_update_txt.setText(address);
        }
        // The box must have focus before showSoftInput can target it. SHOW_IMPLICIT is only a
        // request, and the system may not show the keyboard.
        et_update_txt.requestFocus();
        InputMethodManager imgr = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imgr.showSoftInput(et_update_txt, InputMethodManager.SHOW_IMPLICIT);
        buttonSubmit.setOnClickListener(this);

        // Scoped to this activity, so the same view model and its updateStatus are kept across
        // configuration changes.
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        profileViewModel.updateStatus.observe(this, isUpdated -> {
            // Runs on both outcomes, because every path that starts an update first opens the
            // progress dialog.
            closeProgressDialog();
            if (isUpdated) {
                Toast.makeText(this, "Updated Successfully", Toast.LENGTH_LONG).show();
                this.setResult(UPDATE_PROFILE);
                finish();
            } else {
                Toast.makeText(this, "Something went wrong! try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_botton) {
            // Trimming makes an entry of only spaces count as blank.
            String editTextValue = et_update_txt.getText().toString().trim();
            if (!editTextValue.isEmpty()) {
                if (Connection.getInstance(this).isOnline()) {
                    if (updateType == ObserverConstants.ProfileUpdatetypes.name) {
                        showProgressDialog(true, "Please wait...");
                        profileViewModel.updateProfileDetails(editTextValue, mobile, email, address);
                    } else if (updateType == ObserverConstants.ProfileUpdatetypes.number) {
                        // Both checks must pass. For example, an 11-character entry is rejected
                        // even if isValidMobile accepts it.
                        if (CommonUtils.isValidMobile(editTextValue) && editTextValue.length() == 10) {
                            showProgressDialog(true, "Please wait...");
                            profileViewModel.updateProfileDetails(name, editTextValue, email, address);
                        } else {
                            Toast.makeText(this, "Enter Valid Mobile Number.", Toast.LENGTH_LONG).show();
                        }
                    } else if (updateType == ObserverConstants.ProfileUpdatetypes.email) {
                        if (!CommonUtils.isValidEmail(editTextValue)) {
                            Toast.makeText(this, "Enter Valid Email ID.", Toast.LENGTH_LONG).show();
                        } else {
                            showProgressDialog(true, "Please wait...");
                            profileViewModel.updateProfileDetails(name, mobile, editTextValue, address);

                        }
                    } else if (updateType == ObserverConstants.ProfileUpdatetypes.address) {
                        showProgressDialog(true, "Please wait...");
                        profileViewModel.updateProfileDetails(name, mobile, email, editTextValue);
                    }
                } else {
                    Toast.makeText(this, "No Internet Connection !", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Update field can't be blank", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
