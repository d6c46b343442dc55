/*
 * Click listener that only sets PayActivity's isChargeIn flag to true; it never resets the flag.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

class ChargeInClickListener implements View.OnClickListener
{
	final PayActivity activity;

	ChargeInClickListener(PayActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.isChargeIn = true;
	}
}
