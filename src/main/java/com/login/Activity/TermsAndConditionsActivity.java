/*
 * Shows the bundled terms page from the app's assets in a full-screen WebView with JavaScript
 * enabled, without a title bar and with navigation hidden.
 */
package com.login.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.tech.dips.R;

public class TermsAndConditionsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature has to run before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		setContentView(R.layout.layouttermsandcond);
		WebView view = findViewById(R.id.course_text_Message);
		view.getSettings().setJavaScriptEnabled(true);
		view.loadUrl("file:///android_asset/termsandcon.html");
	}

}
