/*
 * Accepts a phone number only if, once trimmed, it is exactly 11 digits starting with 1.
 */
package com.brameria.shafamovie.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtil {
	private static int[] checkWeights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9,
			10, 5, 8, 4, 2 };

	public static boolean isValidPhone(String phone) {
		if (phone == null || "".equals(phone.trim())) {
			return false;
		}
		phone = phone.trim();
		// Trimming first lets " 13000000000 " pass, while 10 or 12 digits fail.
		Pattern pattern = Pattern.compile("^1[0-9]{10}$");
		Matcher m = pattern.matcher(phone);
		return m.matches();
	}

}
