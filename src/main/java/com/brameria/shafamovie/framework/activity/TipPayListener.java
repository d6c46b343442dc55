/*
 * Click listener that closes PayActivity's mTipDialog before calling onPay(true), so the tip is
 * gone when the payment step starts.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

class TipPayListener implements View.OnClickListener
{
	final PayActivity activity;

	TipPayListener(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.mTipDialog.dismiss();
		activity.onPay(true);
	}
}
