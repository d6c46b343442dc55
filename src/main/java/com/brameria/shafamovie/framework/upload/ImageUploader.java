/*
 * Shows a progress dialog, runs one upload task and passes the parsed reply to the caller's
 * callback, all through one shared instance. Call getInstance before showDialog or upload, because
 * the dialog is built on the context it stores. The callback lives on the shared instance, so a
 * second upload replaces the callback that an earlier pending task will call.
 */
package com.brameria.shafamovie.framework.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;

import com.brameria.shafamovie.framework.network.ApiRequest;

public class ImageUploader {
	private static ImageUploader instance = null;
	private static Context context;

	private ProgressDialog progressDialog;

	public static synchronized ImageUploader getInstance(Context context) {
		// Each call replaces the stored context, even when the instance already exists.
		ImageUploader.context = context;
		if (instance == null) {
			instance = new ImageUploader();
		}
		return instance;
	}

	UploadCallback callback;

	public void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void upload(ApiRequest request, UploadFileParams uploadFile, UploadCallback callback) {
		this.callback = callback;
		new UploadTask(this, uploadFile, request).execute();
	}

	public void showDialog(String message) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		try {
			progressDialog.show();
		} catch (WindowManager.BadTokenException e) {
			// The failure is only printed, and the upload still runs without a dialog.
			e.printStackTrace();
		}
	}

}
