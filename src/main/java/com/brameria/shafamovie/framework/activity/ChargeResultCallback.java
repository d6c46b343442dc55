/*
 * Handles the voucher-charge reply on the charge page. loadingDialog closes before any check, a
 * null reply or nonzero code shows a toast, and only code 0 reaches showChargeResult.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.TicketChargeResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 电子券充值回调
 */
class ChargeResultCallback implements ResponseCallback<TicketChargeResponse> {
	final ChargeTicketActivity activity;

	ChargeResultCallback(ChargeTicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TicketChargeResponse response, String result) {
		activity.loadingDialog.dismiss();
		if (response == null || response.code != 0) {
			ToastUtil.showToast(activity, "电子券充入有异常！！");
			return;
		}
		activity.showChargeResult(response);
	}
}
