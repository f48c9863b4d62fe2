/*
 * Opens one product content item in a zoomable WebView through WebViewHtmlViewModelNew, which
 * publishes HTML text and a separate images-done signal. A progress dialog goes up before any work
 * starts, and the first HTML delivery closes it. Each images-done signal runs GetContentDesc again
 * for the same content id. The stored text is thus read and posted again, and the WebView reloads
 * it with the content image folder as base URL.
 */
package com.daldevo.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.daldevo.ViewModel.WebViewHtmlViewModelNew;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;

/**
 * Shows one HTML content item of a bought product. WebViewHtmlViewModelNew first downloads the
 * item's images, then the stored text is read and shown.
 */
public class WebViewHtmlContentActivityFromProduct extends ParentActivity {

    private WebView webView;
    private TextView noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_html_content);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("contenttitle"));
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }
        webView = findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        noData = findViewById(R.id.nodata);

        int contentId = getIntent().getIntExtra("contentid", 0);
        int chapterId = getIntent().getIntExtra("chapterId", 0);
        WebViewHtmlViewModelNew viewModel = ViewModelProviders.of(this).get(WebViewHtmlViewModelNew.class);
        viewModel.getHtmlViewModel().observe(this, html -> {
            // Every delivery closes the dialog, so the dialog ends with the first result, whether
            // or not any text came.
            closeProgressDialog();
            // Text made only of spaces counts as none; the placeholder shows and the WebView keeps
            // what it had.
            if (html == null || html.trim().isEmpty()) {
                noData.setVisibility(View.VISIBLE);
                return;
            }
            noData.setVisibility(View.GONE);
            // Relative image names in the HTML resolve against the content image folder, where the
            // downloaded images are stored.
            String baseUrl = "file://" + CommonUtils.getContentImageFilePath(this) + "/";
            webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        });
        // The stored text is shown at once, and again once the image download round ends.
        viewModel.getImageViewModel().observe(this, done -> viewModel.new GetContentDesc(contentId).execute());
        // Shown before both loads start, so the first HTML result has a dialog to close.
        showProgressDialog(true, "Please wait...");
        viewModel.getContentData("NA", contentId, chapterId);
        // GetContentDesc is an inner class of the view model, hence viewModel.new. This first run
        // shows the stored text at once, before the image round ends.
        viewModel.new GetContentDesc(contentId).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
