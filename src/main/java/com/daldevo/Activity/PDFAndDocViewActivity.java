/*
 * Displays a remote document inside a WebView by opening Google Docs' embedded viewer, with the
 * document link URL-encoded as its url parameter. The WebViewClient shows a spinner while a page
 * loads and hides it when loading ends. If the first finished page has no content height, it
 * reloads once. Links stay inside the WebView, and the toolbar's home arrow closes the screen.
 */
package com.daldevo.Activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PDFAndDocViewActivity extends ParentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_doc_view);

        Toolbar toolbar =findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_white);
        }

        // The document's own address, encoded into the viewer URL below.
        String documentLink = getIntent().getStringExtra("link");
        WebView mWebView =findViewById(R.id.web_view);
        final ProgressBar progress_store =  findViewById(R.id.progress_store);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // An https page is not allowed to pull in any http subresource.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int Progress) {
                // Activity progress runs from 0 to 10000, while WebView progress runs from 0 to
                // 100, hence the factor of 100.
                PDFAndDocViewActivity.this.setProgress(Progress * 100);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            // Belongs to this one client and is never reset, so the empty-page reload happens at
            // most once for the whole screen, not once per page.
            private boolean reloaded;

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                // The default handling cancels the load when a certificate error occurs.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress_store.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A page with no content height is loaded again once, and the spinner stays visible
                // during that second load.
                if (view.getContentHeight() == 0 && !reloaded) {
                    reloaded = true;
                    view.reload();
                } else {
                    progress_store.setVisibility(View.INVISIBLE);
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        String url = null;
        try {
            // Encoding keeps characters such as ":", "/" and "&" in the link from breaking the
            // viewer's own query string; for example, "&" becomes "%26" and a space becomes "+".
            url = "https://docs.google.com/gview?embedded=true" + "&" + "url=" + URLEncoder.encode(documentLink, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up arrow closes the screen rather than navigating to a parent activity.
        if (id == android.R.id.home) {
            PDFAndDocViewActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
