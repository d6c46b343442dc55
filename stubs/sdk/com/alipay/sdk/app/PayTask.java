// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), a billing service that no
// registry serves. It answers every payment as not paid (6001, cancelled by the user); only a
// test's own call to setPaid(true) makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static boolean paid;

	public PayTask(Activity activity) {
	}

	/** For tests only: the answer of the following payments. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/**
	 * Returns at once, showing nothing; Alipay's call blocks until the user finishes.
	 */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户取消};result={" + orderInfo + "&success=\"false\"}";
	}
}
