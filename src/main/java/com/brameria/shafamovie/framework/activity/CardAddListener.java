/*
 * Opens AddCardActivity on click; it is started from CardManagerActivity, which stays beneath it
 * in the back stack.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 打开添加机顶盒界面
 */
class CardAddListener implements OnClickListener {
	final CardManagerActivity activity;

	CardAddListener(CardManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AddCardActivity.class));
	}
}
