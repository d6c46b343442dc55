/*
 * Takes the version-check reply for UserInfoFragment. A failed request toasts a failure, code 0
 * with a download link opens the upgrade dialog, and any other reply shows the server's msg.
 */
package com.brameria.shafamovie.framework.activity;

import android.widget.Toast;

import com.brameria.shafamovie.framework.bean.UpdateResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.CommonUtil;

/**
 * 检查更新回调：服务器只在有比本应用新的版本时给出下载地址 loadUrl，此时提示升级
 */
class UpdateCompleteListener implements ResponseCallback<UpdateResponse> {
	final UserInfoFragment fragment;

	UpdateCompleteListener(UserInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(UpdateResponse data, String result) {
		// The fragment may have left its host (the main screen closed) before the reply.
		if (fragment.getActivity() == null) {
			return;
		}
		if (data == null) {
			Toast.makeText(fragment.getActivity(), "检查更新失败！", Toast.LENGTH_SHORT).show();
		} else if (data.code == 0 && CommonUtil.isNotBlank(data.loadUrl)) {
			fragment.appUpgradDialog(false, data.content, data.loadUrl);
		} else {
			// This covers code 0 without a loadUrl, meaning no newer version, as well as error
			// codes; both show msg.
			Toast.makeText(fragment.getActivity(), data.msg, Toast.LENGTH_SHORT).show();
		}
	}
}
