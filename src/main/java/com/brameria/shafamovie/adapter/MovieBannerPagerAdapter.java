/*
 * Feeds a ViewPager one full-size network image per IndexMovieBean, loading the bean's promotion
 * image URL with a loading placeholder. Each page is a fresh view that instantiateItem attaches
 * and destroyItem detaches. That same view is the page key checked by isViewFromObject. A tap goes
 * through MovieBannerClickListener, which reads the package-visible context field to start the
 * detail screen.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.IndexMovieBean;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

import java.util.List;

public class MovieBannerPagerAdapter extends PagerAdapter {
	/**
	 * Package-visible so that MovieBannerClickListener can start activities from it, so it must be
	 * an Activity.
	 */
	Context context;
	private List movies;
	private boolean circular;

	public MovieBannerPagerAdapter(Context context, List movies, boolean isCircular) {
		this.context = context;
		this.movies = movies;
		this.circular = isCircular;
	}

	@Override
	public int getCount() {
		return movies.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE forces every page to be recreated on notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		NetWorkImageView image = new NetWorkImageView(context);
		image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		// The raw list is cast element by element, so it must hold only IndexMovieBean objects.
		final IndexMovieBean bean = (IndexMovieBean) movies.get(position);

		if (circular) {
			image.loadBitmap(bean.getPromImgUrl(), R.drawable.img_loading);
		} else {
			image.loadBitmap(bean.getPromImgUrl(), R.drawable.img_loading);
		}
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setOnClickListener(new MovieBannerClickListener(this, bean));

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
