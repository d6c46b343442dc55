/*
 * Uses the main looper, so messages posted from a download thread are handled on the UI thread,
 * where toasts and the notification can be touched. Each end state (no SD card, failure,
 * completion) clears isUpdating and removes notification 0, which lets CheckUpdateClickListener
 * start a new check.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.brameria.shafamovie.R;

/**
 * 下载新版本的进度（FileDownloader 发来的消息）：通知栏显示进度，完成后安装
 */
class DownloadHandler extends Handler {
	final UserInfoFragment fragment;

	DownloadHandler(UserInfoFragment fragment) {
		super(Looper.getMainLooper());
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case UserInfoFragment.NO_SD_CARD:
			fragment.isUpdating = false;
			fragment.notificationManager.cancel(0);
			Toast.makeText(fragment.getActivity(), "没有SD卡，无法下载", Toast.LENGTH_SHORT).show();
			break;
		case UserInfoFragment.DOWNLOAD_FAILED:
			fragment.isUpdating = false;
			fragment.notificationManager.cancel(0);
			Toast.makeText(fragment.getActivity(), "新版本下载失败", Toast.LENGTH_SHORT).show();
			break;
		case UserInfoFragment.PROGRESS_UPDATE:
			// arg1 is a percentage against a maximum of 100: arg1 42 fills the bar to 42 and shows
			// "42%". Reusing id 0 redraws the same notification.
			fragment.notification.contentView.setProgressBar(R.id.update_progressbar, 100, msg.arg1, false);
			fragment.notification.contentView.setTextViewText(R.id.update_text, msg.arg1 + "%");
			fragment.notificationManager.notify(0, fragment.notification);
			break;
		case UserInfoFragment.PROGRESS_COMPLETE:
			fragment.isUpdating = false;
			fragment.notificationManager.cancel(0);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(fragment.downloadAppFile),
					"application/vnd.android.package-archive");
			// The installer is started with NEW_TASK, so it opens in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			fragment.getActivity().startActivity(intent);
			break;
		}
	}
}
