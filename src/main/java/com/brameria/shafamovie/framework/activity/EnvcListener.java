/*
 * Handles the reply with the user's voucher list. A null reply or a nonzero code shows a
 * network-error toast, and code 0 passes the reply to onReturnEnvcSuccess.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.TicketResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 我的电子券列表的返回
 */
class EnvcListener implements ResponseCallback<TicketResponse>
{
	final PayWaitOrderActivity activity;

	EnvcListener(PayWaitOrderActivity activity)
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
