/*
 * Handles the password change reply: it shows the outcome and logs the user out on success.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.SetNewPwdResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 修改密码回调
 * 
 */
class PwdChangeCallback implements ResponseCallback<SetNewPwdResponse> {
	final PwdSubmitListener clickListener;

	PwdChangeCallback(PwdSubmitListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onComplete(SetNewPwdResponse data, String requestId) {
		// The loading dialog shown by the submit listener is closed before anything else. The
		// activity is reached through that listener.
		clickListener.activity.loadingDialog.dismiss();
		if (data != null) {
			if (data.code == 0) {
				clickListener.activity.showToast("密码修改成功");
				// After a successful change, logout runs right after the success toast.
				clickListener.activity.logout();
			} else {
				clickListener.activity.showToast(data.msg);
			}
		} else {
			clickListener.activity.showToast("密码修改失败!");
		}
	}

}
