/*
 * Handles the button that submits a new card number by passing the click straight to
 * MovieSelectFragment.onAddCard.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 添加卡号点击事件监听器
 * 
 */
class AddCardButtonListener implements OnClickListener {
	final MovieSelectFragment fragment;

	AddCardButtonListener(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Any request or checks belong to onAddCard on the fragment.
	 */
	@Override
	public void onClick(View v) {
		fragment.onAddCard();
	}
}
