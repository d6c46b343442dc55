/*
 * Lets the shared SMS-code pieces drive any screen that asks for a code through these accessors,
 * without knowing which activity it is.
 */
package com.brameria.shafamovie.framework.activity;

import android.widget.Button;

import com.brameria.shafamovie.widget.LoadingDialog;

/**
 * A screen that asks for an SMS code (ModifyPwdActivity, CompleteUserInfoActivity, SignupActivity,
 * SetNewPwdActivity). VeriCodeCallback answers the request on it, and VeriCodeCountDownTimer
 * counts down on its code button while taps on the button do nothing.
 */
interface VeriCodeScreen {

	/** 获取验证码时的等待框 */
	LoadingDialog getLoadingDialog();

	void showCodeMessage(String msg);

	/** 获取验证码按钮，倒计时显示在上面 */
	Button getCodeButton();

	/** true while the count-down runs */
	void setCodeCounting(boolean counting);
}
