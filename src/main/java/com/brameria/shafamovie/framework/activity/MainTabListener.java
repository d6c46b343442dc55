/*
 * Switches the main screen's tab fragments. It hides the fragment tagged with currentTag, then
 * shows or adds the fragment for the chosen tab. Each fragment is added once under a fixed tag, so
 * later switches only show or hide it. Each tab also sets an order state in the app object and
 * clears the network-ready flag.
 */
package com.brameria.shafamovie.framework.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.application.SoftApplication;

/**
 * 主体tab监听器
 * 
 */
class MainTabListener implements OnCheckedChangeListener {
	final MainActivity activity;

	MainTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// One transaction is used for both the hide and the show or add. It is committed inside
		// each branch, so the switch appears as a single step.
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		// This must run before currentTag changes, because the old tag is what finds the fragment
		// to hide.
		transaction.hide(activity.getSupportFragmentManager().findFragmentByTag(activity.currentTag));
		switch (checkedId) {
		case R.id.homepage_station:
			activity.currentTag = "syfragment";
			// isAdded decides between show and add. The first visit adds under the tag that the
			// next switch's lookup will use.
			if (activity.homeFragment.isAdded()) {
				transaction.show(activity.homeFragment).commit();
			} else {
				transaction.add(R.id.tabhost_content_frame, activity.homeFragment, "syfragment").commit();
			}
			// Each tab sets its own order state: home 0, orders 2, this last tab 3.
			SoftApplication.instance.setOrderState(0);
			SoftApplication.instance.setNetworkReady(false);
			break;
		case R.id.cart_station:
			// The shop tab leaves currentTag and the transaction entirely to switchToGwc.
			activity.switchToGwc(transaction);
			break;

		case R.id.maintabs_ddfl:
			activity.currentTag = "ddfragment";
			if (activity.ddFragment.isAdded()) {
				transaction.show(activity.ddFragment).commit();
			} else {
				transaction.add(R.id.tabhost_content_frame, activity.ddFragment, "ddfragment").commit();
			}
			SoftApplication.instance.setOrderState(2);
			SoftApplication.instance.setNetworkReady(false);
			break;
		case R.id.maintabs_tfl:
			activity.currentTag = "hdfragment";
			if (activity.hdFragment.isAdded()) {
				transaction.show(activity.hdFragment).commit();
				// request() is called only when the fragment was already added, so returning to
				// this tab reloads its data. The first visit only adds it.
				activity.hdFragment.request();
			} else {
				transaction.add(R.id.tabhost_content_frame, activity.hdFragment, "hdfragment").commit();
			}
			SoftApplication.instance.setOrderState(3);
			SoftApplication.instance.setNetworkReady(false);
			break;
		// With an unknown id the transaction is never committed, and the hide has no effect.
		default:
			break;
		}
	}
}
