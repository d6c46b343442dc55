/*
 * Handles the reply to binding the QQ account. progressDialog closes first; a null reply shows a
 * fixed failure text, and a nonzero code shows the server's msg. Only code 0 saves data.userBean
 * and returns result code 1201 with issuccess true before finishing.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;

import com.brameria.shafamovie.framework.bean.UserResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 绑定QQ帐号回调：成功时保存用户，以 1201、issuccess=true 返回
 */
class QqCallback implements ResponseCallback<UserResponse> {
	final CompleteUserInfoActivity activity;

	QqCallback(CompleteUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(UserResponse data, String result) {
		activity.progressDialog.dismiss();
		if (data == null) {
			activity.toast.setText("信息添加失败！");
			activity.toast.show();
		} else if (data.code != 0) {
			activity.toast.setText(data.msg);
			activity.toast.show();
		} else {
			activity.saveUser(data.userBean);
			Intent intent = new Intent();
			intent.putExtra("issuccess", true);
			activity.setResult(1201, intent);
			activity.finish();
		}
	}
}
