/*
 * Handles the reply to a ticket request from PayActivity without closing any dialog. A null reply
 * or a non-zero code shows a network-error toast; otherwise the response goes to
 * onReturnEnvcSuccess.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.TicketResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

class TicketEnvcCallback implements ResponseCallback<TicketResponse>
{
	final PayActivity activity;

	TicketEnvcCallback(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(TicketResponse ticketResponse, String s)
	{
		if (ticketResponse == null || ticketResponse.code != 0)
		{
			ToastUtil.showToast(activity, "网络状态异常！！");
		}
		else
		{
			activity.onReturnEnvcSuccess(ticketResponse);
		}
	}
}
