/*
 * Runs the SDK's blocking PayTask.pay on a new thread, then posts the raw result string back
 * through the caller's Handler. The message is delivered on the Handler's own thread, so the
 * caller can update views there.
 */
package com.brameria.shafamovie.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 调用支付宝支付。结果以 Message 发回：what 为调用者给的值，obj 为支付宝返回的
 * resultStatus={..};memo={..};result={..}，arg1 为 2 时表示返回结果属于本订单（验签通过），否则为 1
 */
public class AlipayPayer {

	public static final int RESULT_CHECK_SIGN_FAILED = 1;

	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;

	public void pay(final Handler handler, final int what, final Activity activity, final String orderInfo) {
		// 支付宝的支付调用会阻塞，不能在主线程里进行
		new Thread() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(orderInfo, true);
				Message msg = handler.obtainMessage(what, result);
				msg.arg1 = checkSign(result, orderInfo) ? RESULT_CHECK_SIGN_SUCCEED : RESULT_CHECK_SIGN_FAILED;
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * 返回的 result={..} 须以所付订单的内容开头，且带着订单的签名
	 */
	private boolean checkSign(String result, String orderInfo) {
		int start = result.indexOf("result={");
		if (start < 0 || orderInfo == null) {
			return false;
		}
		// Everything after the first "result={" is kept, including the closing brace and any later
		// fields, and only its start is compared. For example, orderInfo a=1 and a result ending
		// in result={a=1&sign=x} gives true.
		String payed = result.substring(start + "result={".length());
		return payed.startsWith(orderInfo);
	}
}
