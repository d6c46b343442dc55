/*
 * Button listener for PayWaitResultHandler's network-error dialog that only closes the dialog,
 * with no retry and no change to the order.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class WaitNetErrorListener implements DialogInterface.OnClickListener
{
	final PayWaitResultHandler handler;

	WaitNetErrorListener(PayWaitResultHandler handler)
	{
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
