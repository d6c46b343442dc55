/*
 * Receives the city id that sign-up waits for. On success it stores the id and calls onSignup
 * again, so sign-up resumes with cityId set.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.CityIDResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 按城市名取城市代码的回调：取到后继续注册
 */
class CityCodeListener implements ResponseCallback<CityIDResponse> {
	final SignupActivity activity;

	CityCodeListener(SignupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(CityIDResponse data, String result) {
		// Cleared first because the lookup has finished and nothing is left to cancel.
		activity.pendingRequest = null;
		if (data != null && data.code == 0 && data.cityIDBeans > 0) {
			activity.cityId = data.cityIDBeans;
			activity.onSignup(null);
		} else {
			activity.toast.setText(data == null || data.msg == null ? "请求城市代码失败！" : data.msg);
			activity.toast.show();
		}
	}
}
