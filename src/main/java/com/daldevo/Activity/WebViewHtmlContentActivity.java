/*
 * Sets up a zoomable WebView, asks WebViewHtmlViewModel for one content item by the contentid and
 * chapterId extras, and reacts to the typed updates it publishes. The HTML text arrives with one
 * update type and is kept in a field. A later images-ready update only renders that kept text
 * again, so the WebView picks up the image files now on disk. showContent is the one place that
 * renders, and it uses the content image folder as base URL.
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

import com.daldevo.ViewModel.WebViewHtmlViewModel;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

/**
 * Shows one HTML content item of a chapter, loaded by WebViewHtmlViewModel: its text comes with
 * type 3, and images stored next to it are resolved from the content image folder.
 */
public class WebViewHtmlContentActivity extends ParentActivity {

    private WebView webView;
    private TextView noData;
    /**
     * Null until a type 3 update arrives. A type 4 update renders from this field, not from the
     * update itself.
     */
    private String content;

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
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        noData = findViewById(R.id.nodata);

        // Both ids default to 0 when the extras are missing.
        int contentId = getIntent().getIntExtra("contentid", 0);
        int chapterId = getIntent().getIntExtra("chapterId", 0);
        WebViewHtmlViewModel viewModel = ViewModelProviders.of(this).get(WebViewHtmlViewModel.class);
        // types: 2 blank content, 3 content ready, 4 images downloaded, 20/21 loader
        viewModel.getHtmlViewModel().observe(this, data -> {
            if (data == null) {
                return;
            }
            if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                showProgressDialog(true, "Please wait...");
            } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                closeProgressDialog();
            } else if (data.type == 2) {
                noData.setVisibility(View.VISIBLE);
            } else if (data.type == 3) {
                content = data.content;
                showContent();
            } else if (data.type == 4) {
                showContent();
            }
        });
        // The "NA" and null arguments pass as they stand. This call starts the load, and its
        // results reach the observer registered above.
        viewModel.getContentData("NA", contentId, null, chapterId);
    }

    private void showContent() {
        // An images-ready update that comes before any text has nothing to show, so it is ignored.
        if (content == null) {
            return;
        }
        noData.setVisibility(View.GONE);
        // With the folder as base URL, an img src that is a bare file name loads the downloaded
        // file from that folder.
        String baseUrl = "file://" + CommonUtils.getContentImageFilePath(this) + "/";
        webView.loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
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
