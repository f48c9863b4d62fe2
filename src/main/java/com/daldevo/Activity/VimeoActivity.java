/*
 * Plays a link passed in the "filenamelink" extra inside an HTML5WebView. The action bar is hidden
 * and CommonUtils.restrictscreenshot is applied before the page loads.
 */
package com.daldevo.Activity;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.WindowManager;

import com.zalvitec.util.CommonUtils;

public class VimeoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HTML5WebView mWebView = new HTML5WebView(this);
        getActionBar().hide();
        CommonUtils.restrictscreenshot(this);
        Point size = new Point();
        WindowManager w = getWindowManager();
        w.getDefaultDisplay().getSize(size);
        // The URL is loaded before the web view's layout becomes the content view; a missing extra
        // passes null.
        mWebView.loadUrl(getIntent().getStringExtra("filenamelink"));
        setContentView(mWebView.getLayout());
    }

}
