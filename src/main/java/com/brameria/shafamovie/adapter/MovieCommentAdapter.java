/*
 * Shows movie comments as two-line rows, with the user name above the comment text. The list given
 * to the constructor is read directly by position, and its elements must be MovieCommentBean.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.MovieCommentBean;

import java.util.List;

public class MovieCommentAdapter extends BaseAdapter {
	private Context context;

	private List mMovieCommentBeans;

	public MovieCommentAdapter(Context context, List list) {
		this.context = context;
		this.mMovieCommentBeans = list;
	}

	@Override
	public int getCount() {
		return mMovieCommentBeans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every row and all ids are 0, so callers need their own list to find the
		// comment behind a row.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TwoLineHolder holder = null;
		// On first use, the row inflates listview_two_line_list and keeps its two text views in a
		// holder on the tag, so recycled rows skip the lookups.
		if (convertView == null) {
			holder = new TwoLineHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_two_line_list, null);

			holder.subtitle = (TextView) convertView
					.findViewById(R.id.wdsdp_list_item_subtitle);
			holder.title = (TextView) convertView
					.findViewById(R.id.wdsdp_list_item_title);

			convertView.setTag(holder);
		} else {
			holder = (TwoLineHolder) convertView.getTag();
		}

		MovieCommentBean item = (MovieCommentBean) mMovieCommentBeans
				.get(position);
		// Both fields go through Html.fromHtml, so markup and entities such as &amp; are rendered
		// rather than shown literally.
		holder.title.setText(Html.fromHtml(item.getUsername()));
		holder.subtitle.setText(Html.fromHtml(item.getComment()));
		return convertView;
	}
}
