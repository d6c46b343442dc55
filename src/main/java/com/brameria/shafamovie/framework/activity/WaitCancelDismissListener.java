/*
 * Cancel-button listener for PayWaitResultHandler's plugin-install prompt that only closes the
 * dialog; unlike PayCancelOrderListener, it does not cancel the order.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class WaitCancelDismissListener implements DialogInterface.OnClickListener
{
	final PayWaitResultHandler handler;

	WaitCancelDismissListener(PayWaitResultHandler handler)
	{
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
