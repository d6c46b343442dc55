/*
 * Shows a grid of text tags with at most one highlighted at a time. setPressPosition records the
 * highlighted index and refreshes. getView then gives that cell the pressed background and every
 * other cell the default, so recycled cells are always reset.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.shafamovie.R;

import java.util.List;

public class SelectAdapter extends BaseAdapter {
	private Context context;
	private List mList;
	/**
	 * -1 means no tag is highlighted, since it matches no row position.
	 */
	private int pressPosition = -1;

	public SelectAdapter(Context context, List list) {
		this.context = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public String getItem(int position) {
		return (String) mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleHolder holder = null;
		if (convertView == null) {
			holder = new TitleHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_select_tag, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.select_tag_gridView_text);
			convertView.setTag(holder);
		} else {
			holder = (TitleHolder) convertView.getTag();
		}
		// Elements must be CharSequence here and String in getItem, so the list should hold
		// strings.
		holder.title.setText((CharSequence) mList.get(position));
		if (pressPosition == position) {
			holder.title.setBackgroundResource(R.drawable.gridview_text_press);
		} else {
			holder.title
					.setBackgroundResource(R.drawable.gridview_text_default);
		}
		return convertView;
	}

	public void setPressPosition(int setPosition) {
		// Choosing the index that is already highlighted leaves it highlighted and skips the
		// redraw; it does not toggle the highlight off.
		if (pressPosition == setPosition) {
			return;
		} else {
			this.pressPosition = setPosition;
			notifyDataSetChanged();
		}
	}
}
