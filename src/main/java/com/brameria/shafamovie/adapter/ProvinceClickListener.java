/*
 * Tap handler for a province row: it passes its position to the CityAdapter's setvisiblePos, then
 * calls requestCityList with its province on the adapter's citySelectFragment, in that order.
 */
package com.brameria.shafamovie.adapter;

import android.view.View;

import com.brameria.shafamovie.framework.bean.ProvinceBean;

class ProvinceClickListener implements View.OnClickListener {
	private final int position;
	private final ProvinceBean province;

	ProvinceClickListener(final CityAdapter cityAdapter, int position, ProvinceBean province) {
		this.cityAdapter = cityAdapter;
		this.position = position;
		this.province = province;

	}

	@Override
	public void onClick(View v) {
		cityAdapter.setvisiblePos(position);
		cityAdapter.citySelectFragment.requestCityList(province);
	}

	final CityAdapter cityAdapter;
}
