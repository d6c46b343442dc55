/*
 * Handles the avatar upload result. On success, the returned image path goes into mUserBean and
 * the bean is saved through mSharedPrefHelper before the toast. On failure, only a toast shows and
 * the stored user stays unchanged.
 */
package com.brameria.shafamovie.framework.activity;

import android.widget.Toast;

import com.brameria.shafamovie.framework.upload.UploadCallback;
import com.brameria.shafamovie.framework.upload.UploadResponse;

/**
 * 头像上传回调：成功时保存新头像地址
 */
class ImageUploadListener implements UploadCallback {
	final UserInfoFragment fragment;

	ImageUploadListener(UserInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(UploadResponse response) {
		fragment.mUserBean.setImageUrl(response.imagePath);
		fragment.mSharedPrefHelper.saveUserBean(fragment.mUserBean);
		Toast.makeText(fragment.getActivity(), "头像上传成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure() {
		Toast.makeText(fragment.getActivity(), "头像上传失败！", Toast.LENGTH_SHORT).show();
	}
}
