/*
 * Handles the movie dates reply: it hides the date loading indicator and builds the date choices
 * or shows a no-information message.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

import com.brameria.shafamovie.framework.bean.MovieDateResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 影片日期回调
 */
class MovieDateCallback implements ResponseCallback<MovieDateResponse> {
	final MovieSelectFragment fragment;

	MovieDateCallback(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(MovieDateResponse data, String requestId) {
		// The indicator is hidden first, so it goes away on every outcome.
		fragment.dateWait.setVisibility(View.GONE);
		// Only a non-null reply with code 0 builds the date views.
		if (data != null && data.code == 0) {
			fragment.initDateView(data.datesList);
		} else {
			fragment.toast.setText("暂无相关电影信息");
			fragment.toast.show();
		}
	}

}
