package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MovieDesPopupListener implements OnClickListener {
	final MoviedesActivity activity;

	MovieDesPopupListener(MoviedesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// imageGallery is created in MovieDesCallback, so this click needs a successful detail load
		// first.
		activity.imageGallery.showPopup(v, activity.eventLayout.getHeight());
	}

}
