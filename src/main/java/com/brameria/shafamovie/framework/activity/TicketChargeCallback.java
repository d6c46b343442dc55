/*
 * Handles the reply to charging an electronic ticket. It closes PayActivity's dialog, shows an
 * error toast for a null reply or a non-zero code, and otherwise passes the whole response to
 * onReturnChargeSuccess.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.TicketChargeResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

class TicketChargeCallback implements ResponseCallback<TicketChargeResponse>
{
	final PayActivity activity;

	TicketChargeCallback(PayActivity activity)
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
