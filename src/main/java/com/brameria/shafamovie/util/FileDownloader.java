/*
 * Downloads a URL into a file on external storage and reports progress to a Handler through
 * UserInfoFragment codes. NO_SD_CARD is sent when storage is not mounted, PROGRESS_UPDATE with a
 * percentage at most every 500 ms, and PROGRESS_COMPLETE at the end. DOWNLOAD_FAILED follows
 * deleting the partial file after any exception. The download blocks the calling thread, and its
 * status fields are static and shared across calls.
 */
package com.brameria.shafamovie.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.brameria.shafamovie.framework.activity.UserInfoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载工具类
 */

public class FileDownloader {

	private static boolean finished = false;
	private static boolean downloading;
	private static int progress;

	public static void downloadFile(Handler handler, String apkUrl, File saveFile) {
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		// 判断SD卡是否存在，并且是否具有读写权限
		if (!Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			downloading = false;
			handler.sendEmptyMessage(UserInfoFragment.NO_SD_CARD);
		} else {
			try {
				// 删除原文件
				if (saveFile.exists()) {
					// A file left from an earlier run is removed before the new download starts.
					saveFile.delete();
				}
				// 创建目录
				File parentDir = saveFile.getParentFile();
				if (!parentDir.exists()) {
					parentDir.mkdirs();
				}
				// 打开连接
				URL url = new URL(apkUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				inputStream = conn.getInputStream();
				// Held as a double so the division below is floating point; it is -1 when the
				// server sends no length.
				double count = conn.getContentLength();
				// 开始下载
				fileOutputStream = new FileOutputStream(saveFile);
				double downloaded = 0;
				byte buffer[] = new byte[1024];
				int readSize = 0;
				long lastQueryDownloadedTime = System.currentTimeMillis();
				long currentTime;
				while ((readSize = inputStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, readSize);
					downloaded += readSize;
					// For example, 512000 of 1024000 bytes gives (0.5 * 100) = 50.
					progress = (int) ((downloaded / count) * 100);
					currentTime = System.currentTimeMillis();
					// With no content length (-1) there is no progress to tell.
					if (count > 0 && currentTime - lastQueryDownloadedTime > 500) {
						Message msg = new Message();
						msg.what = UserInfoFragment.PROGRESS_UPDATE;
						msg.arg1 = progress;
						handler.sendMessage(msg);
						lastQueryDownloadedTime = System.currentTimeMillis();
					}
				}
				// 下载完毕
				handler.sendEmptyMessage(UserInfoFragment.PROGRESS_COMPLETE);
				finished = true;
				fileOutputStream.flush();
			} catch (Exception e) {
				e.printStackTrace();
				downloading = false;
				// 下载失败：删除不完整的文件
				saveFile.delete();
				handler.sendEmptyMessage(UserInfoFragment.DOWNLOAD_FAILED);
			} finally {
				// Runs on every path, so the flag always ends false.
				downloading = false;
				try {
					if (inputStream != null) {
						inputStream.close();
					}
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
