/*
 * Shares activity.customView with WebviewTestActivity and keeps the player's callback until the
 * fullscreen view is hidden.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * 播放器的全屏画面放进视频容器（盖住网页），退出全屏时移走
 */
class MyWebChromeClient extends WebChromeClient {
	final WebviewTestActivity activity;

	private CustomViewCallback customViewCallback;

	MyWebChromeClient(WebviewTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		if (activity.customView != null) {
			// Only one fullscreen view at a time: a second one is refused at once by reporting it
			// as hidden.
			callback.onCustomViewHidden();
			return;
		}
		activity.customView = view;
		activity.videoContainer.addView(view);
		customViewCallback = callback;
	}

	@Override
	public void onHideCustomView() {
		if (activity.customView == null) {
			return;
		}
		activity.videoContainer.removeView(activity.customView);
		activity.customView = null;
		// Tells the player that fullscreen has ended; the null check above makes a repeated hide
		// do nothing.
		customViewCallback.onCustomViewHidden();
	}
}
