/*
 * Holds a growing list of TicketBean entries, each shown as a row with its value, name, end date
 * and another id field. Callers add tickets one at a time and can check isExist first to avoid
 * duplicates. clear empties the list.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.TicketBean;

import java.util.ArrayList;

public class DialogAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<TicketBean> mTicketBeans;

	public DialogAdapter(Context context) {
		mTicketBeans = new ArrayList<TicketBean>();
		this.context = context;
	}

	/**
	 * Matching goes through ArrayList.contains, so whether two tickets count as the same depends
	 * on TicketBean.equals.
	 */
	public boolean isExist(TicketBean ticketBean) {
		return mTicketBeans.contains(ticketBean);
	}

	public void add(TicketBean ticketBean) {
		mTicketBeans.add(ticketBean);
		notifyDataSetChanged();
	}

	/**
	 * Unlike add, this does not call notifyDataSetChanged, so the view keeps its old rows until
	 * something else triggers a refresh.
	 */
	public void clear() {
		mTicketBeans.clear();
	}

	@Override
	public int getCount() {
		return mTicketBeans.size();
	}

	@Override
	public TicketBean getItem(int position) {
		return mTicketBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoViewHolder holder = null;
		// A new row inflates listview_detailed and keeps its four text views in a holder on the
		// tag; a recycled row reads the holder back instead of searching again.
		if (convertView == null) {
			holder = new InfoViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_detailed, null);
			holder.label = (TextView) convertView
					.findViewById(R.id.detailedList_item_label);
			holder.value = (TextView) convertView
					.findViewById(R.id.detailedList_item_value);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.detailedList_item_subtitle);
			holder.detail = (TextView) convertView
					.findViewById(R.id.detailedList_item_detail);
			convertView.setTag(holder);
		} else {
			holder = (InfoViewHolder) convertView.getTag();
		}
		TicketBean item = getItem(position);
		holder.value.setText(String.valueOf(item.getEpkPerval()));
		holder.label.setText(item.getEpkName());
		holder.detail.setText(item.getEpkDateEnd());
		holder.subtitle.setText(item.getEvcnId());
		return convertView;
	}
}
