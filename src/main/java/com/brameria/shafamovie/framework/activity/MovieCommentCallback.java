/*
 * Handles the comments reply: it sets up the comment list's adapter or shows its empty view.
 */
package com.brameria.shafamovie.framework.activity;

import com.brameria.shafamovie.adapter.MovieCommentAdapter;
import com.brameria.shafamovie.framework.bean.MovieCommentResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

/**
 * 评论回调
 * 
 */
class MovieCommentCallback implements ResponseCallback<MovieCommentResponse> {
	final MoviedesActivity activity;

	MovieCommentCallback(MoviedesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(MovieCommentResponse data, String requestId) {
		// An adapter is made only for a successful, non-empty reply. An empty list shows the empty
		// view and leaves commentAdapter null.
		if (data != null && data.code == 0 && data.movieCommentBeans.size() != 0) {
			// The tab listener checks commentAdapter for null to decide whether to fetch comments.
			// Setting it here stops later fetches.
			activity.commentAdapter = new MovieCommentAdapter(activity, data.movieCommentBeans);
			activity.commentList.setAdapter(activity.commentAdapter);
		} else {
			activity.commentList.setEmptyView(activity.commentEmptyView);
		}
	}

}
