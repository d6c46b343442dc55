/*
 * Opens the city picker from the movie selection fragment.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 城市选择监听
 * 
 */
class CitySelectListener implements OnClickListener {
	final MovieSelectFragment fragment;

	CitySelectListener(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CitySelectActivity.class);
		intent.putExtra("fromtype", FromType.NORMAL);
		// This is called on the fragment, not the activity, so the result comes back to the
		// fragment's onActivityResult with request code 1104.
		fragment.startActivityForResult(intent, 1104);
	}
}
