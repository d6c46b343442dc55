package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's message-sending request.
 */
public class SendMessageToWX {

	public static class Req {

		public String transaction;

		public WXMediaMessage message;

		/** 0 a chat (session), 1 the moments (timeline). */
		public int scene;
	}
}
