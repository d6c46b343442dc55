/*
 * Button listener for PayResultHandler's network-error dialog that only closes the dialog and
 * leaves the order as it is.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class PayErrorDismissListener implements DialogInterface.OnClickListener
{
	final PayResultHandler handler;

	PayErrorDismissListener(PayResultHandler handler)
	{
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
