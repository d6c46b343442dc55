/*
 * Builds ViewPager pages from the item_pager_movietag layout, one per IndexMovieBean. Each page
 * shows the promotion image and a corner icon chosen by movie type. Each instantiateItem inflates
 * a new view and fills a new BannerItemHolder for it, so nothing is recycled between pages. Taps
 * go through MovieTypeClickListener, which opens the detail screen using the package-visible
 * context.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.IndexMovieBean;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

import java.util.List;

public class MovieTypeBannerAdapter extends PagerAdapter {
	/**
	 * Read by MovieTypeClickListener to start activities, so it must be an Activity.
	 */
	Context context;
	private List movies;
	private boolean circular;

	public MovieTypeBannerAdapter(Context context, List movies, boolean isCircular) {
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
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		// Inflated without a parent; the page joins the pager only later, through addView.
		final View view = LayoutInflater.from(context).inflate(R.layout.item_pager_movietag, null);
		BannerItemHolder holder = new BannerItemHolder(this);
		holder.image = (NetWorkImageView) view.findViewById(R.id.item_pager_movietag_img);
		holder.typeIcon = (ImageView) view.findViewById(R.id.item_pager_movietag_icon);
		final IndexMovieBean bean = (IndexMovieBean) movies.get(position);

		// Types 1 and 2 each get their own icon, while 0 and any other value hide the icon.
		if (bean.getMovieType() == 0) {
			holder.typeIcon.setVisibility(View.GONE);
		} else if (bean.getMovieType() == 1) {
			holder.typeIcon.setImageResource(R.drawable.ic_xiguan_tv_num);
		} else if (bean.getMovieType() == 2) {
			holder.typeIcon.setImageResource(R.drawable.ic_saoren_tv_num);
		} else {
			holder.typeIcon.setVisibility(View.GONE);
		}
		if (circular) {
			holder.image.loadBitmap(bean.getPromImgUrl(), R.drawable.image_default_main_movie);
		} else {
			holder.image.loadBitmap(bean.getPromImgUrl(), R.drawable.image_default_main_movie);
		}

		holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		holder.image.setOnClickListener(new MovieTypeClickListener(this, bean));

		((ViewPager) collection).addView(view);
		return view;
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
