/*
 * Completes Sina Weibo authorization for ShareActivity. A valid token is persisted through
 * SharedPrefHelper, kept on the activity and used at once to post, and every other outcome only
 * shows a toast.
 */
package com.brameria.shafamovie.framework.activity;

import android.os.Bundle;

import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.util.ToastUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 新浪微博授权完成：保存授权，然后发送分享内容
 */
class SsoAuthListener implements WeiboAuthListener {
	final ShareActivity activity;

	SsoAuthListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		if (token.isSessionValid()) {
			SharedPrefHelper.getInstance(activity).saveWeiboToken(token);
			// Set before shareToWeibo is called, so the activity already holds the new token when
			// it posts.
			activity.accessToken = token;
			activity.shareToWeibo();
		} else {
			ToastUtil.showToast(activity, "授权失败");
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		ToastUtil.showToast(activity, "授权失败：" + e.getMessage());
	}

	@Override
	public void onCancel() {
		ToastUtil.showToast(activity, "取消授权");
	}
}
