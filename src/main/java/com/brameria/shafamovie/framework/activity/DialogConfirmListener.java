/*
 * Closes mTipDialog first, then calls deleteSelected, so the dialog is gone before the list
 * changes.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

/**
 * 删除确认对话框的“确定”：关闭对话框并删除选中的影片
 */
class DialogConfirmListener implements View.OnClickListener {
	final GwcFragment fragment;

	DialogConfirmListener(GwcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mTipDialog.dismiss();
		fragment.deleteSelected();
	}
}
