/*
 * Handles the verification-code request reply: it starts a 60-second resend countdown on success
 * or shows a message otherwise.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.VeriCodeResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 获取验证码回调
 * 
 */
class VeriCodeCallback implements ResponseCallback<VeriCodeResponse> {
	final VeriCodeScreen activity;

	/**
	 * Keeps the most recent timer; each successful reply replaces it with a new one.
	 */
	VeriCodeCountDownTimer countDownTimer;

	VeriCodeCallback(VeriCodeScreen screen) {
		this.activity = screen;
	}

	@Override
	public void onComplete(VeriCodeResponse data, String requestId) {
		activity.getLoadingDialog().dismiss();
		if (data != null) {
			if (data.code == 0) {
				// The screen is marked as counting before the timer starts. The timer's onFinish
				// clears this mark.
				activity.setCodeCounting(true);
				// 1000 * 60 = 60000 ms in total, ticking every 1000 ms, which is about 60 label
				// updates.
				countDownTimer = new VeriCodeCountDownTimer(activity, 1000 * 60, 1000);
				countDownTimer.start();
			} else {
				activity.showCodeMessage(data.msg);
			}
		} else {
			activity.showCodeMessage("获取验证码失败！");
		}
	}

}
