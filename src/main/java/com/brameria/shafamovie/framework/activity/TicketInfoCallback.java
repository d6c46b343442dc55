/*
 * Handles the ticket status check made while paying an order in PayActivity. Any failed reply
 * cancels the order with cancelOrder(false) and shows a toast, which includes the code when it is
 * -1. On success the msg status of infoBeans decides the outcome: 0, 1 and 2 report the ticket as
 * expired, used or missing and restore sumPrice with no code. Status 3 lets the order continue,
 * through setOrder when orderFlag is non-zero or directly to handlePaySuccess when it is 0.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.AddOrderResponse;
import com.brameria.shafamovie.framework.bean.InfoResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

class TicketInfoCallback implements ResponseCallback<InfoResponse>
{
	private final int orderFlag;
	private final AddOrderResponse addOrderResponse;
	final PayActivity activity;

	TicketInfoCallback(PayActivity activity, int orderFlag, AddOrderResponse addOrderResponse)
	{
		this.activity = activity;
		this.orderFlag = orderFlag;
		this.addOrderResponse = addOrderResponse;
	}

	public void onComplete(InfoResponse infoResponse, String s)
	{
		activity.mDialog.dismiss();
		if (infoResponse == null || infoResponse.code != 0)
		{
			if (infoResponse != null && infoResponse.code == -1)
			{
				activity.cancelOrder(false);
				ToastUtil.showToast(activity, "请求失败resultcode=" + infoResponse.code);
			}
			else
			{
				activity.cancelOrder(false);
				ToastUtil.showToast(activity, "请求失败!");
			}
			return;
		}
		else
		{
			if (infoResponse.infoBeans.getMsgStatus() == 0)
			{
				activity.mTicketStatus.setText("电子券已过期");
				activity.showPrice("", activity.sumPrice);
				return;
			}
			if (infoResponse.infoBeans.getMsgStatus() == 1)
			{
				activity.mTicketStatus.setText("电子券已被使用");
				activity.showPrice("", activity.sumPrice);
				return;
			}
			if (infoResponse.infoBeans.getMsgStatus() == 2)
			{
				activity.mTicketStatus.setText("电子券不存在");
				activity.showPrice("", activity.sumPrice);
				return;
			}
			// Any msg status other than 0 to 3 leaves the screen and the order unchanged.
			if (infoResponse.infoBeans.getMsgStatus() == 3)
			{
				if (orderFlag != 0)
				{
					activity.setOrder(addOrderResponse);
				}
				else
				{
					activity.handlePaySuccess();
				}
			}
		}
	}
}
