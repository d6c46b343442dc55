// Stand-in for the Weibo SDK's MD5 helper: the lower-case hex MD5 of a string's UTF-8 bytes.
package com.sina.weibo.sdk.utils;

import java.security.MessageDigest;

public class MD5 {

	public static String hexdigest(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
