/*
 * Progress dialog tied to an Activity that ignores touches outside it.
 */
package com.brameria.shafamovie.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载中对话框
 */
public class LoadingDialog extends ProgressDialog {

	private Activity activity;

	public LoadingDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		setCanceledOnTouchOutside(false);
	}

	public void show(String message) {
		setMessage(message);
		// The message is updated even when already showing; showing is skipped once the activity
		// is finishing, since its window can no longer host a dialog.
		if (!isShowing() && !activity.isFinishing()) {
			show();
		}
	}

	@Override
	public void dismiss() {
		// Dismissing a dialog that is not showing does nothing.
		if (isShowing()) {
			super.dismiss();
		}
	}
}
