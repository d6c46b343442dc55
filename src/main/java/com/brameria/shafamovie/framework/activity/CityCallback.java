/*
 * Puts one province's cities into the fragment's CityAdapter. It relies on mListAdapter, which
 * ProvinceCallback creates, so a city reply is usable only after the province list has loaded.
 */
package com.brameria.shafamovie.framework.activity;

import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.CityResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 某省城市列表的回调：城市交给 CityAdapter，在展开的省份行中显示
 */
class CityCallback implements ResponseCallback<CityResponse> {
	final CitySelectFragment fragment;

	CityCallback(CitySelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(CityResponse response, String result) {
		// No host activity means the fragment was detached before the reply arrived, so nothing is
		// shown.
		if (fragment.getActivity() == null) {
			return;
		}
		if (response == null || response.code != 0 || response.cityBeans == null) {
			Toast.makeText(fragment.getActivity(), response == null ? fragment.getString(R.string.net_error)
					: response.msg, Toast.LENGTH_SHORT).show();
			return;
		}
		fragment.mListAdapter.setCitys(response.cityBeans);
	}
}
