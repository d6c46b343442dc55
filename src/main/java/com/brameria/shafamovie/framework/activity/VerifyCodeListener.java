package com.brameria.shafamovie.framework.activity;

/**
 * 注册界面获取验证码回调
 */
class VerifyCodeListener extends VeriCodeCallback {

	VerifyCodeListener(SignupActivity a) {
		super(a);
	}
}
