/*
 * onLoginSuccess just finishes CheckLoginActivity; the only state kept is the activity reference.
 */
package com.brameria.shafamovie.framework.activity;

/**
 * Tells CheckLoginActivity that the user is logged in (by phone, QQ, Sina or a new sign-up): the
 * login screen closes.
 */
class LoginCallback {
	final CheckLoginActivity activity;

	LoginCallback(CheckLoginActivity activity) {
		this.activity = activity;
	}

	void onLoginSuccess() {
		activity.finish();
	}
}
