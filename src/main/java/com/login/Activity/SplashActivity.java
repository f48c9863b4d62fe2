/*
 * Splash screen that waits one second and then asks SplashViewModel which permissions are still
 * missing. The answer arrives as a SplashDataModel through LiveData. An empty list goes straight
 * to doLogin. Otherwise those permissions are requested, and onRequestPermissionsResult checks
 * each one again before calling doLogin or offering a retry dialog. doLogin blocks emulators,
 * devices with no radio version and one device brand with a dialog that closes the app. Any other
 * device is routed by session state to VerificationCode, BottomNavigationActivity or MainActivity.
 */
package com.login.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.base.activity.BaseNavigationDrawerActivity;
import com.login.ViewModel.SplashViewModel;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.EmulatorDeviceDetector;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends ParentActivity {

	private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
	private SplashViewModel splashViewModel;
	/**
	 * Holds the last list that was requested, so the result handler checks the same permissions;
	 * it stays empty until the view model reports.
	 */
	List<String> listPermissionsNeeded = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		TextView quoteTextView = findViewById(R.id.text_quote);
		splashViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);

		Observer<SplashViewModel.SplashDataModel> dataModelObserver = splashDataModel->{
			if(splashDataModel != null){
				if (splashDataModel.permissionList.size() == 0) {
					doLogin();
				} else{
					listPermissionsNeeded = splashDataModel.permissionList;
					ActivityCompat.requestPermissions(this, splashDataModel.permissionList.toArray(new String[splashDataModel.permissionList.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
				}
			}
		};
		splashViewModel.getSplashDataModel().observe(this, dataModelObserver);

		// The splash stays visible for at least one second before the permission check starts; the
		// Handler posts on the looper of the thread that created it.
		new Handler().postDelayed(()-> splashViewModel.checkPermission(), 1000);
		quoteTextView.setText(Html.fromHtml(getString(R.string.splash_bottom_text)));
	}

	private void doLogin() {
		String studentId = SessionManager.getInstance(SplashActivity.this).getStudentId();

		// The checks short-circuit in order: emulator detection first, then a null or empty radio
		// version. Either one shows the blocking dialog.
		if (new EmulatorDeviceDetector().isEmulatorNew(this) || Build.getRadioVersion() == null|| Build.getRadioVersion().isEmpty()){
			dialogBox("Please use Authentic Android Device or mail to support@mail.example with your contact details");
		}else if (Build.BRAND.contains("Gionee")){
			dialogBox("We are not supporting Gionee devices due to security issue.");
		}
		else{
			// The stored profile image is pushed into BaseNavigationDrawerActivity's static
			// profile holder before any routing happens.
			BaseNavigationDrawerActivity.profile.setValue(SessionManager.getInstance(SplashActivity.this).getStudentImage());
			// The OTP flag wins over the login state. RegisterActivity sets it on success, so an
			// unverified registration comes back to VerificationCode.
			if (SessionManager.getInstance(SplashActivity.this).isOtpPage()) {
				try {
					startActivity(new Intent(SplashActivity.this, VerificationCode.class));
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (studentId != null && !studentId.trim().equalsIgnoreCase("") && SessionManager.getInstance(this).isLoggedIn()) {
				try {
					Intent intent = new Intent(SplashActivity.this, BottomNavigationActivity.class);
					intent.putExtra("position", -1);
					startActivity(intent);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				finish();
			}
		}
	}

	/**
	 * The dialog cannot be cancelled, and its only button finishes the activity, so a blocked
	 * device cannot go past the splash.
	 */
	public void dialogBox(String message){
		AlertDialog.Builder alert = new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle("Error");
		alert.setMessage(message);
		alert.setPositiveButton("Ok",(dialog, which)-> finish());
		AlertDialog alert1 = alert.create();
		alert1.setCancelable(false);
		alert1.show();
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
			// Walks the saved list and stops at the first permission not granted, so count equals
			// the list size only when every one is granted. For example, with 3 permissions and
			// the second denied, the loop stops at count 1. The check reads the live grant state,
			// not grantResults.
			int count = 0;
			while (count < listPermissionsNeeded.size()) {
				if (ContextCompat.checkSelfPermission(this, listPermissionsNeeded.get(count)) != PackageManager.PERMISSION_GRANTED){
					break;
				}
				count += 1;
			}
			if (count == listPermissionsNeeded.size()) {
				doLogin();
			} else {
				showPermissionDeniedDialog();
				Toast.makeText(this, "Some Permission is Denied! Restart App Again.", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		// Request codes other than this screen's own go to the superclass.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void showPermissionDeniedDialog() {
		new AlertDialog.Builder(this).setTitle("Permission Denied!").setMessage("Some of the permission were denied").setPositiveButton("Try Again?", (dialog, which) -> {
			// Retrying runs the view model check again; its new SplashDataModel reaches the same
			// observer, which then requests permissions again or logs in.
			splashViewModel.checkPermission();
		}).setNegativeButton("Exit", (dialog, which) -> finish()).setIcon(R.drawable.alert).show();
	}

}
