/*
 * Both SDKs report to this one listener: the Sina Weibo post and the QQ share each show result 3
 * on success and result 4 on failure, and then the share screen closes.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 分享的结果（新浪微博发送、QQ空间分享）：打开结果界面，3 分享成功，4 分享失败
 */
class ShareRequestListener implements RequestListener, IUiListener {
	final ShareActivity activity;

	ShareRequestListener(ShareActivity activity) {
		this.activity = activity;
	}

	/**
	 * The progress dialog is dismissed before the activity finishes, so it never outlives its
	 * window.
	 */
	private void showResult(int successOrFalse) {
		activity.progressDialog.dismiss();
		Intent intent = new Intent(activity, SuccessOrFalseActivity.class);
		intent.putExtra("successOrFalse", successOrFalse);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onComplete(String response) {
		showResult(3);
	}

	@Override
	public void onWeiboException(WeiboException e) {
		showResult(4);
	}

	@Override
	public void onComplete(Object response) {
		showResult(3);
	}

	@Override
	public void onError(UiError e) {
		showResult(4);
	}

	/**
	 * A cancelled QQ share does nothing, so the share screen and its progress dialog stay as they
	 * are.
	 */
	@Override
	public void onCancel() {
	}
}
