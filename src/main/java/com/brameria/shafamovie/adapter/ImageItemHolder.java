/*
 * View cache for one row: a network image with title and subtitle texts.
 */
package com.brameria.shafamovie.adapter;

import android.widget.TextView;

import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

class ImageItemHolder {
	NetWorkImageView image;
	TextView title;
	TextView subtitle;
}
