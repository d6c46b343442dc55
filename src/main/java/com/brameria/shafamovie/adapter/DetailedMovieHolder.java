/*
 * View cache for one row: a network image plus name, price, status, date, place and time texts.
 */
package com.brameria.shafamovie.adapter;

import android.widget.TextView;

import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

class DetailedMovieHolder {
	NetWorkImageView image;
	TextView name;
	TextView price;
	TextView status;
	TextView date;
	TextView place;
	TextView time;
}
