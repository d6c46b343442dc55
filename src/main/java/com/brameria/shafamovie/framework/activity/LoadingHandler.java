/*
 * Drives the automatic page advance of LoadingAct. Each message with code 256 moves the pager to
 * currentPage and schedules the next timeout using that page's display time. Once currentPage runs
 * past the last page, it opens MainActivity and finishes.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
	final LoadingAct activity;
	LoadingHandler(LoadingAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 256) {
			// After a manual selection, currentPage equals the page now on screen, so it is
			// stepped once to move past that page.
			if(activity.pageSelected){
				activity.currentPage++;
			}
			if(activity.currentPage < activity.loadingBeans.size()) {
				activity.viewPager.setCurrentItem(activity.currentPage,true);
				// Cleared after setCurrentItem, whose onPageSelected sets it, so the next page is not skipped.
				activity.pageSelected = false;
				activity.scheduleTimeout(activity.loadingBeans.get(activity.currentPage).getPicDisplayTime());
				// Leaves currentPage pointing at the page the next message should show. Example:
				// after showing page 2 it holds 3.
				activity.currentPage++;
			}else{
				
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
				
			}
		}
	}
}
