package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's message.
 */
public class WXMediaMessage {

	public IMediaObject mediaObject;

	public String description;

	public interface IMediaObject {
	}
}
