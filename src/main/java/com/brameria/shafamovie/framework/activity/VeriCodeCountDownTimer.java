package com.brameria.shafamovie.framework.activity;

import android.os.CountDownTimer;

import com.brameria.shafamovie.util.CommonUtil;

/**
 * 验证码倒计时
 * 
 */
class VeriCodeCountDownTimer extends CountDownTimer {
	/**
	 * Counts down the resend wait on a VeriCodeScreen and updates its code button's text.
	 */
	final VeriCodeScreen activity;

	public VeriCodeCountDownTimer(VeriCodeScreen acty, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = acty;
	}

	@Override
	public void onFinish() {
		// When the countdown ends, the button's original text comes back and counting stops, so a
		// new code can be requested.
		activity.getCodeButton().setText("获取验证码");
		activity.setCodeCounting(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Each tick shows the remaining time, formatted by CommonUtil.formatSeconds from the
		// milliseconds left.
		activity.getCodeButton().setText("重获验证码(" + CommonUtil.formatSeconds(millisUntilFinished) + ")");
	}

}
