/*
 * Button listener for PayResultHandler's UnionPay prompt. It starts the plugin install through
 * UPPayAssistEx on the handler's activity, then closes the dialog.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class PayInstallListener implements DialogInterface.OnClickListener
{
	final PayResultHandler handler;

	PayInstallListener(PayResultHandler handler)
	{
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		com.unionpay.UPPayAssistEx.installUPPayPlugin(handler.activity);
		dialog.dismiss();
	}
}
