/*
 * Static helpers for checking password rules and blank strings, subtracting two numbers through
 * their decimal strings, and formatting the seconds part of a duration.
 */
package com.brameria.shafamovie.util;

import java.math.BigDecimal;
import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具方法
 */
public class CommonUtil {

	/**
	 * 密码长度6~16位且必须包含数字和字母
	 * 
	 * @param password
	 * @return
	 */
	public static boolean isValidPassword(String password) {
		// The length is checked before the regex; a null password throws NullPointerException
		// here.
		if (password.length() < 6 || password.length() > 16) {
			return false;
		}

		// The first lookahead rejects strings made only of non-letters and the second rejects
		// strings made only of non-digits, so "abcdef" fails and "abc123" passes.
		Pattern p = Pattern
				.compile("^(?![^a-zA-Z]+$)(?!\\D+$).{6,16}$");// 验证密码,6-16个字符,至少包含一个字母和一个数字
		Matcher m = p.matcher(password);
		return m.matches();

	}

	/**
	 * Check if the string is blank.
	 * 
	 * @param str
	 *            the given string
	 * @return true if the str is null , empty or contains only white-space
	 *         character; ortherwise false
	 */
	public static boolean isBlank(String str) {
		return ((str == null) || "".equals(str.trim()));
	}

	/**
	 * Check if the given string contains non-whitespace char.<br>
	 * 
	 * @param str
	 *            the given string.
	 * @return true if str is not null and contains a non-whitespace char.
	 */
	public static boolean isNotBlank(String str) {
		return !((str == null) || "".equals(str.trim()));
	}

	/**
	 * 两个double数的减法。<br/>
	 * 说明：使用构造函数把double转化为string类型，再使用BigDecimal的减法运算，解决精度丢失的问题。
	 * 
	 * @param number1
	 *            被减数。
	 * @param number2
	 *            减数。
	 * @return 减法运算结果。
	 */
	public static double subtractNumbers(Number number1, Number number2) {
		// Double.toString yields the shortest decimal form, so 0.3 minus 0.1 gives 0.2 rather than
		// 0.19999999999999998.
		BigDecimal minuend = new BigDecimal(Double.toString(number1
				.doubleValue()));
		BigDecimal subtrahend = new BigDecimal(Double.toString(number2
				.doubleValue()));
		return minuend.subtract(subtrahend).doubleValue();
	}

	/**
	 * Keeps only the seconds within the current minute: 125000 ms is 125 s, and 125 % 60 = 5 gives
	 * "05".
	 */
	public static String formatSeconds(long millis) {
		long seconds = millis / 1000 % 60;
		StringBuilder mFormatBuilder = new StringBuilder();
		Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
		mFormatBuilder.setLength(0);
		return mFormatter.format("%02d", seconds).toString();

	}

}
