/*
 * Stores the current city's splash pictures on SplashActivity, where SplashDelayRunnable reads
 * them once the delay ends.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.LoadingResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 启动图片请求的回调：当前城市的启动图片记入 cityList，SplashDelayRunnable 交给下一个界面
 */
class SplashPictureListener implements ResponseCallback<LoadingResponse> {
	final SplashActivity activity;

	SplashPictureListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(LoadingResponse response, String result) {
		// null: the request failed (no server, no network)
		if (response == null) {
			activity.showToast(R.string.net_error);
			return;
		}
		// A nonzero code leaves cityList as it was, so the next screen is MainActivity unless
		// pictures were stored earlier.
		if (response.code == 0) {
			activity.cityList = response.loadbeans;
		}
	}
}
