/*
 * Binds a Sina Weibo account using QqCallback's handling unchanged.
 */
package com.brameria.shafamovie.framework.activity;

/**
 * 绑定新浪微博帐号回调，与QQ相同
 */
class SinaCallback extends QqCallback {

	SinaCallback(CompleteUserInfoActivity activity) {
		super(activity);
	}
}
