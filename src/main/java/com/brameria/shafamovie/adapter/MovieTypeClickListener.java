/*
 * Opens MoviedesActivity for the tapped movie-type banner and sends the bean's program id and
 * movie type as extras.
 */
package com.brameria.shafamovie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brameria.shafamovie.framework.activity.MoviedesActivity;
import com.brameria.shafamovie.framework.bean.IndexMovieBean;

class MovieTypeClickListener implements View.OnClickListener {
	private final IndexMovieBean bean;

	MovieTypeClickListener(final MovieTypeBannerAdapter movieTypeBannerAdapter, IndexMovieBean bean) {
		this.adapter = movieTypeBannerAdapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// adapter.context is cast to Activity to call startActivityForResult with request code
		// 1001, so a non-Activity context throws ClassCastException on tap.
		Intent intent = new Intent(adapter.context, MoviedesActivity.class);
		intent.putExtra("programeid", bean.getProgrameid());
		intent.putExtra("movieType", bean.getMovieType());
		((Activity) adapter.context).startActivityForResult(intent, 1001);
	}

	final MovieTypeBannerAdapter adapter;
}
