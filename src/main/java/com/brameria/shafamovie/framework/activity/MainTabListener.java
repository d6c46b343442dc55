package com.brameria.shafamovie.framework.activity;

import android.support.v4.app.z;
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

	/**
	 * Builds one transaction per tab change and commits it inside each branch; an unknown id
	 * leaves the transaction uncommitted.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		z transaction = activity.getSupportFragmentManager().a();
		// Must run before currentTag is reassigned below, because it reads the previous tab's tag.
		transaction.b(activity.getSupportFragmentManager().a(activity.currentTag));
		switch (checkedId) {
		case R.id.maintabs_scfl:
			activity.currentTag = "syfragment";
			// An already added fragment is reused; otherwise it is added under the same tag string
			// stored in currentTag, so both stay identical.
			if (activity.syFragment.isAdded()) {
				transaction.c(activity.syFragment).b();
			} else {
				transaction.a(R.id.tabcontent, activity.syFragment, "syfragment").b();
			}
			// Each tab writes its own order state (0 here, 2 and 3 below) and clears the
			// network-ready flag.
			SoftApplication.instance.setOrderState(0);
			SoftApplication.instance.setNetworkReady(false);
			break;
		case R.id.maintabs_hhfl:
			// The shop tab leaves currentTag and the transaction entirely to onShopViewClicked.
			activity.onShopViewClicked(transaction);
			break;

		case R.id.maintabs_ddfl:
			activity.currentTag = "ddfragment";
			if (activity.ddFragment.isAdded()) {
				transaction.c(activity.ddFragment).b();
			} else {
				transaction.a(R.id.tabcontent, activity.ddFragment, "ddfragment").b();
			}
			SoftApplication.instance.setOrderState(2);
			SoftApplication.instance.setNetworkReady(false);
			break;
		case R.id.maintabs_tfl:
			activity.currentTag = "hdfragment";
			if (activity.hdFragment.isAdded()) {
				transaction.c(activity.hdFragment).b();
				// Only this tab re-requests its data when shown again; a newly added fragment is
				// not asked here.
				activity.hdFragment.request();
			} else {
				transaction.a(R.id.tabcontent, activity.hdFragment, "hdfragment").b();
			}
			SoftApplication.instance.setOrderState(3);
			SoftApplication.instance.setNetworkReady(false);
			break;
		default:
			break;
		}
	}
}
