/*
 * View cache for one row, made of four texts: label, value, subtitle and detail.
 */
package com.brameria.shafamovie.adapter;

import android.widget.TextView;

class InfoViewHolder {
	TextView label;
	TextView value;
	TextView subtitle;
	TextView detail;
}
