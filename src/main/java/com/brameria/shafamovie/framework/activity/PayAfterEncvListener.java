/*
 * Handles the reply to paying an order with a voucher on PayWaitOrderActivity.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.InfoResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 用电子券支付订单的返回：msgStatus 3 为券已用上，isPay 为 0 时订单已付清，否则余额在线支付
 */
class PayAfterEncvListener implements ResponseCallback<InfoResponse>
{
	private final int isPay;
	final PayWaitOrderActivity activity;

	PayAfterEncvListener(PayWaitOrderActivity activity, int isPay)
	{
		this.activity = activity;
		this.isPay = isPay;
	}

	public void onComplete(InfoResponse infoResponse, String s)
	{
		// Closed before any check, so the dialog goes away on every outcome.
		activity.mDialog.dismiss();
		if (infoResponse == null || infoResponse.code != 0)
		{
			// A failed request cancels the order before the toast; code -1 gets its own message.
			activity.cancelOrder(false);
			ToastUtil.showToast(activity, infoResponse != null && infoResponse.code == -1 ? "请求失败resultcode=-1" : "请求失败!");
			return;
		}
		switch (infoResponse.infoBeans.getMsgStatus())
		{
		case 0:
			// Statuses 0 to 2 mean the voucher was not applied: the status text says why, and the
			// order's own price is shown again.
			activity.mTicketStatus.setText("电子券已过期");
			activity.showPrice("", activity.mOrderBean.getPrice());
			break;
		case 1:
			activity.mTicketStatus.setText("电子券已被使用");
			activity.showPrice("", activity.mOrderBean.getPrice());
			break;
		case 2:
			activity.mTicketStatus.setText("电子券不存在");
			activity.showPrice("", activity.mOrderBean.getPrice());
			break;
		case 3:
			// Status 3 with isPay 1 leaves a balance, so onPay starts online payment; with isPay
			// 0, handlePaySuccess runs. Any status above 3 changes nothing.
			if (isPay != 0)
			{
				activity.onPay();
			}
			else
			{
				activity.handlePaySuccess();
			}
			break;
		}
	}
}
