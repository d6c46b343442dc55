/*
 * Hashes strings with MD5 into lowercase hex, and signs requests by hashing their parts joined in
 * a fixed order.
 */
package com.brameria.shafamovie.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

	public static String md5(String inStr)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] digest = new byte[md.getDigestLength()];
		md.reset();
		md.update(inStr.getBytes("UTF-8"));
		digest = md.digest();
		StringBuffer hexString = new StringBuffer(digest.length * 2);
		int len = digest.length;
		for (int i = 0; i < len; i++) {
			byte b = digest[i];
			// Masking maps the signed byte to 0..255 and the padding keeps two digits per byte, so
			// 0x0a gives "0a" and the result is always 32 characters long.
			int j = b & 0xff;
			if (j < 16)
				hexString.append("0");
			hexString.append(Integer.toHexString(j));
		}
		return hexString.toString();
	}

	/**
	 * The parts are joined with no separator, so the argument order matters and identical inputs
	 * always produce the same hash.
	 */
	public static String signParams(String timestamp, String imei,
			String userId, String signature, String params)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		return md5(new StringBuilder().append(timestamp).append(imei)
				.append(userId).append(signature).append(params).toString());
	}
}
