/*
 * Watches pager scroll states to detect a drag past the last guide page. It then records the guide
 * as seen before SplashDelayRunnable.goOn moves on with loadItems.
 */
package com.brameria.shafamovie.framework.activity;

import android.support.v4.view.ViewPager;

/**
 * 引导页翻页监听：在最后一页继续向后拖动时离开引导页，并记下引导页已看过
 */
class GuidePagerPageListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	GuidePagerPageListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// dragSettled is set while a drag settles on a page. Idle on the last page after a drag
		// that did not settle means the user dragged past the end.
		switch (state) {
		case ViewPager.SCROLL_STATE_IDLE:
			// With three pages, swiping onto index 2 goes DRAGGING, SETTLING, IDLE, so dragSettled
			// is true and nothing happens. Dragging again on index 2 goes DRAGGING then IDLE, so
			// the guide is left.
			if (activity.viewPager.getCurrentItem() == activity.pageViews.size() - 1
					&& !activity.dragSettled) {
				activity.settingsManager.setGuideShown(true);
				SplashDelayRunnable.goOn(activity, activity.loadItems);
			}
			break;
		case ViewPager.SCROLL_STATE_DRAGGING:
			activity.dragSettled = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			activity.dragSettled = true;
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
