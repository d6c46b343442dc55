package com.brameria.shafamovie.adapter;

import android.view.View;

/**
 * Forwards a page tap to the adapter's LoadingItemListener.
 */
class LoadingBannerClickListener implements View.OnClickListener {
	private final int position;

	LoadingBannerClickListener(final LoadingBannerAdapter loadingbanneradapter, int position1) {
		this.adapter = loadingbanneradapter;
		this.position = position1;
	}

	@Override
	public void onClick(View v) {
		final int index = position;
		// The lookup is done at click time, so a list shorter than the position throws
		// IndexOutOfBoundsException.
		adapter.listener.onLoadingSelected(adapter.getLoadingBean(index));
	}

	final LoadingBannerAdapter adapter;
}
