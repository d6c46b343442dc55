/*
 * Keeps link clicks inside the detail screen's WebView.
 */
package com.brameria.shafamovie.framework.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
	final LoadingDetail activity;

	DetailWebViewClient(LoadingDetail activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Each clicked URL loads in the same view. Returning true tells WebView the app has
		// handled it.
		view.loadUrl(url);
		return true;
	}
}
