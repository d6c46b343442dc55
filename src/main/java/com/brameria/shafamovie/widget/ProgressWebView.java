/*
 * WebView with a thin horizontal ProgressBar added as a child at its top-left, driven by its own
 * WebChromeClient.
 */
package com.brameria.shafamovie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView：页面加载完成后进度条隐藏
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

	private ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// WebView is an AbsoluteLayout, so the bar takes AbsoluteLayout params: full width, 3 dp
		// high, at x 0, y 0; that class's deprecation warning is suppressed.
		progressBar.setLayoutParams(new android.widget.AbsoluteLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
		addView(progressBar);
		// Calling setWebChromeClient again elsewhere replaces this client and the bar stops
		// updating.
		setWebChromeClient(new ProgressChromeClient());
	}

	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// 100 hides the bar; any lower value later shows it again for the next load.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
}
