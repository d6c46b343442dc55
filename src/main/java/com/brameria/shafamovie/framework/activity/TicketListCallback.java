/*
 * Hands the electronic voucher list to CheckTicketActivity, and always dismisses the wait dialog
 * first.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.TicketResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 我的电子券列表回调
 */
class TicketListCallback implements ResponseCallback<TicketResponse> {
	final CheckTicketActivity activity;

	TicketListCallback(CheckTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TicketResponse response, String result) {
		activity.mDialog.dismiss();
		// Null means no usable reply. Any non-null response goes to onReturnEnvcSuccess, whatever
		// its code.
		if (response == null) {
			ToastUtil.showToast(activity, "网络状态异常！！");
			return;
		}
		activity.onReturnEnvcSuccess(response);
	}
}
