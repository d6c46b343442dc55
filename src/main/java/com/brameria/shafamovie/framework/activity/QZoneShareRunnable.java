/*
 * Holds everything shareToQzone needs, so the call can be deferred until run; each run makes a new
 * ShareRequestListener for ShareActivity.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 分享至QQ空间：把 params 交给 QQ 的分享，结果由 ShareRequestListener 处理
 */
class QZoneShareRunnable implements Runnable {
	final ShareActivity shareActivity;

	private final Activity activity;

	private final Bundle params;

	QZoneShareRunnable(ShareActivity shareActivity, Activity activity, Bundle params) {
		this.shareActivity = shareActivity;
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void run() {
		shareActivity.tencent.shareToQzone(activity, params, new ShareRequestListener(shareActivity));
	}
}
