/*
 * Handles the voucher-charge reply on the pending-order page. mDialog closes before any check, so
 * it also goes away on failure. A null reply or a nonzero code shows a toast; otherwise
 * onReturnChargeSuccess gets the reply.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.TicketChargeResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 充入电子券的返回
 */
class ChargeListener implements ResponseCallback<TicketChargeResponse>
{
	final PayWaitOrderActivity activity;

	ChargeListener(PayWaitOrderActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(TicketChargeResponse ticketResponse, String s)
	{
		activity.mDialog.dismiss();
		if (ticketResponse == null || ticketResponse.code != 0)
		{
			ToastUtil.showToast(activity, "电子券充入有异常！！");
			return;
		}
		activity.onReturnChargeSuccess(ticketResponse);
	}
}
