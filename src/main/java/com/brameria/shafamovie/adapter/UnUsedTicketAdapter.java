/*
 * Binds TicketBean items into recycled item_unused_ticket rows, and at most one row shows its
 * expanded panel. getView shows the panel only on the row whose index equals visiblePostion.
 * setvisiblePos toggles that index and redraws.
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

public class UnUsedTicketAdapter extends BaseAdapter {

	private ArrayList<TicketBean> mTicketBeans;

	private Context context;

	/**
	 * Index of the expanded row, or -1 for none. Writing the field directly does not trigger the
	 * redraw that setvisiblePos does.
	 */
	public int visiblePostion;

	public UnUsedTicketAdapter(ArrayList<TicketBean> mTicketBeans, Context context) {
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
		// The row position doubles as the item id, so ids shift whenever the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UnUsedTicketHolder holder;
		if (convertView == null) {
			holder = new UnUsedTicketHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_unused_ticket, null);
			holder.name = (TextView) convertView.findViewById(R.id.item_unused_ticket_name);
			holder.sequence = (TextView) convertView.findViewById(R.id.item_unused_ticket_sequence);
			holder.endDate = (TextView) convertView.findViewById(R.id.item_unused_ticket_endtime);
			holder.cities = (TextView) convertView.findViewById(R.id.item_unused_ticket_city_list);
			holder.expandPanel = (LinearLayout) convertView.findViewById(R.id.item_unused_ticket_expand);
			holder.programs = (TextView) convertView.findViewById(R.id.item_unused_ticket_program_list);
			holder.validRange = (TextView) convertView.findViewById(R.id.item_unused_ticket_timespan);
			convertView.setTag(holder);
		} else {
			holder = (UnUsedTicketHolder) convertView.getTag();
		}

		// Both branches set visibility because a recycled view may still carry another row's panel
		// state.
		if (visiblePostion == position) {
			holder.expandPanel.setVisibility(View.VISIBLE);
		} else {
			holder.expandPanel.setVisibility(View.GONE);
		}

		TicketBean ticket = getItem(position);
		holder.sequence.setText(String.valueOf(ticket.getEpkPerval()));
		holder.name.setText(ticket.getEpkName());
		holder.endDate.setText(ticket.getEpkDateEnd());

		holder.cities.setText(ticket.getCityList());
		holder.programs.setText(ticket.getProgrameList());
		// Joins the start date, a fixed separator and the end date into one string.
		holder.validRange.setText(new StringBuilder().append(ticket.getEpkDateStart()).append("至")
				.append(ticket.getEpkDateEnd()).toString());

		return convertView;
	}

	public void setList(ArrayList<TicketBean> list) {
		// Refills the list instance the adapter was given, so anyone sharing it sees the change.
		// If list is that same instance, clear() empties it before addAll and no rows remain.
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
		// Redraws the visible rows so that both the old and the new expanded row update.
		notifyDataSetChanged();
	}
}
