package com.brameria.shafamovie.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收定位结果：记下所在城市名
 */
public class LocationReceiver extends BroadcastReceiver {

	/** 定位到的城市名，未定位时为 null */
	public static String city;

	@Override
	public void onReceive(Context context, Intent intent) {
		city = intent.getStringExtra(LocationService.EXTRA_CITY);
	}
}
