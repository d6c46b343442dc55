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
	 * 返回机顶盒管理：打开机顶盒管理页并关闭结果页
	 */
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, CardManagerActivity.class));
		activity.finish();
	}
}
