/*
 * Click listener holding ModifyPwdActivity; every click is handed to the activity's logout.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击监听
 * 
 */
class LogoutClickListener implements OnClickListener {
	final ModifyPwdActivity activity;

	LogoutClickListener(ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Logs out, the same exit a successful password change uses.
		activity.logout();
	}
}
