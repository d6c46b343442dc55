/*
 * Handles the reply to an Alipay payment request. When a reply arrives without a msg, the raw
 * response string is turned into order info by getOrderInfo and passed to turnToAlipay; otherwise
 * a failure toast is shown.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.PayResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

class AlipayCallback implements ResponseCallback<PayResponse>
{
	final PayActivity activity;

	AlipayCallback(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(PayResponse result, String s)
	{
		activity.mDialog.dismiss();

		// A non-null msg counts as a failure even when result itself is present.
		if (result != null && result.msg == null)
		{
			String orderinfo = activity.getOrderInfo(s);
			activity.turnToAlipay(orderinfo);
		}
		else
		{
			activity.showToast("订单生成失败，请您稍后重试！");
		}
	}
}
