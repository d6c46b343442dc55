/*
 * View cache for one row: title, subtitle, arrow image, a container layout, and price and count
 * texts.
 */
package com.brameria.shafamovie.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ExpandableTicketHolder {
	TextView title;
	TextView subtitle;
	ImageView arrow;
	LinearLayout container;
	TextView price;
	TextView count;
}
