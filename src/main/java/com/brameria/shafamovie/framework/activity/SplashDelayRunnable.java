/*
 * Runs when the splash delay ends and picks the next screen from the guide flag and from whatever
 * pictures SplashPictureListener has stored in cityList by then.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 闪屏结束：第一次运行进入引导页，否则有启动图片时进入 LoadingAct，没有时进入主界面
 */
class SplashDelayRunnable implements Runnable {
	final SplashActivity activity;

	SplashDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.userManager.isGuideShown()) {
			Intent intent = new Intent(activity, GuideActivity.class);
			// The pictures, which may still be null, go to the guide under the same "listLoad" key
			// that LoadingAct receives.
			intent.putParcelableArrayListExtra("listLoad", activity.cityList);
			activity.startActivity(intent);
			activity.finish();
		} else {
			goOn(activity, activity.cityList);
		}
	}

	/**
	 * After the splash or the guide: the pictures in LoadingAct when there are any, else
	 * MainActivity. The pictures may be null when their request has not answered yet.
	 */
	static void goOn(Activity activity, ArrayList loadItems) {
		Intent intent;
		// Null and an empty list both lead to MainActivity. For example, a picture request that
		// has not answered or has failed leaves cityList null, so the user goes straight to the
		// main screen.
		if (loadItems != null && !loadItems.isEmpty()) {
			intent = new Intent(activity, LoadingAct.class);
			intent.putParcelableArrayListExtra("listLoad", loadItems);
		} else {
			intent = new Intent(activity, MainActivity.class);
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
