/*
 * Formats the current time with the SimpleDateFormat that FORMAT.get() returns.
 */
package com.brameria.shafamovie.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	private static final ThreadLocalDateFormat FORMAT = new ThreadLocalDateFormat();

	/**
	 * 当前时间，yyyy-MM-dd HH:mm:ss
	 */
	public static String getTimeStamp() {
		// The cast requires get() to return a SimpleDateFormat.
		return ((SimpleDateFormat) FORMAT.get()).format(new Date());
	}
}
