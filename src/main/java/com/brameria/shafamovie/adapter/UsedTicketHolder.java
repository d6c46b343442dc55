/*
 * View cache for one used-ticket row, including the expandable panel layout.
 */
package com.brameria.shafamovie.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class UsedTicketHolder {
	TextView name;
	TextView sequence;
	TextView endDate;
	TextView cityName;
	TextView programeName;
	TextView usedTime;
	LinearLayout expandPanel;
}
