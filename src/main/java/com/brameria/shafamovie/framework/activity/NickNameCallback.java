package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.SetNewNcikResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 修改昵称回调
 * 
 */
class NickNameCallback implements ResponseCallback<SetNewNcikResponse> {
	final ModifyPwdActivity activity;
	/**
	 * True when a nickname-only submit should close the screen after success.
	 */
	private final boolean autoFinish;

	NickNameCallback(ModifyPwdActivity activity, boolean autoFinish) {
		this.activity = activity;
		this.autoFinish = autoFinish;
	}

	@Override
	public void onComplete(SetNewNcikResponse data, String requestId) {
		// A null response is ignored with no message; a failure shows the server's msg; otherwise
		// the new nickname goes to the user bean and shared preferences.
		if (data != null && data.code != 0) {
			activity.showToast(data.msg);
		} else if (data != null) {
			activity.mUserBean.setUsername(data.nickName);
			activity.mSharedPrefHelper.saveUserBean(activity.mUserBean);
			activity.showToast("修改昵称成功");
			activity.softApplication.setUserInfoChanged(true);
			if (autoFinish) {
				activity.finish();
			}
		}
	}

}
