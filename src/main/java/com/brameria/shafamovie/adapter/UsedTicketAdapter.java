/*
 * Binds TicketBean items into recycled item_used_ticket rows showing name, value, end date, city,
 * program and last-use time, with at most one row's panel expanded. getView shows the panel only
 * on the row whose index equals visiblePostion. setvisiblePos toggles that index and redraws.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.TicketBean;

import java.util.ArrayList;

public class UsedTicketAdapter extends BaseAdapter {

	private ArrayList<TicketBean> mTicketBeans;

	private Context context;

	/**
	 * Index of the expanded row, or -1 for none. Setting it directly skips notifyDataSetChanged.
	 */
	public int visiblePostion;

	public UsedTicketAdapter(ArrayList<TicketBean> mTicketBeans, Context context) {
		this.mTicketBeans = mTicketBeans;
		this.context = context;
		visiblePostion = -1;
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
		// The position serves as the item id, so ids are not stable across setList.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UsedTicketHolder holder;
		if (convertView == null) {
			holder = new UsedTicketHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_used_ticket, null);
			holder.name = (TextView) convertView.findViewById(R.id.item_unused_ticket_name);
			holder.sequence = (TextView) convertView.findViewById(R.id.item_unused_ticket_sequence);
			holder.endDate = (TextView) convertView.findViewById(R.id.item_unused_ticket_endtime);
			holder.cityName = (TextView) convertView.findViewById(R.id.item_unused_ticket_city_list);
			holder.expandPanel = (LinearLayout) convertView.findViewById(R.id.item_unused_ticket_expand);
			holder.programeName = (TextView) convertView.findViewById(R.id.item_unused_ticket_program_list);
			holder.usedTime = (TextView) convertView.findViewById(R.id.item_unused_ticket_lastusetime);
			convertView.setTag(holder);
		} else {
			holder = (UsedTicketHolder) convertView.getTag();
		}

		// Both branches are needed since a recycled view may still show another row's panel.
		if (visiblePostion == position) {
			holder.expandPanel.setVisibility(View.VISIBLE);
		} else {
			holder.expandPanel.setVisibility(View.GONE);
		}

		TicketBean ticket = getItem(position);
		// String.valueOf turns the value into text before setText.
		holder.sequence.setText(String.valueOf(ticket.getEpkPerval()));
		holder.name.setText(ticket.getEpkName());
		holder.endDate.setText(ticket.getEpkDateEnd());
		holder.cityName.setText(ticket.getCityName());
		holder.programeName.setText(ticket.getProgrameName());
		holder.usedTime.setText(ticket.getEvcnUsetime());
		return convertView;
	}

	public void setList(ArrayList<TicketBean> list) {
		// Keeps the same list instance. Passing that very instance empties it through clear()
		// before addAll, leaving no rows.
		mTicketBeans.clear();
		mTicketBeans.addAll(list);
		notifyDataSetChanged();
	}

	// Selecting the already expanded row collapses it again
	public void setvisiblePos(int position) {
		if (this.visiblePostion == position) {
			this.visiblePostion = -1;
		} else {
			this.visiblePostion = position;
		}
		// Redraws the visible rows so that both the previously and the newly expanded row update.
		notifyDataSetChanged();
	}
}
