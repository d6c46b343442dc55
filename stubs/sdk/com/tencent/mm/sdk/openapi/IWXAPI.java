// Stand-in for the WeChat SDK's API handle (made by WXAPIFactory).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	/** The installed WeChat's API level; 0 without WeChat. */
	int getWXAppSupportAPI();

	boolean sendReq(SendMessageToWX.Req req);
}
