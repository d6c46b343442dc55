/*
 * Shows a short toast on the thread that runs it, first cancelling the one held in
 * ToastUtil.toast, so only the newest message stays visible.
 */
package com.brameria.shafamovie.util;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	ToastRunnable(final Activity activity, final String message) {
		this.activity = activity;
		this.message = message;
	}

	private final Activity activity;
	private final String message;

	public void run() {
		if (ToastUtil.toast != null) {
			ToastUtil.toast.cancel();
			ToastUtil.toast = null;
		}
		ToastUtil.toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
		ToastUtil.toast.show();
	}

}
