/*
 * Handles the show-times reply: it hides the loading indicator and builds the session views or
 * shows a no-information message.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

import com.brameria.shafamovie.framework.bean.MovieCastNumResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 场次回调
 * 
 */
class MovieCastNumCallback implements ResponseCallback<MovieCastNumResponse> {
	final MovieSelectFragment fragment;

	MovieCastNumCallback(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(MovieCastNumResponse data, String requestId) {
		// The spinner is hidden before the result is checked, so it also goes away on failure.
		fragment.sessionWait.setVisibility(View.GONE);
		// A null reply and a nonzero code both lead to the same message.
		if (data != null && data.code == 0) {
			fragment.initSessionView(data.castNumsList);
		} else {
			fragment.toast.setText("暂无相关电影信息");
			fragment.toast.show();
		}
	}
}
