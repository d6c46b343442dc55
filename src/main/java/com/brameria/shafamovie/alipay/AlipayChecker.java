/*
 * Reports whether the wallet app is installed by asking the activity's PackageManager for that
 * package; a NameNotFoundException means it is absent.
 */
package com.brameria.shafamovie.alipay;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 检查支付宝客户端是否已安装
 */
public class AlipayChecker {

	/** 支付宝钱包的包名 */
	private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

	private Activity activity;

	public AlipayChecker(Activity activity) {
		this.activity = activity;
	}

	public boolean isAvailable() {
		try {
			// Flags 0 ask for no extra details, because only whether the lookup throws matters.
			activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
