/*
 * Handles the password-reset reply. loadingDialog closes first; a null reply shows a fixed failure
 * text and a nonzero code shows the server's msg. Only code 0 shows the success toast and finishes
 * the screen.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.MsgResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 重置密码回调：成功时关闭界面
 */
class ResetListener implements ResponseCallback<MsgResponse> {
	final SetNewPwdActivity activity;

	ResetListener(SetNewPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(MsgResponse data, String result) {
		activity.loadingDialog.dismiss();
		if (data == null) {
			activity.showToast("密码重置失败！");
		} else if (data.code != 0) {
			activity.showToast(data.msg);
		} else {
			activity.showToast("密码重置成功");
			activity.finish();
		}
	}
}
