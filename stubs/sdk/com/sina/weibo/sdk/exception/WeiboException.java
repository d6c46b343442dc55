// Stand-in for the Weibo SDK's error type, handed to the listeners when a sign-in or a call fails.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

	public WeiboException(String message) {
		super(message);
	}
}
