/*
 * Turns the device location into a city name. On create it registers a LocationReceiver, feeds
 * each enabled provider's last known fix, and subscribes to updates. Each fix starts a
 * LocateThread that reverse-geocodes it and broadcasts the city to this app only, where the
 * receiver looks up the city id. onDestroy stops updates and unregisters the receiver, so the
 * receiver lives exactly as long as the service.
 */
package com.brameria.shafamovie.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

/**
 * 定位服务：取设备位置，解析出所在城市后广播给 LocationReceiver
 */
public class LocationService extends Service implements LocationListener {

	public static final String ACTION_LOCATED = "com.brameria.shafamovie.LOCATED";

	public static final String EXTRA_CITY = "city";

	private LocationManager locationManager;

	private LocationReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new LocationReceiver();
		// Registered at runtime, so the broadcast sent from LocateThread reaches it only while the
		// service runs.
		registerReceiver(receiver, new IntentFilter(ACTION_LOCATED));
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		try {
			for (String provider : locationManager.getProviders(true)) {
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null) {
					onLocationChanged(last);
				}
				// Each enabled provider is subscribed with a minimum of 60000 ms and 1000 m
				// between updates, so several providers may report.
				locationManager.requestLocationUpdates(provider, 60000, 1000, this);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Geocoding can block, so each fix gets its own thread instead of running on the thread
		// delivering the callback.
		new LocateThread(location).start();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		locationManager.removeUpdates(this);
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** 位置解析为城市名（地理编码可能耗时，放在线程中） */
	private class LocateThread extends Thread {

		private final Location location;

		LocateThread(Location location) {
			this.location = location;
		}

		@Override
		public void run() {
			try {
				List<Address> addresses = new Geocoder(LocationService.this).getFromLocation(
						location.getLatitude(), location.getLongitude(), 1);
				// Only the first address is used, and nothing is sent when it has no locality.
				if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
					// setPackage keeps the broadcast inside this app.
					Intent intent = new Intent(ACTION_LOCATED).setPackage(getPackageName());
					intent.putExtra(EXTRA_CITY, addresses.get(0).getLocality());
					sendBroadcast(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
