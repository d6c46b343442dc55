/*
 * Shopping cart list. Each GwcMovieBean becomes a row with a poster loaded from its URL, the movie
 * name, show time, cinema channel with card description, total price and a check box. The adapter
 * reads the caller's ArrayList directly, so edits to that list appear after notifyDataSetChanged.
 * getItem returns null and all ids are 0, so anything handling a row must look up the bean in its
 * own list by position or read the check box tag.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

import java.util.ArrayList;

/**
 * 购物车
 */
public class GwcListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList mGwcMovieBeans;

	public GwcListAdapter(Context context, ArrayList gwcMovieBeans) {
		this.context = context;
		this.mGwcMovieBeans = gwcMovieBeans;
	}

	@Override
	public int getCount() {
		return mGwcMovieBeans.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows can't be fetched through the adapter: this returns null for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CheckableMovieHolder holder = null;
		if (convertView == null) {
			holder = new CheckableMovieHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_gwc, null);

			holder.image = (NetWorkImageView) convertView
					.findViewById(R.id.gwc_list_item_image);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.gwc_list_item_checkBox);
			holder.title = (TextView) convertView
					.findViewById(R.id.gwc_list_item_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.gwc_list_item_subtitle);
			holder.price = (TextView) convertView
					.findViewById(R.id.gwc_list_item_price);
			holder.time = (TextView) convertView
					.findViewById(R.id.gwc_list_item_time);

			convertView.setTag(holder);
		} else {
			holder = (CheckableMovieHolder) convertView.getTag();
		}
		final GwcMovieBean item = (GwcMovieBean) mGwcMovieBeans.get(position);
		// The tag joins the item id and the row position with '@'. For example, id 42 at position
		// 3 gives "42@3", so code that holds only the check box can find its item.
		holder.checkBox.setTag(new StringBuilder().append(item.getId())
				.append("@").append(position).toString());
		holder.image.loadBitmap(item.getImgUrl(), R.drawable.default_image);
		holder.title.setText(item.getMovie_name());
		holder.subtitle.setText(String.format(
				context.getString(R.string.shopping_cart_playTime),
				item.getStart_time()));
		holder.price.setText(String.format(
				context.getString(R.string.shopping_cart_price),
				item.getChannel(), item.getCardDes()));
		holder.time.setText(String.format(
				context.getString(R.string.shopping_cart_total),
				String.valueOf(item.getPrice())));
		// isCancel 0 leaves the box unchecked, and any other value checks it. Setting it on every
		// bind keeps a recycled row from showing the previous item's state.
		if (item.isCancel() == 0) {
			holder.checkBox.setChecked(false);
		} else {

			holder.checkBox.setChecked(true);
		}

		return convertView;
	}
}
