/*
 * Handles the server's reply about a payment result: code 0 goes to PayActivity.handlePaySuccess,
 * and any other code goes to handlePayFail.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.MsgResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

class PayResultCallback implements ResponseCallback<MsgResponse>
{
	final PayActivity activity;

	PayResultCallback(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(MsgResponse msgResponse, String s)
	{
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
