package com.brameria.shafamovie.framework.activity;

import android.os.CountDownTimer;

import com.brameria.shafamovie.util.CommonUtil;

/**
 * 验证码倒计时
 * 
 */
class VeriCodeCountDownTimer extends CountDownTimer {
	final ModifyPwdActivity activity;

	/**
	 * Each tick shows the remaining time on the code button; when done, the label is restored and
	 * counting is cleared.
	 */
	public VeriCodeCountDownTimer(ModifyPwdActivity acty, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = acty;
	}

	@Override
	public void onFinish() {
		activity.veriCodeButton.setText("获取验证码");
		activity.counting = false;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.veriCodeButton.setText("重获验证码(" + CommonUtil.formatSeconds(millisUntilFinished) + ")");
	}

}
