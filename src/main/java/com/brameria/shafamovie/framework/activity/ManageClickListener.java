/*
 * Handles the result page's button that leads back to card management; it brings back the existing
 * screen with CLEAR_TOP instead of stacking a new copy.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.View;

class ManageClickListener implements View.OnClickListener
{
	final SuccessOrFalseActivity activity;

	ManageClickListener(SuccessOrFalseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 返回机顶盒管理：回到（栈中已有的）机顶盒管理页，其上的添加页一并关闭，并关闭结果页
	 */
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, CardManagerActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		activity.finish();
	}
}
