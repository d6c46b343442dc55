/*
 * Pages through the LoadingBean pictures passed in the "listLoad" extra and leaves the screen
 * after each picture's display time. onCreate builds the pager, page dots, handler, a daemon Timer
 * and the touch and page listeners. onResume schedules a LoadingTimeoutTask and onPause cancels
 * it, so the timeout only runs while the screen is in front. Tapping a picture opens LoadingDetail
 * with its URL and name and closes this screen.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.LoadingBannerAdapter;
import com.brameria.shafamovie.adapter.LoadingItemListener;
import com.brameria.shafamovie.framework.bean.LoadingBean;
import com.brameria.shafamovie.widget.PageControl;

import java.util.ArrayList;
import java.util.Timer;

public class LoadingAct extends Activity implements LoadingItemListener {
	ViewPager viewPager;
	PageControl pageControl;
	Handler handler;
	ArrayList<LoadingBean> loadingBeans;
	boolean pageSelected;
	/**
	 * Index of the shown page; onResume uses it to pick the display time.
	 */
	int currentPage = 0;

	private Timer timer;
	private LoadingTimeoutTask timeoutTask;
	private final int limit = 0x100;

	boolean settling = false;

	/**
	 * Only the pending task is cancelled; the timer stays usable for the next scheduleTimeout.
	 */
	final void cancelTimeout() {
		if (timer == null || timeoutTask == null)
			return;
		timeoutTask.cancel();
	}

	/* picDisplayTime is given in seconds */
	void scheduleTimeout(int picDisplayTime) {
		if (timer == null)
			return;
		if (timeoutTask != null)
			timeoutTask.cancel();
		// A cancelled TimerTask cannot be scheduled again, so a fresh task is made each time.
		timeoutTask = new LoadingTimeoutTask(this);
		// Seconds become milliseconds: a display time of 3 gives 3000 ms.
		timer.schedule(timeoutTask, picDisplayTime * 1000);
	}

	@Override
	public void onLoadingSelected(LoadingBean loadingBean) {
		Intent i = new Intent(LoadingAct.this, LoadingDetail.class);
		i.putExtra("url", loadingBean.getPicUrl());
		i.putExtra("name", loadingBean.getPicName());
		startActivity(i);
		// Cancelling keeps the timeout from acting after this screen has handed over to the detail
		// screen.
		cancelTimeout();
		finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_page);

		loadingBeans = getIntent().getExtras().getParcelableArrayList(
				"listLoad");
		viewPager = (ViewPager) findViewById(R.id.item_pager);

		viewPager.setAdapter(new LoadingBannerAdapter(this, loadingBeans, this));

		pageControl = (PageControl) findViewById(R.id.homePageControl);

		// Page dots are set up only for a non-empty list.
		if (loadingBeans.size() != 0) {
			pageControl.setPageCount(loadingBeans.size());
			pageControl.setInactiveDrawable(getResources().getDrawable(
					R.drawable.gt_n));
			pageControl.setActiveDrawable(getResources().getDrawable(
					R.drawable.gt_h));
		}

		handler = new LoadingHandler(this);
		// true makes the timer thread a daemon, so it does not keep the process alive.
		timer = new Timer(true);

		viewPager.setOnTouchListener(new LoadingTouchListener(this));

		viewPager.setOnPageChangeListener(new LoadingPageListener(this));
	}

	/* stop timer in onPause */
	@Override
	protected void onPause() {
		super.onPause();
		cancelTimeout();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every page but the last waits its own display time, and the last waits 1 second. With 3
		// pictures, page 0 waits picture 0's time and page 2 waits 1 s. With no pictures 0 < -1 is
		// false, so 1 s is used.
		if (this.currentPage < this.loadingBeans.size() - 1)
			scheduleTimeout(loadingBeans.get(currentPage).getPicDisplayTime());
		else
			scheduleTimeout(1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer's thread ends with the screen.
		timer.cancel();
	}

}
