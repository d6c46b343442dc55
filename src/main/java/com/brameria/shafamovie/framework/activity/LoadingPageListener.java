/*
 * Keeps LoadingAct in step with its pager. When a page is selected, this updates the page
 * indicator, currentPage and the pageSelected flag, and restarts the timeout using that page's
 * display time. The scroll states record whether the last drag ended in a settle animation.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

class LoadingPageListener implements ViewPager.OnPageChangeListener {
	final LoadingAct activity;
	LoadingPageListener(LoadingAct activity) {
		this.activity = activity;
	}


	@Override
	public void onPageScrollStateChanged(int state) {
		// Reaching idle on the last page right after a drag that did not settle, as when dragging
		// past the end, opens MainActivity.
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:
			if (activity.viewPager.getCurrentItem() == activity.loadingBeans.size() - 1
					&& !activity.settling) {
				Intent intent = new Intent(activity,
						MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			
			break;
		// A new drag clears settling; it becomes true again only if the pager animates towards a
		// page, so idle without it means the drag moved nothing.
		case ViewPager.SCROLL_STATE_DRAGGING:
			activity.settling = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			activity.settling = true;
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.pageControl.setCurrentPage(position);
		activity.currentPage = position;
		activity.pageSelected = true;
		// Restarting the timeout here gives a manually swiped page its full display time before
		// the next automatic advance.
		activity.scheduleTimeout(activity.loadingBeans.get(position).getPicDisplayTime());
	}
}
