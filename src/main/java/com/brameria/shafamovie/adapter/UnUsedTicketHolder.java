/*
 * View cache for one unused-ticket row, including the expandable panel layout.
 */
package com.brameria.shafamovie.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class UnUsedTicketHolder {
	TextView name;
	TextView sequence;
	TextView endDate;
	TextView cities;
	TextView programs;
	TextView validRange;
	LinearLayout expandPanel;
}
