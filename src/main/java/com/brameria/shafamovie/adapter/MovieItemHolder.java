package com.brameria.shafamovie.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

/**
 * Caches one movie row's image, three texts and icon.
 */
class MovieItemHolder {
	NetWorkImageView image;
	TextView title;
	TextView subtitle;
	TextView detail;
	ImageView icon;
}
