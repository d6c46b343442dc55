/*
 * Confirm-button listener for PayWaitResultHandler's install prompt. It starts the UnionPay plugin
 * install through UPPayAssistEx on the handler's activity, then closes the dialog.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class WaitInstallListener implements DialogInterface.OnClickListener
{
	final PayWaitResultHandler handler;

	WaitInstallListener(PayWaitResultHandler handler)
	{
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		com.unionpay.UPPayAssistEx.installUPPayPlugin(handler.activity);
		dialog.dismiss();
	}
}
