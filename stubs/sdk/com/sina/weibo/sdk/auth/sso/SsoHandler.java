// Stand-in for the Weibo SDK's single sign-on. There is no Weibo service here: authorize answers
// on the main thread as the account holder's sign-in would, with the values of uid.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	/** The account that signs in here (a test may set another). */
	public static String uid = "1000001";

	private final Activity activity;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
		this.activity = activity;
	}

	public void authorize(final WeiboAuthListener listener) {
		final Bundle values = new Bundle();
		values.putString("uid", uid);
		values.putString("access_token", "token-" + uid);
		// A fixed one-day lifetime; the real sign-in reports the lifetime the service grants.
		values.putString("expires_in", "86400");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** No sign-in screen was started, so there is no result to take. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
