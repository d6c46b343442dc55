package com.brameria.shafamovie.adapter;

import android.widget.TextView;

/**
 * Caches the title and subtitle text views of one row.
 */
class TwoLineHolder {
	TextView title;
	TextView subtitle;
}
