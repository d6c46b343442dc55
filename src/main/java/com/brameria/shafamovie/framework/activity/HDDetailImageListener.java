/*
 * Links an image load on the HDDetail screen to that screen's progress dialog. The dialog opens
 * with a loading message when the load starts. It is dismissed when the load completes, fails or
 * is cancelled. A failure or a cancellation also shows a toast, but a successful load does not.
 */
package com.brameria.shafamovie.framework.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.brameria.shafamovie.util.ToastUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class HDDetailImageListener implements ImageLoadingListener {

	final HDDetail detail;
	HDDetailImageListener(HDDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		ToastUtil.showToast(detail, "取消图片加载");
		detail.progressDialog.dismiss();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		detail.progressDialog.dismiss();
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		ToastUtil.showToast(detail,"图片加载失败!");
		detail.progressDialog.dismiss();
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		detail.progressDialog.show("图片加载中...");
		
	}
}
