/*
 * Handles the server's reply to saving a card number and updates the fragment's card list, saved
 * user data and views.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

import com.brameria.shafamovie.framework.bean.AddCardResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 保存卡号回调
 * 
 */
class AddCardCallback implements ResponseCallback<AddCardResponse> {
	final MovieSelectFragment fragment;

	AddCardCallback(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The loading dialog is closed first, so it goes away whatever the outcome. A null response
	 * closes it and does nothing else.
	 */
	@Override
	public void onComplete(AddCardResponse data, String requestId) {
		fragment.mDialog.dismiss();
		if (data != null) {
			if (data.code == 0) {
				// The card list is cleared and refilled in place from the server's list, so any
				// code holding this list sees the new contents.
				fragment.mUserBean.getSmartCardBeans().clear();
				fragment.mUserBean.getSmartCardBeans().addAll(data.smartCardBeans);
				// The change is saved before the view is rebuilt, so the stored user and the
				// screen stay in step.
				fragment.mSharedPrefHelper.saveUserBean(fragment.mUserBean);
				fragment.mStub.setVisibility(View.GONE);
				fragment.initCardView();
			} else {
				fragment.toast.setText(data.msg);
				fragment.toast.show();
			}
		}
	}

}
