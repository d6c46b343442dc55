package com.brameria.shafamovie.adapter;

import android.widget.TextView;

import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

/**
 * Caches one movie card's title, image, subtitle and duration.
 */
class MovieCardHolder {
	TextView title;
	NetWorkImageView image;
	TextView subtitle;
	TextView duration;
}
