/*
 * View cache for one row with title, subtitle, network image, time, price and a check box, and no
 * logic of its own.
 */
package com.brameria.shafamovie.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

class CheckableMovieHolder {
	TextView title;
	TextView subtitle;
	NetWorkImageView image;
	TextView time;
	TextView price;
	CheckBox checkBox;
}
