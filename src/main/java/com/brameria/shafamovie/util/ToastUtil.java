/*
 * Logs a message at warn, error or debug level chosen by a one-letter code, then posts a
 * ToastRunnable to the activity's UI thread.
 */
package com.brameria.shafamovie.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * The last toast shown, which ToastRunnable cancels and replaces.
	 */
	static Toast toast;

	public static final void showToast(final Activity activity,
			final String message) {
		ToastUtil.showToastWithLevel(activity, message, null);
	}

	public static final void showToastWithLevel(final Activity activity,
			final String message, String level) {
		// Any other level, null included, logs at debug.
		if ("w".equals(level)) {
			Log.w("sdkDemo", message);
		} else if ("e".equals(level)) {
			Log.e("sdkDemo", message);
		} else {
			Log.d("sdkDemo", message);
		}

		activity.runOnUiThread(new ToastRunnable(activity, message));
	}
}
