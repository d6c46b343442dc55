package com.brameria.shafamovie.framework.activity;

/**
 * 重置密码界面获取验证码回调
 */
class CodeListener extends VeriCodeCallback {

	CodeListener(SetNewPwdActivity activity) {
		super(activity);
	}
}
