/*
 * Hosts CitySelectFragment, opened with FromType.NORMAL, in R.id.main and returns the chosen city
 * to the caller. returnCity puts the name and id under Constants.CITY_NAME and Constants.CITY_ID,
 * sets result code 1 and finishes.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.contant.Constants;

public class CitySelectActivity extends BaseActivity {

	private CitySelectFragment citySelectFragment;
	private SharedPreferences cityPrefs;

	public void returnCity(String cityName, int cityId) {
		Intent intent = new Intent();

		intent.putExtra(Constants.CITY_NAME, cityName);
		intent.putExtra(Constants.CITY_ID, cityId);
		// 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK; AddCardActivity ignores the result
		// code and reads only the data.
		setResult(1, intent);
		finish();
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void dealLogicBeforeInitView() {

		cityPrefs = getSharedPreferences(Constants.CITY_SAVE, MODE_PRIVATE);

	}

	@Override
	public void initView() {
		citySelectFragment = CitySelectFragment.getInstance(
				"", FromType.NORMAL);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(R.id.main, citySelectFragment,
				"cityFragment"); // 添加Fragment
		ft.commit();
	}

	@Override
	public void onClickEvent(View view) {

	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activty_main);
	}
}
