/*
 * Dismiss listener tied to a PayActivity whose onDismiss is empty, so closing the dialog it is set
 * on triggers nothing further.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class EmptyDismissListener implements DialogInterface.OnDismissListener
{
	final PayActivity activity;

	EmptyDismissListener(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog)
	{}
}
