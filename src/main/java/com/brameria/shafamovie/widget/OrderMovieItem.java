/*
 * One order row inflated from item_order_movie; setData fills the name, start time and channel
 * text from an OrderMovieBean.
 */
package com.brameria.shafamovie.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.OrderMovieBean;

/**
 * 订单列表里的一部电影：片名、放映时间、频道和智能卡
 */
public class OrderMovieItem extends LinearLayout {

	private TextView name;

	private TextView time;

	private TextView channel;

	public OrderMovieItem(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.item_order_movie, this);
		name = (TextView) findViewById(R.id.order_movie_name);
		time = (TextView) findViewById(R.id.order_movie_time);
		channel = (TextView) findViewById(R.id.order_movie_channel);
	}

	public void setData(OrderMovieBean bean) {
		name.setText(bean.getName());
		// movie_buy needs one placeholder for the start time and shopping_cart_price two, for
		// getChannel then getCarddes; too few arguments for the placeholders makes String.format
		// throw.
		time.setText(String.format(getContext().getString(R.string.movie_buy), bean.getStartTime()));
		channel.setText(String.format(getContext().getString(R.string.shopping_cart_price), bean.getChannel(),
				bean.getCarddes()));
	}
}
