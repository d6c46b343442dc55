/*
 * Checks an electronic ticket code for PayWaitOrderActivity against the order held in mOrderBean
 * and updates the shown price. Only the first returned ticket is used. A ticket whose use status
 * is not "0" is dropped silently. An expired ticket, or one whose city list lacks any order
 * movie's city, restores the full order price with an empty code. A usable ticket lowers the price
 * by its face value, but not below zero.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.OrderMovieBean;
import com.brameria.shafamovie.framework.bean.TicketBean;
import com.brameria.shafamovie.framework.bean.TicketResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.ToastUtil;

class PayWaitTicketCallback implements ResponseCallback<TicketResponse>
{
	private final String ticketCode;
	final PayWaitOrderActivity activity;

	PayWaitTicketCallback(PayWaitOrderActivity activity, String ticketCode)
	{
		this.activity = activity;
		this.ticketCode = ticketCode;
	}

	public void onComplete(TicketResponse ticketResponse, String s)
	{
		TicketBean ticketBean;
		activity.mDialog.dismiss();
		// A null reply, or a failed reply that still has tickets, falls through with no message;
		// only an empty ticket list shows a toast.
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
			ticketBean = (TicketBean) ticketResponse.ticketBeans.get(0);
			if (!ticketBean.getUseStatus().equals("0"))
			{
				return;
			}
			if (ticketBean.getOverTimeTag() == 1)
			{
				activity.mTicketStatus.setText("该票的已经过期，请更换");
				activity.showPrice("", activity.mOrderBean.getPrice());
				return;
			}
			for (int i = 0; i < activity.mOrderBean.getOrderMovieBeans().size(); i++)
			{
				if (!ticketBean.getCityIdList().contains(((OrderMovieBean) activity.mOrderBean.getOrderMovieBeans().get(i)).getCityid()))
				{
					activity.mTicketStatus.setText("该票的适用城市不同，请更换");
					activity.showPrice("", activity.mOrderBean.getPrice());
					return;
				}
			}

			double price = ticketBean.getEpkPerval();
			// Example: an order price of 60 and a ticket worth 40 show 20 through subtractNumbers;
			// a ticket worth 60 or more shows 0.
			if (price < activity.mOrderBean.getPrice())
			{
				activity.showPrice(ticketCode, CommonUtil.subtractNumbers(Double.valueOf(activity.mOrderBean.getPrice()), Double.valueOf(price)));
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
