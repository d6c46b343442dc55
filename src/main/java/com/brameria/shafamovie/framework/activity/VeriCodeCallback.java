package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.VeriCodeResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 获取验证码回调
 * 
 */
class VeriCodeCallback implements ResponseCallback<VeriCodeResponse> {
	final ModifyPwdActivity activity;

	VeriCodeCallback(ModifyPwdActivity a) {
		this.activity = a;
	}

	@Override
	public void onComplete(VeriCodeResponse data, String requestId) {
		// Dismissed first on every outcome.
		activity.loadingDialog.dismissLoading();
		if (data != null) {
			if (data.code == 0) {
				// counting is set before the timer starts: 60,000 ms in total, ticking every 1,000
				// ms, so the button counts down 60 seconds.
				activity.counting = true;
				activity.countDownTimer = new VeriCodeCountDownTimer(activity, 1000 * 60, 1000);
				activity.countDownTimer.start();
			} else {
				activity.toast.setText(data.msg);
				activity.toast.show();
			}
		} else {
			activity.toast.setText("获取验证码失败！");
			activity.toast.show();
		}
	}

}
