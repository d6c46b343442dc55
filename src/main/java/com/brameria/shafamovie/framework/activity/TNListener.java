/*
 * Receives the UnionPay transaction number for PayWaitOrderActivity and passes it to mHandler as
 * message 200, with the number in obj, which starts the payment.
 */
package com.brameria.shafamovie.framework.activity;

import android.os.Message;

import com.brameria.shafamovie.framework.bean.UnionpayTNResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 银联流水号的返回：流水号交给 mHandler（what 200）启动银联支付
 */
class TNListener implements ResponseCallback<UnionpayTNResponse>
{
	final PayWaitOrderActivity activity;

	TNListener(PayWaitOrderActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(UnionpayTNResponse result, String msg)
	{
		activity.dismissProgressDialog();
		// A null result returns quietly once the dialog is gone, without a toast.
		if (result == null)
			return;
		if (CommonUtil.isNotBlank(result.tn))
		{
			Message message = activity.mHandler.obtainMessage();
			message.obj = result.tn;
			message.what = 200;
			activity.mHandler.sendMessage(message);
		}
		// The "fail" message is checked on its own, so the toast can appear even after a
		// transaction number was sent.
		if (msg != null && msg.equals("fail"))
		{
			ToastUtil.showToast(activity, "订单生成失败，请您稍后重试！");
		}
	}
}
