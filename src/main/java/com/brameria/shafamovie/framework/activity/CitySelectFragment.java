/*
 * Shows a province list with a local-city shortcut and passes the chosen city to whichever host
 * activity fromType names. onCreate loads the save_city preferences and the RequestMaker,
 * onCreateView binds the views, and onActivityCreated sets visibility by fromType and then starts
 * the province request. A tap on a province either picks it at once or asks for its cities through
 * a CityCallback. Picks from either path, and from refreshCity, end in setCityName.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.CityAdapter;
import com.brameria.shafamovie.adapter.CityRefreshListener;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.bean.ProvinceBean;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class CitySelectFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, CityRefreshListener {

	CityAdapter mListAdapter;
	/**
	 * Raw list that onItemClick reads by position and casts to ProvinceBean; onActivityCreated
	 * replaces it with a new empty list before each province request.
	 */
	List mProvinceBeans;
	ListView mProvinceListView;
	private RequestMaker mRequestMaker;
	private SharedPreferences preferences;
	private ImageView mBackBtn;
	/**
	 * onActivityCreated calls equals on this whenever fromType is not NORMAL, so it must not be
	 * null then.
	 */
	private String city = "";
	private TextView mNoName;
	private TextView mLocalCity;
	private TextView mLocalTag;
	/**
	 * Decides the visibility setup in onActivityCreated and the class that setCityName and onClick
	 * cast getActivity() to; a host of another class throws ClassCastException.
	 */
	private FromType fromType = FromType.NORMAL;

	public CitySelectFragment() {
	}

	public CitySelectFragment(String city, FromType fromType) {
		this.city = city;
		this.fromType = fromType;
	}

	public static CitySelectFragment getInstance(String city, FromType fromType) {
		return new CitySelectFragment(city, fromType);
	}

	/**
	 * NORMAL falls into the last branch, so any type other than MAIN and SIGNUP needs a
	 * CitySelectActivity host.
	 */
	private void setCityName(String cityName, int cityId) {
		if (fromType == FromType.MAIN) {
			// Only MAIN saves the choice and updates SoftApplication.cityId. The other types
			// only hand the name and id to their host.
			preferences.edit().putString("city_name", cityName).commit();
			preferences.edit().putInt("city_id", cityId).commit();
			SoftApplication.cityId = cityId;
			((MainActivity) getActivity()).onCitySelected(cityName, cityId);
		} else if (fromType == FromType.SIGNUP) {
			((SignupActivity) getActivity()).selectCity(cityName, cityId);
		} else {
			((CitySelectActivity) getActivity()).returnCity(cityName, cityId);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The MAIN branch and the last branch set the label the same way: the no-name label when
		// city equals the text onBack uses as its default, otherwise the city name. Only the MAIN
		// branch leaves the back button visible.
		if (fromType == FromType.MAIN) {
			if (city.equals("请选择")) {
				mNoName.setVisibility(View.VISIBLE);
				mLocalCity.setVisibility(View.GONE);
			} else {
				mLocalCity.setVisibility(View.VISIBLE);
				mLocalCity.setText(city);
			}
		} else if (fromType == FromType.NORMAL) {
			mBackBtn.setVisibility(View.GONE);
			mLocalCity.setVisibility(View.GONE);
			mLocalTag.setVisibility(View.GONE);
		} else {
			if (city.equals("请选择")) {
				mNoName.setVisibility(View.VISIBLE);
				mLocalCity.setVisibility(View.GONE);
			} else {
				mLocalCity.setVisibility(View.VISIBLE);
				mLocalCity.setText(city);
			}
			mBackBtn.setVisibility(View.GONE);
		}
		mProvinceBeans = new ArrayList();
		// The province request runs on a RequestTask whose ProvinceCallback is given this
		// fragment.
		RequestTask requestTask = new RequestTask();
		requestTask.execute(mRequestMaker.getProvinceRequest());
		requestTask.setCallback(new ProvinceCallback(this));
	}

	/**
	 * Requires a MainActivity host. It closes the drawer and keeps the city picked last; the id 0
	 * is not read.
	 */
	public void onBack() {
		((MainActivity) getActivity()).onCitySelected(preferences.getString("city_name", "请选择"), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBack();
			break;
		case R.id.tv_local_city:
			// Pairs the name shown on screen with the id stored under city_id_locate, or 0 when
			// that key is absent. Types other than MAIN and SIGNUP get nothing from this tap.
			int id = preferences.getInt("city_id_locate", 0);
			String name = mLocalCity.getText().toString();
			if (fromType == FromType.MAIN) {
				preferences.edit().putString("city_name", name).commit();
				preferences.edit().putInt("city_id", id).commit();
				SoftApplication.cityId = id;
				((MainActivity) getActivity()).onCitySelected(name, id);
			} else if (fromType == FromType.SIGNUP) {
				((SignupActivity) getActivity()).selectCity(name, id);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set here because onActivityCreated, onClick and setCityName read them later.
		preferences = getSharedPreferences("save_city", Context.MODE_PRIVATE);
		mRequestMaker = RequestMaker.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_select_city, container,
				false);
		mBackBtn = (ImageView) view.findViewById(R.id.btn_back);
		mBackBtn.setOnClickListener(this);
		mProvinceListView = (ListView) view.findViewById(R.id.lv_province);
		mLocalCity = (TextView) view.findViewById(R.id.tv_local_city);
		mNoName = (TextView) view.findViewById(R.id.tv_no_name);
		mNoName.setVisibility(View.GONE);
		mLocalTag = (TextView) view.findViewById(R.id.tv_local_city_tag);
		mLocalCity.setOnClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes mProvinceBeans directly. For example, an entry with id 3 goes straight
		// to setCityName, while one with id 12 marks its row as expanded and asks for its cities.
		ProvinceBean provinceBean = (ProvinceBean) mProvinceBeans.get(position);
		// Entries with an id below 5 are chosen directly; others expand into their city list
		if (provinceBean.getId() < 5) {
			setCityName(provinceBean.getName(), provinceBean.getId());
		} else {
			mListAdapter.setvisiblePos(position);
			requestCityList(provinceBean);
		}
	}

	@Override
	public void refreshCity(String cityName, int cityId) {
		// A city picked from an expanded province arrives here and takes the same per-type path as
		// a direct pick.
		setCityName(cityName, cityId);
	}

	public void requestCityList(ProvinceBean provinceBean) {
		// No city request is sent when the adapter's isNotRequest returns false.
		if (mListAdapter.isNotRequest()) {
			RequestTask requestTask = new RequestTask();
			requestTask.execute(mRequestMaker.getCityRequest(provinceBean
					.getId()));
			requestTask.setCallback(new CityCallback(this));
		}
	}

}
