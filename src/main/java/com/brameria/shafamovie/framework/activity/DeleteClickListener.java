/*
 * Opens the delete confirmation only when mSelectNum is above zero; with nothing selected, the
 * click does nothing.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

/**
 * 购物车删除按钮：有选中的影片时弹出确认对话框
 */
class DeleteClickListener implements View.OnClickListener {
	final GwcFragment fragment;

	DeleteClickListener(GwcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.mSelectNum > 0) {
			fragment.createForceDialog();
		}
	}
}
