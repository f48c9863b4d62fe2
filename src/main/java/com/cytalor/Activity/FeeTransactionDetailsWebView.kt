/*
 * Shows a fee receipt, passed in as an HTML string through the launching intent, inside a WebView
 * with a back arrow that closes the screen. onCreate sets the action bar title from the "date"
 * extra, configures the WebView and loads the "receipt" extra. The inner client keeps any tapped
 * link inside the same WebView.
 */
package com.cytalor.Activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.tech.dips.R

class FeeTransactionDetailsWebView : AppCompatActivity() {
    lateinit var _webview: WebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activityfeetransaction)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_action_white)
        supportActionBar!!.setTitle(intent.getStringExtra("date"))
        _webview = findViewById<View>(R.id.webview) as WebView
        _webview.getSettings().setJavaScriptEnabled(true)
        _webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH)
        _webview.getSettings().setBuiltInZoomControls(false)
        _webview.getSettings().setLoadWithOverviewMode(true)
        _webview.getSettings().setLoadsImagesAutomatically(true)
        _webview.getSettings().setUseWideViewPort(true)
        _webview.setWebViewClient(WebViewController())
        // A null mime type lets WebView fall back to its text/html default, and the !! throws if
        // the "receipt" extra is absent, so callers must always supply it.
        _webview.loadDataWithBaseURL(null, intent.getStringExtra("receipt")!!,
            null,
            "UTF-8",
            null)
    }

    inner class WebViewController : WebViewClient() {
        /**
         * Returning true after loading the URL here keeps navigation inside this WebView instead
         * of handing the link to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
