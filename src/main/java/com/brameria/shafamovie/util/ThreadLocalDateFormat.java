/*
 * Gives each thread its own SimpleDateFormat, created on first get, because instances are not
 * thread-safe.
 */
package com.brameria.shafamovie.util;

import java.text.SimpleDateFormat;

class ThreadLocalDateFormat extends ThreadLocal {
	protected SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	protected Object initialValue() {
		return createDateFormat();
	}
}
