package com.brameria.shafamovie.framework.activity;

import android.os.Handler;
import android.view.View;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;

import java.util.ArrayList;

/**
 * 程序入口界面
 */
public class SplashActivity extends BaseActivity {
	SharedPrefHelper userManager;

	private RequestMaker dataService;

	ArrayList cityList;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.splash);
	}

	@Override
	public void initView() {

	}

	@Override
	public void dealLogicBeforeInitView() {
		userManager = SharedPrefHelper.getInstance(this);
		dataService = RequestMaker.getInstance();
		// The city picked last time (saved by CitySelectFragment) is the app's city again.
		SoftApplication.cityId = getSharedPreferences(Constants.CITY_SAVE, MODE_PRIVATE).getInt(
				Constants.CITY_ID, SoftApplication.cityId);
		// The splash picture request for the current city starts before the view is built, so it
		// runs during the splash delay.
		RequestTask requestTask = new RequestTask();
		requestTask.execute(dataService.getSplashRequest(SoftApplication.cityId));
		requestTask.setCallback(new SplashPictureListener(this));
	}

	@Override
	public void dealLogicAfterInitView() {
		// The runnable fires 1500 ms after this call whether or not the city request has finished.
		new Handler().postDelayed(new SplashDelayRunnable(this), 1500);
	}

	@Override
	public void onClickEvent(View v) {

	}
}
