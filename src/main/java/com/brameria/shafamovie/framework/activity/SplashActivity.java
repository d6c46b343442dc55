package com.brameria.shafamovie.framework.activity;

import android.os.Handler;
import android.view.View;

import com.brameria.shafamovie.R;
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
		userManager = SharedPrefHelper.a(this);
		dataService = RequestMaker.a();
		// The city list request starts before the view is built, so it runs during the splash
		// delay.
		RequestTask requestTask = new RequestTask();
		requestTask.execute(dataService.e());
		requestTask.a(new SplashCityListener(this));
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
