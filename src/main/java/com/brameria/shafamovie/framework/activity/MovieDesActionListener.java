/*
 * Opens the activity's screenLayout when clicked.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MovieDesActionListener implements OnClickListener {
	final MoviedesActivity activity;

	MovieDesActionListener(MoviedesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only opens the panel; closing it is not handled here.
		activity.screenLayout.open();
	}

}
