/*
 * Binds SmartCardBean items into ListView rows inflated from item_smart_card and shows each card's
 * description, id and city name. Rows are recycled: the holder is made once per inflated view and
 * stored as its tag, so later calls skip findViewById.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.SmartCardBean;

import java.util.List;

public class SmartCardListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Raw list; getView casts each element to SmartCardBean.
	 */
	private List mSmartCardBeans;

	public SmartCardListAdapter(Context context, List mSmartCardBeans) {
		this.context = context;
		this.mSmartCardBeans = mSmartCardBeans;
	}

	@Override
	public int getCount() {
		return mSmartCardBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SmartCardHolder holder;

		if (convertView == null) {
			holder = new SmartCardHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_smart_card, null);
			holder.describe = (TextView) convertView
					.findViewById(R.id.item_smart_card_describe);
			holder.cardId = (TextView) convertView
					.findViewById(R.id.item_smart_card_id);
			holder.cityName = (TextView) convertView
					.findViewById(R.id.item_smart_card_cityname);
			// Tagging the view with its holder is what lets the else branch recover the cached
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (SmartCardHolder) convertView.getTag();
		}

		if (position != mSmartCardBeans.size()) {
			SmartCardBean mSmartCardBean = (SmartCardBean) mSmartCardBeans
					.get(position);
			holder.describe.setText(mSmartCardBean.getDiscribe());
			holder.cardId.setText(mSmartCardBean.getSmartCardID());
			// The id view is made visible on every bind, whatever state the recycled view was in.
			holder.cardId.setVisibility(View.VISIBLE);
			holder.cityName.setText(mSmartCardBean.getCityName());
		}
		return convertView;
	}
}
