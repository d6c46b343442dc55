// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent). There is no QQ service here: a share
// to QQ空间 answers on the main thread as the service does for the signed-in QQ account, done
// ({"ret":0}). A sign-in answers the same way with the QQ account's openid (openId);
// a sign-out has nothing to clear.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class Tencent {

	/** The QQ account that signs in here (a test may set another). */
	public static String openId = "QQ100200300";

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void shareToQzone(Activity activity, Bundle params, final IUiListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject response = new JSONObject();
				try {
					response.put("ret", 0);
				} catch (Exception e) {
					// a constant key and value: never thrown
				}
				listener.onComplete(response);
			}
		});
	}

	/**
	 * The answer carries no access_token or expires_in, which the real QQ sign-in answer includes
	 * alongside openid.
	 */
	public int login(Activity activity, String scope, final IUiListener listener) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject response = new JSONObject();
				try {
					response.put("ret", 0);
					response.put("openid", openId);
				} catch (Exception e) {
					// constant keys: never thrown
				}
				listener.onComplete(response);
			}
		});
		return 0;
	}

	public void logout(Context context) {
	}
}
