/*
 * Handles each located broadcast by sending a city-id request; a failed or non-zero reply leaves
 * both the static city and the stored id at their previous values.
 */
package com.brameria.shafamovie.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.bean.CityIDResponse;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 接收定位结果：向服务器查出城市 id，查到时才一并记下所在城市名与 city_id_locate
 */
public class LocationReceiver extends BroadcastReceiver {

	/** 定位到且服务器有其 id 的城市名，否则为 null */
	public static String city;

	@Override
	public void onReceive(final Context context, Intent intent) {
		final String located = intent.getStringExtra(LocationService.EXTRA_CITY);
		RequestTask task = new RequestTask();
		task.execute(RequestMaker.getInstance().getCityIdRequest(located));
		// Set after execute yet still used: onPostExecute runs on the main thread only after
		// onReceive returns.
		task.setCallback(new ResponseCallback<CityIDResponse>() {
			@Override
			public void onComplete(CityIDResponse response, String result) {
				if (response != null && response.code == 0) {
					city = located;
					// response.cityIDBeans is stored as an int; commit writes synchronously on the
					// main thread.
					context.getSharedPreferences(Constants.CITY_SAVE, Context.MODE_PRIVATE).edit()
							.putInt(Constants.CITY_ID_LOCATE, response.cityIDBeans).commit();
				}
			}
		});
	}
}
