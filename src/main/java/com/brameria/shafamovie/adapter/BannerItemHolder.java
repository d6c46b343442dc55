/*
 * Holds the two views of one MovieTypeBannerAdapter page, plus a reference back to the adapter
 * that built it.
 */
package com.brameria.shafamovie.adapter;

import android.widget.ImageView;

import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

class BannerItemHolder {
	NetWorkImageView image;
	ImageView typeIcon;

	BannerItemHolder(MovieTypeBannerAdapter movieTypeBannerAdapter) {
		adapter = movieTypeBannerAdapter;
	}

	final MovieTypeBannerAdapter adapter;
}
