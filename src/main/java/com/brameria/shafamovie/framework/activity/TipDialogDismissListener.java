/*
 * When a dialog is dismissed, also dismisses PayWaitOrderActivity's mTipDialog if that dialog is
 * still on screen.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

/**
 * 支付确认框关闭时，若仍在显示则关掉
 */
class TipDialogDismissListener implements DialogInterface.OnDismissListener
{
	final PayWaitOrderActivity activity;

	TipDialogDismissListener(PayWaitOrderActivity activity)
	{
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog)
	{
		if (activity.mTipDialog.isShowing())
		{
			activity.mTipDialog.dismiss();
		}
	}
}
