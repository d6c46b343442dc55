/*
 * Handles the reply to a UnionPay tn request. It closes PayActivity's progress dialog and, when
 * the reply holds a non-blank tn, posts that tn to the activity's mHandler as message what 200 to
 * start the UnionPay flow. A null reply ends silently.
 */
package com.brameria.shafamovie.framework.activity;

import android.os.Message;

import com.brameria.shafamovie.framework.bean.UnionpayTNResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.ToastUtil;

class UnionpayTnCallback implements ResponseCallback<UnionpayTNResponse>
{
	final PayActivity activity;

	UnionpayTnCallback(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(UnionpayTNResponse result, String msg)
	{
		activity.dismissProgressDialog();
		if (result == null)
			return;
		if (CommonUtil.isNotBlank(result.tn))
		{
			Message message = activity.mHandler.obtainMessage();
			message.obj = result.tn;
			message.what = 200;
			activity.mHandler.sendMessage(message);
		}
		// This check is separate from the tn check, so a reply with a tn and a msg of "fail" both
		// posts the message and shows the toast.
		if (msg != null && msg.equals("fail"))
		{
			ToastUtil.showToast(activity, "订单生成失败，请您稍后重试！");
		}
	}
}
