/*
 * Click handler for one loading-banner page: on a tap it fetches the bean at its stored position
 * from the adapter and hands it to the adapter's listener.
 */
package com.brameria.shafamovie.adapter;

import android.view.View;

class LoadingBannerClickListener implements View.OnClickListener {
	private final int position;

	LoadingBannerClickListener(final LoadingBannerAdapter loadingBannerAdapter, int position) {
		this.adapter = loadingBannerAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onLoadingSelected(adapter.getLoadingBean(position));
	}

	final LoadingBannerAdapter adapter;
}
