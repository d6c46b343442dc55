/*
 * View cache for one section that holds a title, an icon, a MyGridView, a container layout and a
 * progress bar.
 */
package com.brameria.shafamovie.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brameria.shafamovie.widget.MyGridView;

class GridViewHolder {
	TextView title;
	ImageView icon;
	MyGridView gridView;
	LinearLayout container;
	ProgressBar progressBar;
}
