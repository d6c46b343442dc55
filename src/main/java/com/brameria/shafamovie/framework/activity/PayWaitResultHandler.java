/*
 * Main-thread Handler that does the same payment-result work for PayWaitOrderActivity as
 * PayResultHandler does for PayActivity. On the Alipay path (what 1), success needs arg1 equal to
 * 2 and status 9000; every other outcome, including a parse error, calls cancelOrder(true), but no
 * tradeReuslt flag is set. On the UnionPay path (what 200), an empty tn gives a network-error
 * dialog, and a startPay return of 2 or -1 offers the plugin install; declining only closes that
 * prompt.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/****************************************
 *    等待支付结果处理
 ****************************************/
class PayWaitResultHandler extends Handler
{
	final PayWaitOrderActivity activity;

	PayWaitResultHandler(PayWaitOrderActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		try
		{
			String result = (String) msg.obj;
			switch (msg.what)
			{
			case 1:
				activity.dismissProgressDialog();
				// 处理交易结果
				try
				{
					int statusIndex = result.indexOf("resultStatus=");
					// Same extraction as in PayResultHandler: "resultStatus={9000};memo={}" yields
					// "9000", and a missing "};memo=" makes substring throw into the inner catch.
					String resultStatus = result.substring("resultStatus={".length() + statusIndex, result.indexOf("};memo="));
					// 判断resultStatus 为"9000"则代表支付成功
					if (msg.arg1 == 2) // 验签通过
					{
						if (resultStatus.equals("9000"))
						{
							activity.handlePaySuccess();
						}
						else
						{
							// 判断resultStatus 为非"9000"则代表可能支付失败
							activity.showToast("对不起，交易未完成");
							activity.cancelOrder(true);
						}
					}
					else
					{
						// In this branch the order is cancelled before the toast is shown;
						// PayResultHandler does the reverse.
						activity.cancelOrder(true);
						activity.showToast("验签失败，交易未完成");
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					activity.cancelOrder(true);
				}

				break;
			case 200:
				activity.dismissProgressDialog();
				if (msg.obj == null || ((String) msg.obj).length() == 0)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("错误提示");
					builder.setMessage("网络连接失败,请重试!");
					builder.setNegativeButton("确定", new WaitNetErrorListener(this));
					builder.create().show();
				}
				else
				{
					String tn = (String) msg.obj;

					int ret = com.unionpay.UPPayAssistEx.startPay(activity, null, null, tn, activity.mMode);

					if (ret == 2 || ret == -1)
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle("提示");
						builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
						builder.setNegativeButton("确定", new WaitInstallListener(this));
						builder.setPositiveButton("取消", new WaitCancelDismissListener(this));
						builder.create().show();
					}
				}
			}

			super.handleMessage(msg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
