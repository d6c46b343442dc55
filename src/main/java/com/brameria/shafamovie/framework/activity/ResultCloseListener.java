/*
 * Finishes SuccessOrFalseActivity when the view this listener is set on is tapped, closing the
 * result screen.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

class ResultCloseListener implements View.OnClickListener
{
	final SuccessOrFalseActivity activity;

	ResultCloseListener(SuccessOrFalseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 关闭结果页
	 */
	public void onClick(View v)
	{
		activity.finish();
	}
}
