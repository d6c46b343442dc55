/*
 * Starts an update check on click unless a download is running. The request carries
 * SoftApplication's installed version code, and the reply goes to mUpdateCompleteListener.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.network.RequestTask;

/**
 * 检查更新：以本应用的版本号请求最新版本
 */
class CheckUpdateClickListener implements OnClickListener {
	final UserInfoFragment fragment;

	CheckUpdateClickListener(UserInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// DownloadHandler clears isUpdating only when the download ends, fails or finds no SD
		// card.
		if (fragment.isUpdating) {
			Toast.makeText(fragment.getActivity(), "正在下载新版本", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestTask requestTask = new RequestTask();
		requestTask.execute(fragment.mRequestMaker.getUpdateRequest(SoftApplication.instance.getVersionCode()));
		requestTask.setCallback(fragment.mUpdateCompleteListener);
	}
}
