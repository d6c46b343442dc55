/*
 * Switches the detail screen between its details, sessions and comments panels, and loads comments
 * on first need.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.network.RequestTask;

class MovieDesTabListener implements OnCheckedChangeListener {
	final MoviedesActivity activity;

	MovieDesTabListener(MoviedesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case shows one panel and hides the other two.
		switch (checkedId) {
		case R.id.movie_des_tab_1:
			activity.sessionLayout.setVisibility(View.GONE);
			activity.detailScroll.setVisibility(View.VISIBLE);
			activity.commentList.setVisibility(View.GONE);
			break;
		case R.id.movie_des_tab_2:
			activity.detailScroll.setVisibility(View.GONE);
			activity.commentList.setVisibility(View.GONE);
			activity.sessionLayout.setVisibility(View.VISIBLE);
			break;
		// Any id other than the first two tabs opens the comments panel.
		default:
			activity.detailScroll.setVisibility(View.GONE);
			activity.sessionLayout.setVisibility(View.GONE);
			activity.commentList.setVisibility(View.VISIBLE);
			// 请求评论数据
			if (activity.commentAdapter == null) {
				RequestTask task = new RequestTask();
				task.execute(activity.requestMaker.getMovieCommentRequest(activity.programeId));
				// The callback is attached after execute.
				task.setCallback(new MovieCommentCallback(activity));
			}
			break;
		}

	}
}
