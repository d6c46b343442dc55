package com.brameria.shafamovie.framework.activity;

import android.view.MotionEvent;
import android.view.View;

class LoadingTouchListener implements View.OnTouchListener {
	final LoadingAct activity;
	LoadingTouchListener(LoadingAct act) {
		activity = act;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// A touch down cancels the automatic advance, and lifting restarts it after 3 s.
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			activity.cancelTimeout();
		}else if(event.getAction()==MotionEvent.ACTION_UP) {
			activity.scheduleTimeout(3);
		}
		// Returning false lets the ViewPager still receive the event, so swiping keeps working.
		return false;
	}
}
