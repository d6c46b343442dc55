/*
 * Checks an electronic ticket code for PayActivity against every item in mOrderAdapter and updates
 * the shown price, which is based on sumPrice. Only the first returned ticket is read, and one
 * whose use status is not "0" is dropped silently. An expired ticket, or a city mismatch with any
 * item, shows a status text and restores sumPrice with an empty code. Otherwise the ticket's face
 * value is taken off sumPrice, but not below zero.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.TicketBean;
import com.brameria.shafamovie.framework.bean.TicketResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.ToastUtil;

class TicketCheckCallback implements ResponseCallback<TicketResponse>
{
	private final String ticketCode;
	final PayActivity activity;

	TicketCheckCallback(PayActivity activity, String ticketCode)
	{
		this.activity = activity;
		this.ticketCode = ticketCode;
	}

	public void onComplete(TicketResponse ticketResponse, String s)
	{
		activity.mDialog.dismiss();
		if (ticketResponse == null || ticketResponse.code != 0 || ticketResponse.ticketBeans.size() <= 0)
		{
			if (ticketResponse != null && ticketResponse.ticketBeans.size() <= 0)
			{
				ToastUtil.showToast(activity, "请选择或输入正确的电子券号码，以享受您的影院时光");
				return;
			}
		}
		else
		{
			TicketBean ticketBean;
			ticketBean = (TicketBean) ticketResponse.ticketBeans.get(0);
			if (!ticketBean.getUseStatus().equals("0"))
			{
				return;
			}
			// The expiry check sits inside the loop, so when the adapter has no items, neither the
			// expiry nor the city check runs.
			for (int i = 0; i < activity.mOrderAdapter.getCount(); i++)
			{
				if (ticketBean.getOverTimeTag() == 1)
				{
					activity.mTicketStatus.setText("该票的已经过期，请更换");
					activity.showPrice("", activity.sumPrice);
					return;
				}
				else if (!ticketBean.getCityIdList().contains(activity.mOrderAdapter.getItem(i).getCityId()))
				{
					activity.mTicketStatus.setText("该票的适用城市不同，请更换");
					activity.showPrice("", activity.sumPrice);
					return;
				}
			}

			double price = ticketBean.getEpkPerval();
			// Example: with sumPrice 80 and a ticket worth 50 the shown price is 30; a ticket
			// worth 80 or more shows 0.
			if (price < activity.sumPrice)
			{
				activity.showPrice(ticketCode, CommonUtil.subtractNumbers(activity.sumPrice, price));
			}
			else
			{
				activity.showPrice(ticketCode, 0D);
			}

			activity.mTicketStatus.setText("该票可以使用，请享受您的影院时光");
			activity.mTicketNum.setText(ticketBean.getEvcnId());
		}
	}
}
