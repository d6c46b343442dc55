/*
 * Runs one upload off the main thread. onPreExecute shows the uploader's dialog, and
 * doInBackground posts the file and returns the raw reply. onPostExecute then closes the dialog
 * and parses the reply with the request's parser, which must be an UploadResponseParser or the
 * cast fails.
 */
package com.brameria.shafamovie.framework.upload;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.brameria.shafamovie.framework.network.ApiRequest;

class UploadTask extends AsyncTask<String, Integer, String> {

	final ImageUploader uploader;
	private UploadFileParams uploadFile;
	private ApiRequest request;

	/**
	 * 自定义的构造函数
	 */
	public UploadTask(ImageUploader uploader, UploadFileParams uploadFile, ApiRequest request) {
		this.uploader = uploader;
		this.uploadFile = uploadFile;
		this.request = request;
	}

	/**
	 * 执行上传操作
	 */
	@Override
	protected String doInBackground(String... params) {
		return UploadClient.post(request, uploadFile);
	}

	/**
	 * 处理结果
	 */
	protected void handleResult(String result) {
		super.onPostExecute(result);
		uploader.dismissDialog();
		// Without a callback, the result is dropped once the dialog closes.
		if (uploader.callback != null) {
			if (!TextUtils.isEmpty(result)) {
				UploadResponse response = ((UploadResponseParser) request
						.getParser()).parseResponse(result);
			
				// Only a code of 0 counts as success. An empty reply, or any other code, goes to
				// onFailure.
				if (response != null && response.code == 0) {
					uploader.callback.onSuccess(response);
				} else {
					uploader.callback.onFailure();
				}
			} else {
				uploader.callback.onFailure();
			}
		}

	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		uploader.showDialog("正在上传图片，请稍候...");
	}

}
