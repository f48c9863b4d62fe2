/*
 * Collects the registration form, checks that the terms box is ticked, and passes the trimmed
 * name, email, password and mobile values to RegistrationViewModel.checkValidation, along with a
 * device identifier and the course id from the launching intent. Results come back through the
 * view model's LiveData, and the observer picks an action from each event's type. Progress types
 * show or dismiss the dialog. Type 1 is a result: status "1" stores the student ID, marks the
 * session as waiting for OTP and moves to VerificationCode, while any other result only shows its
 * message.
 */
package com.login.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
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

import com.login.ViewModel.RegistrationViewModel;
import com.tech.dips.R;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener{
	
	private EditText nameEditText, passwordEditText, mobileEditText, emailEditText;
	private CheckBox checkbox;
	private ProgressDialog progressDialog;
	private RegistrationViewModel registrationViewModel;
    /**
     * Course id that SelectCourseActivity sends under "courseid"; it is -1 when the extra is
     * absent and is passed to the view model unchanged.
     */
    private int selected_course_id;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pan mode moves the window so the focused field stays visible above the soft keyboard
		// instead of resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.register);
        getSupportActionBar().hide();
		TextView terms_conditions_link = findViewById(R.id.ttextView3);
        checkbox = findViewById(com.payu.ui.R.id.checkbox);

		terms_conditions_link.setText(Html.fromHtml("<u>Terms and Conditions</u>"));

		TextView toLogin = findViewById(R.id.link_to_login);
		// Inputs
		nameEditText = findViewById(R.id.reg_etName);
		emailEditText = findViewById(R.id.reg_etemail);
		passwordEditText = findViewById(R.id.reg_etpass);
		mobileEditText = findViewById(R.id.reg_etmobile);

		// Buttons
		Button btnRegister = findViewById(R.id.reg_btnSubmit);

		// The SPANNABLE buffer keeps the coloured HTML span attached to the text.
		toLogin.setText(Html.fromHtml("Already has account ! <font color='red'>Login</font> Here"), TextView.BufferType.SPANNABLE);

		selected_course_id = getIntent().getIntExtra("courseid",-1);

		// Register a New User
		btnRegister.setOnClickListener(this);

		// Going to Login Activity
		toLogin.setOnClickListener(this);

		// Going to Terms and Conditions
		terms_conditions_link.setOnClickListener(view->{
			startActivity(new Intent(this, TermsAndConditionsActivity.class));
		});

		registrationViewModel = ViewModelProviders.of(this).get(RegistrationViewModel.class);
		// Null events are ignored; an event whose type matches none of the three branches is also
		// dropped.
		Observer<RegistrationViewModel.RegistrationDataModel> dataModelObserver = registrationDataModel -> {
			if (registrationDataModel != null) {
				if (registrationDataModel.type == 1) {
					if (registrationDataModel.isSuccess) {
						if (registrationDataModel.status.equalsIgnoreCase("1"))
							onSuccess(registrationDataModel.studentID, registrationDataModel.message);
						else
							Toast.makeText(this, registrationDataModel.message, Toast.LENGTH_SHORT).show();
					} else {
						// A failed request shows the view model's message as a toast, and any
						// exception from building that toast is only printed.
						try {
							Toast.makeText(this, registrationDataModel.message, Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (registrationDataModel.type == ObserverConstants.ProgressDialog.showProgres) {
					showProgressDialog(true);
				} else if (registrationDataModel.type == ObserverConstants.ProgressDialog.dismissProgress) {
					closeProgressDialog();
				}
			}
		};
		registrationViewModel.getRegistrationModel().observe(this, dataModelObserver);
	}

	/**
	 * Stores the new student ID in two places: default shared preferences under "studentId", and
	 * SessionManager's login session. setIsOtPPage(true) makes SplashActivity resume at
	 * VerificationCode on a later launch until that flag changes.
	 */
	private void onSuccess(String studentID, String message) {
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(RegisterActivity.this).edit();
		edit.putString("studentId", studentID);
		edit.apply();
		SessionManager sessionManager = SessionManager.getInstance(RegisterActivity.this);
		sessionManager.createLoginSession(studentID);
		sessionManager.setIsOtPPage(true);
		startActivity(new Intent(RegisterActivity.this, VerificationCode.class));
		finish();
		// The toast is shown after finish(); it still appears because a toast is not drawn in this
		// activity's window.
		Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Reapplies the full-screen call each time the window regains focus, for example after
			// a toast or the progress dialog.
			CommonUtils.fullScreencall(getWindow().getDecorView());
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.reg_btnSubmit:
			if (checkbox.isChecked()) {
				String imei = CommonUtils.getUniqueID(RegisterActivity.this);
				// A null identifier sends nothing to the view model and shows "No Network!"
				// instead.
				if (imei != null) {
					registrationViewModel.checkValidation(nameEditText.getText().toString().trim(), emailEditText.getText().toString().trim(), passwordEditText.getText().toString().trim(), mobileEditText.getText().toString().trim(), imei, selected_course_id);
				} else {
					Toast.makeText(RegisterActivity.this, "No Network!", Toast.LENGTH_SHORT).show();
				}
			} else
			Toast.makeText(RegisterActivity.this, "Please agree term and conditions.", Toast.LENGTH_SHORT).show();
			break;

		case R.id.link_to_login:
			// The login link replaces this screen with MainActivity rather than stacking on top of
			// it.
			startActivity(new Intent(RegisterActivity.this, MainActivity.class));
			finish();
			break;
		}
	}

	/**
	 * Any dialog already showing is dismissed, and a new one is then always created. With show
	 * false the new dialog is never shown, so the call acts as a plain dismiss. Only touches
	 * outside the dialog are blocked from cancelling it.
	 */
	public void showProgressDialog(boolean show) {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
		progressDialog = new ProgressDialog(this);
		if (show) {
			progressDialog.setMessage("Please wait...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		}
	}

	/**
	 * Does nothing when no dialog has been created yet or the current one is already hidden.
	 */
	public void closeProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}
}
