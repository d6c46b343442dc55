package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 隐藏绑定卡号界面，显示绑定卡号的按钮
 * 
 */
class HideAddCardListener implements OnClickListener {
	final MovieSelectFragment fragment;

	HideAddCardListener(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Requires AddCardClickListener to have inflated the stub first; stubInflate is null
		// before that.
		fragment.card_add_ll.setVisibility(View.VISIBLE);
		fragment.stubInflate.setVisibility(View.GONE);
	}
}
