/*
 * On a good reply, appends the provinces to mProvinceBeans and builds a new CityAdapter over them,
 * passing the fragment twice as that adapter's listeners. The fragment also takes the list's row
 * clicks, and this adapter is the one CityCallback later fills with cities.
 */
package com.brameria.shafamovie.framework.activity;

import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.CityAdapter;
import com.brameria.shafamovie.framework.bean.ProvinceListResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 省份列表的回调：填入省份，建立 CityAdapter，行点击交给 CitySelectFragment
 */
class ProvinceCallback implements ResponseCallback<ProvinceListResponse> {
	final CitySelectFragment fragment;

	ProvinceCallback(CitySelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(ProvinceListResponse response, String result) {
		// The fragment may have left its host (the drawer opened again) before the reply.
		if (fragment.getActivity() == null) {
			return;
		}
		if (response == null || response.code != 0) {
			// A null reply means no answer came back, so the generic net_error string is shown;
			// otherwise the server's msg is shown.
			Toast.makeText(fragment.getActivity(), response == null ? fragment.getString(R.string.net_error)
					: response.msg, Toast.LENGTH_SHORT).show();
			return;
		}
		fragment.mProvinceBeans.addAll(response.provinceBeans);
		fragment.mListAdapter = new CityAdapter(fragment.getActivity(), fragment.mProvinceBeans,
				fragment, fragment);
		fragment.mProvinceListView.setAdapter(fragment.mListAdapter);
		fragment.mProvinceListView.setOnItemClickListener(fragment);
	}
}
