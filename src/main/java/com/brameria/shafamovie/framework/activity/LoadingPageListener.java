package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.brameria.shafamovie.framework.bean.LoadingBean;

class LoadingPageListener implements ViewPager.OnPageChangeListener {
	final LoadingAct activity;
	LoadingPageListener(LoadingAct paramLoadingAct) {
		activity = paramLoadingAct;
	}


	@Override
	public void onPageScrollStateChanged(int state) {
		// The states are 0 idle, 1 dragging and 2 settling. Reaching idle on the last page right
		// after a drag that did not settle, as when dragging past the end, opens MainActivity.
		switch (state) {
		case 0:
			if (activity.viewPager.getCurrentItem() == activity.loadingBeans.size() - 1
					&& !activity.settling) {
				Intent localIntent = new Intent(activity,
						MainActivity.class);
				activity.startActivity(localIntent);
				activity.finish();
			}
			
			break;
		case 1:
			activity.settling = false;
			break;
		case 2:
			activity.settling = true;
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		activity.loadingBeans.size();
	}

	/**
	 * Any page selection updates the indicator, records the page and reschedules using that page's
	 * display time.
	 */
	@Override
	public void onPageSelected(int position) {
		activity.pageControl.setCurrentPage(position);
		activity.currentPage = position;
		activity.pageSelected = true;
		activity.scheduleTimeout(((LoadingBean) activity.loadingBeans.get(position)).getPicDisplayTime());
	}
}
