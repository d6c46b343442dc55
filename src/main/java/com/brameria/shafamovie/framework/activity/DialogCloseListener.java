/*
 * Dismisses mTipDialog, the same effect as the cancel button, so no film is deleted.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

/**
 * 删除确认对话框的关闭按钮
 */
class DialogCloseListener implements View.OnClickListener {
	final GwcFragment fragment;

	DialogCloseListener(GwcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mTipDialog.dismiss();
	}
}
