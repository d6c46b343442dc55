/*
 * Button listener for the UnionPay plugin prompt that PayResultHandler builds. It closes the
 * dialog, then cancels the order through the handler's activity with cancelOrder(true).
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class PayCancelOrderListener implements DialogInterface.OnClickListener
{
	final PayResultHandler handler;

	PayCancelOrderListener(PayResultHandler handler)
	{
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		handler.activity.cancelOrder(true);
	}
}
