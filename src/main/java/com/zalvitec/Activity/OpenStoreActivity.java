/*
 * Shows a web page in a WebView below a toolbar titled "Courses" with a back arrow. JavaScript is
 * enabled. A progress bar is made visible when each page starts loading and invisible when it
 * finishes. WebChromeClient progress is also passed to the activity's own progress value. Pressing
 * the up arrow finishes the activity.
 */
package com.zalvitec.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.tech.dips.R;

public class OpenStoreActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_store);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because the toolbar was installed as the action
        // bar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Courses");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        WebView mWebview = (WebView) findViewById(R.id.web_view);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_store);

        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        final Activity activity = this;

        mWebview.setWebChromeClient(new WebChromeClient() {
            // The WebView reports 0 to 100, while Activity.setProgress expects 0 to 10000. For
            // example, 45 becomes 4500.
            public void onProgressChanged(WebView view, int progress) {
                // Activities and WebViews measure progress with different scales.
                activity.setProgress(progress * 100);
            }
        });

        mWebview.setWebViewClient(new WebViewClient() {
            // This error callback has an empty body, so load errors trigger no extra action here.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This runs on every page start, including navigations inside the view. Each start
                // is paired with onPageFinished. INVISIBLE keeps the bar's layout space, so the
                // page does not shift.
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.INVISIBLE);
                super.onPageFinished(view, url);
            }
        });

        mWebview.loadUrl("https://store.example/");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes this activity. The item is still passed to super, and super's
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
