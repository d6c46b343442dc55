/*
 * Adds the chosen movie, with its card and image details, to the local cart database, then updates
 * the cart count and resets the fragment's choices.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brameria.shafamovie.application.SoftApplication;

/**
 * 将影片加入购物车的按钮监听器
 * 
 */
class AddToCartListener implements OnClickListener {
	final MovieSelectFragment fragment;

	AddToCartListener(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// checkInfo must pass first; otherwise nothing is saved.
		if (!fragment.checkInfo()) {
			return;
		}
		// mGwcMovieBean is filled in by the channel and price reply. Until that reply arrives, the
		// click does nothing.
		if (fragment.mGwcMovieBean != null) {
			fragment.mGwcMovieBean.setCancel(1);
			fragment.mGwcMovieBean.setImgUrl(fragment.imageUrl);
			fragment.mGwcMovieBean.setCardDes(fragment.cardDes);
			fragment.mGwcMovieBean.setCardId(fragment.cardId);
			// 插入数据库
			fragment.mDataBaseHelper.insertGwcMovie(fragment.mGwcMovieBean);
			// The app-wide flag marks the cart as changed, and the host activity's counter is
			// refreshed right away.
			SoftApplication.instance.setCartChanged(true);
			((MoviedesActivity) fragment.getActivity()).refreshCartCount();
			fragment.toast.setText("已经加入购物车");
			fragment.toast.show();
			// The choices are cleared only after the row has been saved.
			fragment.clearAllData();
		}
	}
}
