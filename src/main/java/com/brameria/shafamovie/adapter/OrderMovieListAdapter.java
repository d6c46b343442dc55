/*
 * Lists purchased movies, binding each OrderMovieBean to a row with its poster, name, purchase
 * time and cinema. The time, price and status views exist in the layout but are hidden on every
 * bind. The time and price views still receive text, so making them visible would show the screen
 * number and the city.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.OrderMovieBean;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

import java.util.ArrayList;

/**
 * 已买到的电影
 */
public class OrderMovieListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList mOrderMovieBeans;

	public OrderMovieListAdapter(Context context, ArrayList orderMovieBeans) {
		this.context = context;
		this.mOrderMovieBeans = orderMovieBeans;
	}

	@Override
	public int getCount() {
		return mOrderMovieBeans.size();
	}

	@Override
	public OrderMovieBean getItem(int position) {
		return (OrderMovieBean) mOrderMovieBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row gets id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailedMovieHolder holder = null;
		if (convertView == null) {
			holder = new DetailedMovieHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_ordered_movie, null);
			holder.image = (NetWorkImageView) convertView
					.findViewById(R.id.order_movie_item_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.order_movie_item_name);
			holder.date = (TextView) convertView
					.findViewById(R.id.order_movie_item_date);
			holder.place = (TextView) convertView
					.findViewById(R.id.order_movie_item_place);
			holder.time = (TextView) convertView
					.findViewById(R.id.order_movie_item_time);
			holder.price = (TextView) convertView
					.findViewById(R.id.order_movie_item_price);
			convertView.setTag(holder);
			// This lookup comes after setTag and still works, because the tag holds this same
			// holder object and the field is filled before the holder is read back.
			holder.status = (TextView) convertView
					.findViewById(R.id.order_movie_item_status);
		} else {
			holder = (DetailedMovieHolder) convertView.getTag();
		}

		OrderMovieBean bean = (OrderMovieBean) mOrderMovieBeans.get(position);
		holder.name.setText(bean.getName());
		holder.image.loadBitmap(bean.getImgUrl(),
				R.drawable.default_image);
		holder.date.setText(String.format(
				context.getString(R.string.movie_buy),
				bean.getStartTime()));
		holder.place.setText(String.format(
				context.getString(R.string.movie_cinema_name),
				bean.getChannel()));
		holder.time.setVisibility(View.GONE);
		holder.time.setText(String.format(
				context.getString(R.string.movie_number),
				bean.getChannelNumber()));
		holder.price.setVisibility(View.GONE);
		holder.price.setText(String.format(
				context.getString(R.string.movie_city_or_center),
				bean.getCityName()));
		// The status view is only hidden here; it is never given text.
		holder.status.setVisibility(View.GONE);
		return convertView;
	}
}
