/*
 * Renders orders as rows, each with its order number, a total, and a nested list of the order's
 * movies that is rebuilt into a container on every bind. The isSuccess flag, fixed at
 * construction, picks the layout for all rows. With it set, the row shows two price lines and
 * hides the arrow; without it, the price lines are hidden and the arrow is shown.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.OrderBean;
import com.brameria.shafamovie.framework.bean.OrderMovieBean;
import com.brameria.shafamovie.util.DensityUtil;
import com.brameria.shafamovie.widget.OrderMovieItem;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseAdapter {
	private Context context;
	private List mOrderBeans;
	/**
	 * Chosen once in the constructor and applied to every row.
	 */
	private boolean isSuccess;

	public OrderListAdapter(Context context, List beans, boolean isSuccess) {
		this.context = context;
		this.mOrderBeans = beans;
		this.isSuccess = isSuccess;
	}

	@Override
	public int getCount() {
		return mOrderBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrderBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpandableTicketHolder holder = null;
		if (convertView == null) {
			holder = new ExpandableTicketHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_order, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.order_list_item_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.order_list_item_subtitle);
			holder.price = (TextView) convertView
					.findViewById(R.id.order_list_item_price);
			holder.count = (TextView) convertView
					.findViewById(R.id.order_list_item_count);
			holder.arrow = (ImageView) convertView
					.findViewById(R.id.order_list_item_arrow);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.order_list_item_container);
			convertView.setTag(holder);
		} else {
			holder = (ExpandableTicketHolder) convertView.getTag();
		}

		OrderBean bean = (OrderBean) mOrderBeans.get(position);
		holder.title.setText(String.format(
				context.getString(R.string.my_order_num), bean.getOrdernum()));
		// Formatted to two decimals with the default locale, so 12.5 becomes "12.50".
		holder.subtitle.setText(String.format("%.2f", bean.getPrice()));
		if (isSuccess) {
			holder.arrow.setVisibility(View.GONE);
			holder.price.setVisibility(View.VISIBLE);
			holder.count.setVisibility(View.VISIBLE);
			holder.price.setText(String.format(
					context.getString(R.string.movie_order_d),
					String.valueOf(bean.getEncvPrice())));
			holder.count.setText(String.format(
					context.getString(R.string.movie_order_m),
					String.valueOf(bean.getPayPrice())));
			// An encvPrice of exactly 0.0 hides both price lines again, even though they were just
			// filled in.
			if (bean.getEncvPrice() == 0.0) {
				holder.price.setVisibility(View.GONE);
				holder.count.setVisibility(View.GONE);
			}
		} else {
			holder.price.setVisibility(View.GONE);
			holder.count.setVisibility(View.GONE);
			holder.arrow.setVisibility(View.VISIBLE);
		}
		// Clearing first matters because rows are recycled; without it, a reused row would keep
		// the previous order's movie views and add more on top.
		holder.container.removeAllViews();
		// k counts the movies added so far. A separator follows each movie except the last, so 3
		// movies give 5 children and an empty movie list leaves the container empty.
		int k = 0;
		for (OrderMovieBean b : bean.getOrderMovieBeans()) {
			// A fresh OrderMovieItem is built for every movie on each bind, so none are reused
			// between rows.
			OrderMovieItem item = new OrderMovieItem(context);
			item.setData(b);
			holder.container.addView(item);
			// 在两部电影之间加一条分隔线
			if (k < bean.getOrderMovieBeans().size() - 1) {
				View v = new View(context);
				// The separator is 1 pixel high and 10dp short of each side of the container.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
				lp.leftMargin = lp.rightMargin = DensityUtil.dipToPx(context, 10.0F);
				v.setLayoutParams(lp);

				v.setBackgroundColor(context.getResources().getColor(
						R.color.gray_low));
				holder.container.addView(v);
			}
			k++;
		}
		return convertView;
	}
}
