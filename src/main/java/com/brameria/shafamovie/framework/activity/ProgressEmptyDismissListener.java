/*
 * Dismiss listener tied to a PayActivity whose onDismiss is empty, so closing its dialog runs
 * nothing beyond the dismissal itself.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class ProgressEmptyDismissListener implements DialogInterface.OnDismissListener
{
	final PayActivity activity;

	ProgressEmptyDismissListener(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog)
	{}
}
