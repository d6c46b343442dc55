/*
 * Handles the price and channel reply: it stores the returned movie bean on the fragment and shows
 * its price in the title.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.ChannelAndCasttimeResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 价格以及频道回调
 * 
 */
class ChannelCasttimeCallback implements ResponseCallback<ChannelAndCasttimeResponse> {
	final MovieSelectFragment fragment;

	ChannelCasttimeCallback(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(ChannelAndCasttimeResponse data, String requestId) {
		// A null reply shows a retry message. A non-null reply with a nonzero code or no movieBean
		// is dropped with no message.
		if (data != null) {
			if (data.code == 0 && data.movieBean != null) {
				fragment.mGwcMovieBean = data.movieBean;
				// The reply's bean gets the fragment's movie name, so later cart or payment steps
				// carry it.
				fragment.mGwcMovieBean.setMovie_name(fragment.name);
				// The price gets two decimals, so 25.5 shows as ￥25.50.
				fragment.mTitlePrice.setText("￥" + String.format("%.2f", fragment.mGwcMovieBean.getPrice()));
				return;
			}
		} else {
			fragment.toast.setText("数据请求失败，请重试");
			fragment.toast.show();
		}
	}

}
