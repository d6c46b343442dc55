/*
 * Plays a video in a WebView by loading a bundled HTML page and exposing this activity to its
 * scripts under the name test. dealLogicBeforeInitView reads the vid extra, and initView finds the
 * views and configures the WebView. dealLogicAfterInitView loads the page, which can then call
 * getVid and getEmbsig. The container and the WebView are sized to a 6:5 box in portrait and to
 * the full screen in landscape. The page is unloaded on Back and in onPause, and reloaded in
 * onResume.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.contant.Constants;
import com.sina.weibo.sdk.utils.MD5;

public class WebviewTestActivity extends BaseActivity {

	private WebView webView;
	private String vid;
	
	FrameLayout rootLayout;
	FrameLayout videoContainer;
	View customView = null;
	/**
	 * Set when onPause blanks the WebView, so onResume knows the player page must be loaded again.
	 */
	private boolean pageUnloaded;

	/**
	 * Parses the old string field Build.VERSION.SDK. It returns 0 when the text is not a number,
	 * which fails the version check in dealLogicAfterInitView.
	 */
	public static int getSdkVersion() {
		int sdkVersion = 0;
		try {
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return sdkVersion;
	}
	
	private void findViews() {
		this.rootLayout = (FrameLayout) findViewById(R.id.fl_root_layout);
		this.videoContainer = (FrameLayout) findViewById(R.id.fl_video_container);
		this.webView = (WebView) findViewById(R.id.wv_webview);
	}
	
	
	private void configureWebView() {
		// Initial size is the screen width by 5/6 of it, e.g. 720 wide gives 600 high;
		// setPortraitLayout below applies the same box.
		webView.setLayoutParams(new FrameLayout.LayoutParams(getScreenWidth(), getScreenWidth()*5/6));
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(new MyWebChromeClient(this));
		// Exposes this activity to page scripts as test. Only the @JavascriptInterface methods are
		// reachable from the page, and that includes dealLogicAfterInitView.
		webView.addJavascriptInterface(this, "test");
		webView.setWebViewClient(new YoukuWebClient(this));
		// Starts in the portrait box; onConfigurationChanged switches between the two layouts
		// afterwards.
		setPortraitLayout();
	}
	
	
	
	/**
	 * The container fills the screen, while the WebView is 50 pixels shorter, e.g. 1080 high gives
	 * 1030.
	 */
	private void setLandscapeLayout(){
		ViewGroup.LayoutParams containerLayoutParams = videoContainer.getLayoutParams();
		containerLayoutParams.width = getScreenWidth();
		containerLayoutParams.height = getScreenHeight();
		videoContainer.setLayoutParams(containerLayoutParams);
		ViewGroup.LayoutParams webViewLayoutParams = webView.getLayoutParams();
		webViewLayoutParams.width = getScreenWidth();
		webViewLayoutParams.height = getScreenHeight()-50;
		webView.setLayoutParams(webViewLayoutParams);
	}
	
	private void setPortraitLayout(){
		int screenWidth = getScreenWidth();
		// Height in whole pixels at 5/6 of the width, e.g. 1080 wide gives 900.
		int screenHeight = (int)(screenWidth*5.0f/6);
		ViewGroup.LayoutParams containerLayoutParams = videoContainer.getLayoutParams();
		containerLayoutParams.width = screenWidth;
		containerLayoutParams.height = screenHeight;
		videoContainer.setLayoutParams(containerLayoutParams);
		ViewGroup.LayoutParams webViewLayoutParams = webView.getLayoutParams();
		webViewLayoutParams.width = screenWidth;
		webViewLayoutParams.height = screenHeight;
		webView.setLayoutParams(webViewLayoutParams);
	}

	
	
	@Override
	@JavascriptInterface
	public void dealLogicAfterInitView() {
		
		// Window hardware acceleration is requested only from API 14 (Ice Cream Sandwich) up;
		// older versions load the page without it.
		if (getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getWindow().setFlags(
					android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		webView.loadUrl("file:///android_asset/youku.html");
	}
	
	
	@JavascriptInterface
	public String getVid(){
		return vid;
	}
	
	
	/**
	 * Returns 1_<seconds>_<hash>, where seconds is the current Unix time truncated (e.g. 12345678
	 * ms gives 12345). The hash is the hex MD5 of vid, seconds and the API key joined by
	 * underscores.
	 */
	@JavascriptInterface
	public String getEmbsig() {
		String apikey = Constants.YOUKU_API_KEY; // apikey复制时请去除前后空格
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		return "1" + "_" + time + "_" + MD5.hexdigest(vid + "_" + time + "_" + apikey);
	}

	
	
	@Override
	public void dealLogicBeforeInitView() {
		// Requires the starting intent to carry extras; vid stays null if the extras have no vid
		// entry.
		vid = getIntent().getExtras().getString("vid");
	}

	@Override
	public void initView() {
		findViews();
		configureWebView();
	}

	@Override
	public void onClickEvent(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// BaseActivity.onCreate reads the flag before setContentLayout, so it is set here
		isAllowFullScreen = true;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_webview_test);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Resizes the views for the new orientation without reloading the page.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setLandscapeLayout();
		}else{
			setPortraitLayout();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Loading empty HTML unloads the player page so playback stops before the activity
			// closes. onPause does the same, and onResume loads the page again.
			webView.loadData("", "text/html; charset=UTF-8", null);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The null check covers a pause that happens before initView has found the views.
		if(webView != null) {
			webView.loadData("", "text/html; charset=UTF-8", null);
			pageUnloaded = true;
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// onPause unloaded the player page, so it is loaded again on return.
		if (pageUnloaded) {
			pageUnloaded = false;
			webView.loadUrl("file:///android_asset/youku.html");
		}
	}
	
}
