/*
 * Click listener that only closes PayActivity's mTipDialog and starts no payment.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

class TipDismissListener implements View.OnClickListener
{
	final PayActivity activity;

	TipDismissListener(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.mTipDialog.dismiss();
	}
}
