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
		
		// A touch down cancels the automatic advance, and lifting restarts it after 3000 ms.
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			activity.cancelNextPage();
		}else if(event.getAction()==MotionEvent.ACTION_UP) {
			activity.scheduleNextPage(3000);
		}else{
			
			event.getAction();
			
		}
		// Returning false lets the ViewPager still receive the event, so swiping keeps working.
		return false;
	}
}
