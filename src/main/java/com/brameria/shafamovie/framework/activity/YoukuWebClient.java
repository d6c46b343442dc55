/*
 * Keeps navigation inside the WebView: every link loads in the same view, and returning true stops
 * the system from opening it elsewhere.
 */
package com.brameria.shafamovie.framework.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 播放页的链接都在同一个 WebView 中打开
 */
class YoukuWebClient extends WebViewClient {
	final WebviewTestActivity activity;

	YoukuWebClient(WebviewTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
