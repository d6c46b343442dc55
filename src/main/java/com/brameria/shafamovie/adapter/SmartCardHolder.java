/*
 * View cache for one row: description, card id and city name texts.
 */
package com.brameria.shafamovie.adapter;

import android.widget.TextView;

class SmartCardHolder {
	TextView describe;
	TextView cardId;
	TextView cityName;
}
