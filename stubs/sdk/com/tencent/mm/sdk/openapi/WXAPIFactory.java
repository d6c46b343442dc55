// Stand-in for the WeChat SDK's factory. There is no WeChat app here, and the handle answers as
// the SDK does then: not installed, API level 0, nothing registered or sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	/**
	 * Arguments ignored; the real factory keeps appId for the handle.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return false;
			}

			@Override
			public boolean isWXAppInstalled() {
				return false;
			}

			@Override
			public int getWXAppSupportAPI() {
				return 0;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				return false;
			}
		};
	}
}
