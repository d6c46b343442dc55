/*
 * Closes mTipDialog without deleting anything; the fragment's selection stays as it was.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

/**
 * 删除确认对话框的“取消”：只关闭对话框
 */
class DialogCancelListener implements View.OnClickListener {
	final GwcFragment fragment;

	DialogCancelListener(GwcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mTipDialog.dismiss();
	}
}
