// Stand-in for the WeChat SDK's message-sending request.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req {

		public String transaction;

		public WXMediaMessage message;

		/** 0 a chat (session), 1 the moments (timeline). */
		public int scene;
	}
}
