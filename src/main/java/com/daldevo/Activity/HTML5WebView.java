/*
 * A WebView subclass that builds its own wrapper layout as it is constructed. init inflates a
 * layout, places this view inside its main content frame, and exposes the outer FrameLayout
 * through getLayout, which is what the host puts on screen. A nested chrome client swaps the page
 * for a full-screen custom view, such as HTML5 video, by hiding the WebView and showing a separate
 * container, then restores the page on hide. The shared fields mCustomView and mCustomViewCallback
 * hold that state and also decide how the back key behaves. The chrome client also pushes titles
 * and load progress to the hosting Activity and asks the user about geolocation.
 */
package com.daldevo.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tech.dips.R;

public class HTML5WebView extends WebView {

	static final String TAG = "HTML5WebView";
	private Context mContext;
	/**
	 * Both dimensions fill the parent, so the inflated content covers the whole wrapper frame.
	 */
	static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);
	private FrameLayout mLayout;
	/**
	 * Receives full-screen custom views; it is made visible only while one is attached and hidden
	 * again on hide.
	 */
	private FrameLayout mCustomViewContainer;
	/**
	 * Non-null exactly while a custom view is showing; onShowCustomView, onHideCustomView and
	 * onKeyDown all branch on it.
	 */
	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCustomViewCallback;

	/**
	 * Called from every constructor. It needs an Activity as the context, because of the cast
	 * below.
	 */
	private void init(Context context) {
		mContext = context;
		// Throws ClassCastException for a non-Activity context; the title and progress callbacks
		// cast the same context again later.
		Activity a = (Activity) mContext;

		mLayout = new FrameLayout(context);

		final LayoutInflater inflater = LayoutInflater.from(a);
		FrameLayout mContentView = (FrameLayout) inflater.inflate(
				R.layout.custom_screen, null);
		FrameLayout mBrowserFrameLayout = (FrameLayout) mContentView
				.findViewById(R.id.main_content);

		mCustomViewContainer = (FrameLayout) mContentView
				.findViewById(R.id.fullscreen_custom_content);

		mLayout.addView(mContentView, COVER_SCREEN_PARAMS);

		setWebChromeClient(new MyWebChromeClient());
		setWebViewClient(new MyWebViewClient());

		WebSettings settings = getSettings();
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSavePassword(true);
		settings.setSaveFormData(true);
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setAllowFileAccess(true);
		settings.setGeolocationEnabled(true);
		settings.setGeolocationDatabasePath(getResources().getString(R.string.geolocation_databse_path));
		settings.setDomStorageEnabled(true);

		// A view can have only one parent, so once it is added here the host must attach
		// getLayout() and not this view.
		mBrowserFrameLayout.addView(this);
	}

	
	public HTML5WebView(Context context) {
		super(context);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public FrameLayout getLayout() {
		return mLayout;
	}

	private class MyWebChromeClient extends WebChromeClient {

		private Bitmap mDefaultVideoPoster;
		private View mVideoProgressView;

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			Log.i(TAG, "here in on ShowCustomView");

			Log.d(TAG, "View's class: " + view.getClass());

			setVisibility(View.GONE);
			Log.d(TAG, "HTML5WebView child count: " + getChildCount());
			// Only one custom view at a time: a second request is declined at once by telling its
			// callback it was hidden, and the first one stays.
			if (mCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}

			mCustomViewContainer.addView(view);

			mCustomView = view;
			mCustomViewCallback = callback;
			mCustomViewContainer.setVisibility(View.VISIBLE);
		}

		@Override
		public void onHideCustomView() {
			Log.d(TAG, "onHideCustomView");
			// Nothing to undo when no custom view is showing, so repeated hide calls do nothing.
			if (mCustomView == null)
				return;

			mCustomView.setVisibility(View.GONE);
			mCustomViewContainer.removeView(mCustomView);
			// Clearing the field lets back-navigation work again in onKeyDown and lets the next
			// onShowCustomView through.
			mCustomView = null;
			mCustomViewContainer.setVisibility(View.GONE);
			mCustomViewCallback.onCustomViewHidden();

			setVisibility(View.VISIBLE);
			Log.i(TAG, "set it to webVew");

		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage cm) {
			Log.i(TAG, cm.lineNumber() + " > " + cm);
			// Returning true marks the message as handled after it is logged with its source line
			// number.
			return true;
		}

		@Override
		public Bitmap getDefaultVideoPoster() {
			Log.i(TAG, "here in on getDefaultVideoPoster");
			// Decoded on the first call only and cached for later videos.
			if (mDefaultVideoPoster == null) {
				mDefaultVideoPoster = BitmapFactory.decodeResource(
						getResources(), R.drawable.default_video_poster);
			}
			return mDefaultVideoPoster;
		}

		@Override
		public View getVideoLoadingProgressView() {
			// Inflated once, then the same view is reused.
			if (mVideoProgressView == null) {
				LayoutInflater inflater = LayoutInflater.from(mContext);
				mVideoProgressView = inflater.inflate(
						R.layout.video_loading_progress, null);
			}
			return mVideoProgressView;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {

			Log.d(TAG, "onReceivedTitle");
			try {
				// Cuts the title at the last "from". For example, "Algebra from Site" becomes
				// "Algebra ", trailing space kept. A null title throws inside the try, and the
				// catch then sets an empty title.
				if (title.lastIndexOf("from") != -1) {
					title = title.substring(0, title.lastIndexOf("from"));
				}
				((Activity) mContext).setTitle(title);
			} catch (Exception e) {
				((Activity) mContext).setTitle("");
			}
		}

		public void onProgressChanged(WebView view, int progress) {
			// Activities and WebViews measure progress with different scales.
			((Activity) mContext).getWindow().setFeatureInt(
					Window.FEATURE_PROGRESS, progress * 100);
		}

		public void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			// Every outcome, OK, Cancel or dismissing the dialog, invokes the callback. The final
			// false means the choice is not retained, so the prompt returns on the next request.
			new AlertDialog.Builder(mContext)
					.setMessage(origin + " wants to use your location.")
					.setPositiveButton(android.R.string.ok,
							(dialog, which) -> callback.invoke(origin, true, false))
					.setNegativeButton(android.R.string.cancel,
							(dialog, which) -> callback.invoke(origin, false, false))
					.setOnCancelListener(dialog -> callback.invoke(origin, false, false))
					.show();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page only while no custom view is showing and history exists;
		// otherwise default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && mCustomView == null) {
			if (canGoBack()) {
				goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	

	/**
	 * Static, so it holds no reference to the outer view. Returning false from
	 * shouldOverrideUrlLoading keeps every link loading inside this WebView.
	 */
	private static class MyWebViewClient extends WebViewClient {


		
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return false;
		}

	}
}
