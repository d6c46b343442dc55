/*
 * Main-thread Handler that finishes payments for PayActivity. Message what 1 carries an Alipay
 * result string in obj and a verification flag in arg1; any outcome other than success sets
 * tradeReuslt to false and cancels the order. Message what 200 carries a UnionPay tn in obj: an
 * empty tn shows a network-error dialog, and any other tn starts payment, with a plugin-install
 * prompt when startPay returns 2 or -1.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/****************************************
 *    支付结果处理
 ****************************************/
class PayResultHandler extends Handler
{
	final PayActivity activity;

	PayResultHandler(PayActivity activity)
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
					// Takes the text between the braces. For "resultStatus={9000};memo={}" the
					// start is just past "resultStatus={" and the end is just before "};memo=",
					// which gives "9000". If "};memo=" is missing, the end index is -1, substring
					// throws, and the inner catch cancels the order.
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
							activity.tradeReuslt = false;
							activity.cancelOrder(true);
						}
					}
					else
					{
						activity.showToast("验签失败，交易未完成");
						activity.tradeReuslt = false;
						activity.cancelOrder(true);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					activity.tradeReuslt = false;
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
					builder.setNegativeButton("确定", new PayErrorDismissListener(this));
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
						builder.setNegativeButton("确定", new PayInstallListener(this));
						builder.setPositiveButton("取消", new PayCancelOrderListener(this));
						builder.create().show();
					}
				}
			}
			// Runs after either case and for any other what value; the outer catch only logs.
			super.handleMessage(msg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
