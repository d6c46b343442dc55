package com.brameria.shafamovie.adapter;

import android.widget.TextView;

/**
 * Caches the single title text view of one row.
 */
class TitleHolder {
	TextView title;
}
