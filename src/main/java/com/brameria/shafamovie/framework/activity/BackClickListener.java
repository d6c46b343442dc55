/*
 * Closes the result page on click, so the page beneath it in the back stack shows again.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final SuccessOrFalseActivity activity;

	BackClickListener(SuccessOrFalseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 返回：关闭结果页，回到打开它的页面
	 */
	public void onClick(View v)
	{
		activity.finish();
	}
}
