/*
 * Reads connectivity state and device identifiers from system services, falling back instead of
 * failing where possible.
 */
package com.brameria.shafamovie.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 网络与设备信息
 */
public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No ConnectivityManager or no active network counts as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String getImei(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = manager.getDeviceId();
			// A null id or any exception, such as a missing phone-state permission, yields an
			// empty string, never null.
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getMacAddress(Context context) {
		WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager == null ? null : manager.getConnectionInfo();
		// Unlike getImei, this returns null when there is no WifiManager or connection info.
		return info == null ? null : info.getMacAddress();
	}
}
