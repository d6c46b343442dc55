/*
 * Opens the card-entry panel in the movie selection fragment, but only while the user has fewer
 * than five cards.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brameria.shafamovie.util.ToastUtil;

/**
 * 显示添加卡号界面
 * 
 */
class AddCardClickListener implements OnClickListener {
	final MovieSelectFragment fragment;

	AddCardClickListener(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 最多只能添加5个卡号
		if (fragment.mUserBean.getSmartCardBeans() != null && fragment.mUserBean.getSmartCardBeans().size() >= 5) {
			ToastUtil.showToast(fragment.getActivity(), "您最多能绑定五个机顶盒卡号。");
			return;
		}
		fragment.card_add_ll.setVisibility(View.GONE);
		// A ViewStub can be inflated only once, so the inflated view is kept in stubInflate. Later
		// clicks only make it visible again.
		if (fragment.stubInflate == null) {
			fragment.stubInflate = fragment.mStub.inflate();
			// Its child views exist only after inflate, so initStubView must come after it.
			fragment.initStubView(fragment.getView());
		}
		fragment.stubInflate.setVisibility(View.VISIBLE);
	}
}
