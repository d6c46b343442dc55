/*
 * Lists HDBean activities as rows with a status label, the activity name and a thumbnail loaded
 * from its URL with a placeholder drawable. The ArrayList passed in is used as it is. getItem
 * casts each element to HDBean, so the list must hold only that type. getView reads the item
 * through getItem for each field it fills.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.HDBean;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

import java.util.ArrayList;

public class HDAdapter extends BaseAdapter {
	private Context context;

	private ArrayList mList;

	public HDAdapter(Context context, ArrayList list) {
		this.context = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public HDBean getItem(int position) {
		return (HDBean) mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageItemHolder holder = null;
		// A new row inflates listview_hd and caches its three views in a holder on the row's tag;
		// a recycled row just reads that holder back.
		if (convertView == null) {
			holder = new ImageItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_hd, null);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.hd_list_item_subtitle);

			holder.title = (TextView) convertView
					.findViewById(R.id.hd_list_item_title);

			holder.image = (NetWorkImageView) convertView
					.findViewById(R.id.hd_list_item_image);
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}

		// Status 0, 1 and 2 map to not started, in progress and ended, each with its background
		// color.
		if (getItem(position).getActStatus() == 0) {
			holder.title.setText("未开始");
			holder.title.setBackgroundColor(context.getResources().getColor(
					R.color.status_gray));
		} else if (getItem(position).getActStatus() == 1) {
			holder.title.setText("进行中");
			holder.title.setBackgroundColor(context.getResources().getColor(
					R.color.yellow));
		} else if (getItem(position).getActStatus() == 2) {
			holder.title.setText("已结束");
			holder.title.setBackgroundColor(context.getResources().getColor(
					R.color.status_red));
		}

		holder.subtitle.setText(getItem(position).getActName());
		holder.image.loadBitmap(getItem(position).getActSimpleImgUrl(),
				R.drawable.default_description);
		return convertView;
	}
}
