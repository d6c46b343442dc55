/*
 * Feeds a ViewPager one full-size network image per LoadingBean, and wires each page so a tap
 * reports its bean to a LoadingItemListener. instantiateItem builds a fresh image view and
 * attaches it, and destroyItem detaches it. isViewFromObject works because the page key returned
 * is that same view. The listener field is package-visible so LoadingBannerClickListener can reach
 * it when a tap happens.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.LoadingBean;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

import java.util.ArrayList;
import java.util.List;

public class LoadingBannerAdapter extends PagerAdapter {
	private Context context;
	private List items;
	LoadingItemListener listener;

	public LoadingBannerAdapter(Context context, ArrayList<LoadingBean> items, LoadingItemListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	final LoadingBean getLoadingBean(int position) {
		return (LoadingBean) items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead
	 * of keeping the old ones.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		final NetWorkImageView image = new NetWorkImageView(context);
		image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		image.loadBitmap(getLoadingBean(position).getPicPath(), R.drawable.img_loading);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The listener keeps the position rather than the bean, so the bean is looked up again
		// through getLoadingBean at tap time.
		image.setOnClickListener(new LoadingBannerClickListener(this, position));

		((ViewPager) collection).addView(image);
		return image;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
