/*
 * Reports the result of paying a zero-price order back to PayWaitOrderActivity.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.MsgResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 零元订单支付的返回：code 0 为支付成功
 */
class ZeroPayListener implements ResponseCallback<MsgResponse>
{
	final PayWaitOrderActivity activity;

	ZeroPayListener(PayWaitOrderActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(MsgResponse msgResponse, String s)
	{
		// Any nonzero code counts as a failed payment.
		if (msgResponse.code == 0)
		{
			activity.handlePaySuccess();
		}
		else
		{
			activity.handlePayFail();
		}
	}
}
