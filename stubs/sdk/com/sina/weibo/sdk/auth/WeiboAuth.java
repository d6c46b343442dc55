// Stand-in for the Weibo SDK's app registration (app key, redirect URL, scope) that the sign-in
// takes; the service itself is not here, so it keeps nothing.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}
}
