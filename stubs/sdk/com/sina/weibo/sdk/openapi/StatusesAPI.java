// Stand-in for the Weibo SDK's statuses API (statuses/update). There is no Weibo service here: a
// post answers later on the main thread, done (the new status as JSON) for a valid token, else
// the service's "invalid token" error.
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class StatusesAPI {

	private final Oauth2AccessToken accessToken;

	public StatusesAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * lat and lon are ignored and nothing is published; the real call sends both with the new
	 * status.
	 */
	public void update(final String content, String lat, String lon, final RequestListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (accessToken != null && accessToken.isSessionValid()) {
					JSONObject status = new JSONObject();
					status.put("id", System.currentTimeMillis());
					status.put("text", content);
					status.put("uid", accessToken.getUid());
					listener.onComplete(status.toJSONString());
				} else {
					listener.onWeiboException(new WeiboException("invalid_access_token"));
				}
			}
		});
	}
}
