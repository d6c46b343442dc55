/*
 * Lists the cart items being submitted as an order, one row per GwcMovieBean, with poster, movie
 * name, show time, and cinema channel with card description. It uses the same format strings as
 * the cart list but has no check box or price total. The caller's ArrayList is read directly by
 * position.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

import java.util.ArrayList;

/**
 * 提交订单adapter
 */
public class PayOrderAdapter extends BaseAdapter {
	private Context context;
	private ArrayList mGwcMovieBeans;

	public PayOrderAdapter(Context context, ArrayList gwcMovieBeans) {
		this.context = context;
		this.mGwcMovieBeans = gwcMovieBeans;
	}

	@Override
	public int getCount() {
		return mGwcMovieBeans.size();
	}

	@Override
	public GwcMovieBean getItem(int position) {
		return (GwcMovieBean) mGwcMovieBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are all 0 and don't identify rows.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MovieCardHolder holder = null;
		if (convertView == null) {
			// A new row inflates listview_pay_order and keeps its four views in a holder on the
			// tag for reuse when the row is recycled.
			holder = new MovieCardHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_pay_order, null);
			holder.image = (NetWorkImageView) convertView
					.findViewById(R.id.pay_order_list_item_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.pay_order_list_item_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.pay_order_list_item_subtitle);
			holder.duration = (TextView) convertView
					.findViewById(R.id.pay_order_list_item_duration);
			convertView.setTag(holder);
		} else {
			holder = (MovieCardHolder) convertView.getTag();
		}

		// Elements must be GwcMovieBean, or this cast throws.
		GwcMovieBean bean = (GwcMovieBean) mGwcMovieBeans.get(position);
		holder.title.setText(bean.getMovie_name());
		holder.image.loadBitmap(bean.getImgUrl(),
				R.drawable.default_image);
		holder.subtitle.setText(String.format(
				context.getString(R.string.shopping_cart_playTime),
				bean.getStart_time()));
		// The view held as duration receives the channel and card description, formatted with the
		// shopping_cart_price string.
		holder.duration.setText(String.format(
				context.getString(R.string.shopping_cart_price),
				bean.getChannel(), bean.getCardDes()));
		return convertView;
	}
}
