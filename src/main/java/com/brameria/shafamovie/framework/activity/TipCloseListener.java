/*
 * Click listener that only closes PayActivity's mTipDialog; unlike TipPayListener, it starts no
 * payment.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

class TipCloseListener implements View.OnClickListener
{
	final PayActivity activity;

	TipCloseListener(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.mTipDialog.dismiss();
	}
}
