/*
 * Calls doSomeForUserLogout on its BaseActivity when it receives the user_logout broadcast.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LogoutReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	LogoutReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action that reaches this receiver is ignored.
		if (intent.getAction().equals("user_logout")) {
			activity.doSomeForUserLogout();
		}
	}
}
