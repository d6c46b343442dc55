/*
 * Feeds a ViewPager one full-size network image per URL string, with a loading placeholder and no
 * click handling. Pages are new views that instantiateItem adds and destroyItem removes, and each
 * view serves as its own page key.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

public class UrlBannerAdapter extends PagerAdapter {
	private Context context;
	private String[] urls;

	public UrlBannerAdapter(Context context, String urls[]) {
		this.context = context;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		// An empty array gives a pager with no pages.
		return urls.length;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE rebuilds every page on notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		final NetWorkImageView image = new NetWorkImageView(context);
		image.setTag(urls[position]);
		image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		image.loadBitmap(urls[position], R.drawable.img_loading);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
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
