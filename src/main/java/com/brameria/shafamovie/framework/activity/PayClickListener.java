/*
 * Opens PayActivity with the whole cart list in its extras and isdirectpay set to false.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 购物车结算：把购物车的影片交给支付页，支付页只取选中的影片
 */
class PayClickListener implements View.OnClickListener {
	final GwcFragment fragment;

	PayClickListener(GwcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), PayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isdirectpay", false);
		// putParcelableArrayList needs an ArrayList of Parcelable items, so mGwcMovieBeans must
		// stay such a list; it travels under the key gwcbeans.
		bundle.putParcelableArrayList("gwcbeans", fragment.mGwcMovieBeans);
		intent.putExtras(bundle);
		fragment.getActivity().startActivity(intent);
	}
}
