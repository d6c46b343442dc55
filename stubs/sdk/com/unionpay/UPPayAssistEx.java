// Stand-in for the UnionPay payment plug-in SDK (com.unionpay.UPPayAssistEx), a billing service
// that no registry serves. startPay opens UPPayPluginActivity, which answers through the
// "pay_result" extra: "cancel" (not paid), unless a test's own call to setPaid(true) makes it
// answer "success".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

	static boolean paid;

	/** For tests only: the answer of the following payments. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Starts the plug-in for the trade number tn; the result comes to onActivityResult. */
	public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
		Intent intent = new Intent(context, UPPayPluginActivity.class);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		((Activity) context).startActivityForResult(intent, 10);
		// Always 0, as if the plug-in were ready; the real call answers otherwise when it is
		// missing or outdated.
		return 0;
	}

	/** The plug-in is part of the stand-in, so there is nothing to install. */
	public static boolean installUPPayPlugin(Context context) {
		return false;
	}
}
