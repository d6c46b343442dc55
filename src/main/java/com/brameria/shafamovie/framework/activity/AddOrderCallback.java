/*
 * Handles the server's reply to an order-creation request from PayActivity. It first closes the
 * activity's dialog if there is one. A successful reply (code 0) goes on to the zero-payment
 * request or to callBackForEncv. Code -3 opens the force dialog, any other code shows the server's
 * msg as a toast, and a null reply shows a fixed failure toast.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.framework.bean.AddOrderResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

class AddOrderCallback implements ResponseCallback<AddOrderResponse>
{
	final PayActivity activity;

	AddOrderCallback(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onComplete(AddOrderResponse addOrderResponse, String s)
	{
		if (activity.mDialog != null)
		{
			activity.mDialog.dismiss();
		}
		if (addOrderResponse != null)
		{
			if (addOrderResponse.code == 0)
			{
				// A zero total skips payment through requestZeroPay. Otherwise orderFlag is 0 when
				// newPrice is 0, else 1.
				if (activity.sumPrice == 0)
				{
					activity.requestZeroPay(addOrderResponse);// 发送不用支付接口
				}
				else
				{
					int orderFlag = activity.newPrice == 0 ? 0 : 1;
					activity.callBackForEncv(addOrderResponse, orderFlag);
				}
			}
			else if (addOrderResponse.code == -3)
			{
				// Code -3 gets no toast; the only response is the dialog that createForceDialog
				// builds.
				activity.createForceDialog();
			}
			else
			{
				ToastUtil.showToast(activity, addOrderResponse.msg);
			}
		}
		else
		{
			ToastUtil.showToast(activity, "订单生成失败，请您稍后重试！");
		}
	}
}
