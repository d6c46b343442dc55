/*
 * Validates the account form and submits it. If the password panel is visible, it checks the
 * nickname, phone and passwords, sends any nickname change and a password change request. If the
 * panel is hidden, it saves a changed nickname or closes the screen.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.PhoneUtil;

/**
 * 密码修改提交事件监听
 * 
 */
class PwdSubmitListener implements OnClickListener {
	final ModifyPwdActivity activity;

	PwdSubmitListener(ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String nickNameStr = activity.usernameEdit.getText().toString().trim();
		// Panel visibility picks the mode: with the panel shown this is a password change,
		// otherwise a nickname-only edit.
		if (activity.pwdPanel.isShown()) {
			if (nickNameStr.equals("")) {
				activity.showToast("请输入昵称");
				return;
			}
			String telStr = activity.phoneEdit.getText().toString().trim();
			if (CommonUtil.isBlank(telStr)) {
				activity.showToast("请输入手机号码");
				return;
			}
			// Blank and badly formatted phone numbers get different messages, so the blank check
			// comes first.
			if (!PhoneUtil.isValidPhone(telStr)) {
				activity.showToast("手机号码格式不正确");
				return;
			}
			// The old password is not checked here; it is sent as entered, even when empty.
			String oldPwdStr = activity.oldPwdEdit.getText().toString().trim();

			// （6-16位,数字和字母组成）
			String newPwdStr = activity.newPwdEdit.getText().toString().trim();
			if (CommonUtil.isBlank(newPwdStr)) {
				activity.showToast("请输入新密码");
				return;
			}
			// The new password must pass isValidPassword: 6 to 16 characters with both digits and
			// letters, as the message says.
			if (!CommonUtil.isValidPassword(newPwdStr)) {
				activity.showToast("请输入6-16位密码,密码必须包含数字和字母");
				return;
			}

			String confirmPwdStr = activity.confirmPwdEdit.getText().toString().trim();
			// A blank confirmation fails here before the equality check. So do "abc123" against
			// "abc124".
			if (CommonUtil.isBlank(confirmPwdStr) || !confirmPwdStr.equals(newPwdStr)) {
				activity.showToast("两次输入密码不一致，请重新输入确认密码");
				return;
			}
			// 判断昵称是否更改
			if (activity.mUserBean.getUsername() == null || !(activity.mUserBean.getUsername().equals(nickNameStr))) {
				activity.requestNickname(false, nickNameStr);
			}
			// The dialog shown here is closed by PwdChangeCallback.
			activity.loadingDialog.show("密码修改中，请稍候...");
			RequestTask task = new RequestTask();
			task.execute(activity.requestMaker.getSetNewPwdRequest(telStr, oldPwdStr, newPwdStr));
			task.setCallback(new PwdChangeCallback(this));// 设置请求回调函数
		} else {
			if (nickNameStr.equals("")) {
				activity.showToast("请输入昵称");
				return;
			}
			// 昵称提交
			if (activity.mUserBean.getUsername() != null && activity.mUserBean.getUsername().equals(nickNameStr)) {
				if (activity.mUserBean.getUsername() != null
						|| (activity.mUserBean.getUsername().equals(nickNameStr) && !activity.pwdPanel.isShown())) {
					activity.finish();
				}
			} else {
				// A changed nickname is sent with true, the flag for closing the screen after
				// success.
				activity.requestNickname(true, nickNameStr);
			}
		}
	}

}
