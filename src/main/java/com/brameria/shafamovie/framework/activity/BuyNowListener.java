/*
 * Starts payment at once for the chosen movie. It skips the cart and sends a single-item list to
 * PayActivity.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 即刻购买点击事件监听器
 */
class BuyNowListener implements OnClickListener {
	final MovieSelectFragment fragment;

	BuyNowListener(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Same checks as adding to cart: checkInfo must pass and the price reply must already have
		// set mGwcMovieBean.
		if (!fragment.checkInfo()) {
			return;
		}
		if (fragment.mGwcMovieBean != null) {
			fragment.mGwcMovieBean.setCancel(1);
			fragment.mGwcMovieBean.setCardDes(fragment.cardDes);
			fragment.mGwcMovieBean.setCardId(fragment.cardId);
			fragment.mGwcMovieBean.setImgUrl(fragment.imageUrl);
			// 一次只能购买一部影片，清除另一部影片
			fragment.mGwcMovieBeans.clear();
			fragment.mGwcMovieBeans.add(fragment.mGwcMovieBean);
			// 即刻支付
			Intent intent = new Intent(fragment.getActivity(), PayActivity.class);
			Bundle bundle = new Bundle();
			// isdirectpay=true marks this as a direct purchase. gwcbeans carries the one-item
			// list.
			bundle.putBoolean("isdirectpay", true);
			bundle.putParcelableArrayList("gwcbeans", fragment.mGwcMovieBeans);
			intent.putExtras(bundle);
			fragment.getActivity().startActivity(intent);
			// The fragment's choices are reset once the payment screen has been started.
			fragment.clearAllData();
		}

	}

}
