/*
 * Sends a message to android.util.Log at the given priority, attaching the throwable only when one
 * is passed; logInfo logs at INFO under the tag "callback".
 */
package com.brameria.shafamovie.util;

import android.util.Log;

public class LogUtil {

	public static void logInfo(String msg) {
		log("callback", Log.INFO, msg, null);
	}

	public static void log(String tag, int priority, String msg,
			Throwable throwable) {

		// Priorities other than these five, such as Log.ASSERT, log nothing.
		switch (priority) {
		case Log.VERBOSE:
			if (throwable == null) {
				Log.v(tag, msg);
			} else {
				Log.v(tag, msg, throwable);
			}
			break;
		case Log.DEBUG:
			if (throwable == null) {
				Log.d(tag, msg);
			} else {
				Log.d(tag, msg, throwable);
			}
			break;
		case Log.INFO:
			if (throwable == null) {
				Log.i(tag, msg);
			} else {
				Log.i(tag, msg, throwable);
			}
			break;
		case Log.WARN:
			if (throwable == null) {
				Log.w(tag, msg);
			} else {
				Log.w(tag, msg, throwable);
			}
			break;
		case Log.ERROR:
			if (throwable == null) {
				Log.e(tag, msg, throwable);
			} else {
				Log.e(tag, msg, throwable);
			}
			break;
		}
	}
}
