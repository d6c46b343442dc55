/*
 * Starts the app download once the upgrade is confirmed: it marks the fragment as updating, picks
 * the target file in the APK directory and downloads on a new background thread.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

import com.brameria.shafamovie.util.FileDownloader;
import com.brameria.shafamovie.util.StoragePaths;

import java.io.File;

/**
 * 确认升级：在通知栏显示进度，后台下载新版本
 */
class UpgradeConfirmListener implements DialogInterface.OnClickListener {
	final UserInfoFragment fragment;
	private final String downurl;

	UpgradeConfirmListener(UserInfoFragment fragment, String downurl) {
		this.fragment = fragment;
		this.downurl = downurl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.isUpdating = true;
		// The file name is the URL text after the last slash; for example ".../app_2.apk" gives
		// "app_2.apk", and a URL with no slash keeps its whole text.
		fragment.downloadAppFile = new File(StoragePaths.getApkDir(), downurl.substring(downurl.lastIndexOf("/") + 1));
		fragment.showDownLoadNotice();
		new Thread(new Runnable() {
			@Override
			public void run() {
				FileDownloader.downloadFile(fragment.handler, downurl, fragment.downloadAppFile);
			}
		}).start();
	}
}
