/*
 * Handles the order-creation reply. It closes mDialog, and when a parsed reply carries no msg, it
 * turns the raw reply text s into order info and starts payment; otherwise it shows a failure
 * toast.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.PayResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 生成支付宝订单的返回：成功时以返回原文生成订单信息，交给支付宝
 */
class AlipayListener implements ResponseCallback<PayResponse>
{
	final PayWaitOrderActivity activity;

	AlipayListener(PayWaitOrderActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(PayResponse result, String s)
	{
		activity.mDialog.dismiss();
		if (result != null && result.msg == null)
		{
			activity.turnToAlipay(activity.getOrderInfo(s));
		}
		else
		{
			activity.showToast("订单生成失败，请您稍后重试！");
		}
	}
}
