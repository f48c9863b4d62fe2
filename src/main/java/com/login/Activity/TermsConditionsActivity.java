/*
 * Gate that runs before SplashActivity. If SessionManager already records agreement, it forwards
 * at once. Otherwise it reuses the splash layout, shows the agreement panel and waits for the
 * checkbox. Ticking the box saves the agreement and moves on, so the panel appears only until the
 * first acceptance. The terms link opens TermsAndConditionsActivity.
 */
package com.login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

public class TermsConditionsActivity extends ParentActivity {
	CheckBox checkbox;
    private SessionManager session;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The splash layout holds the agreement panel, which becomes visible only when initialize
        // runs.
        setContentView(R.layout.splash);
        session = new SessionManager(this);
        if (session.getAgreeStatus()) {
            startActivity(new Intent(TermsConditionsActivity.this, SplashActivity.class));
            finish();
        } else {
            initialize();
        }
    }

	
	public void initialize(){
		TextView term = findViewById(R.id.ttextView3);
		checkbox = findViewById(com.payu.ui.R.id.checkbox);
		RelativeLayout  rl = findViewById(R.id.layoutrelative);
		rl.setVisibility(View.VISIBLE);
		// Only a check does anything; unchecking is ignored, and the activity finishes as soon as
		// the box is checked.
		checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if(isChecked){
				session.setAgreeStatus(true);
				startActivity(new Intent(TermsConditionsActivity.this, SplashActivity.class));
				finish();
			}
		});
		term.setText(Html.fromHtml("<u>Terms and Conditions</u>"));

		term.setOnClickListener(view->{
			startActivity(new Intent(TermsConditionsActivity.this, TermsAndConditionsActivity.class));
		});
	}
}
