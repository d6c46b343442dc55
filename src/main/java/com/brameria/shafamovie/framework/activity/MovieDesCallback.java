/*
 * Handles the movie detail reply. It inflates the content, fills in title, cast, price and
 * synopsis, prepares the image gallery and video data, and enables tab switching. Any other reply
 * only closes the loading dialog and shows a network message.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.MovieDesResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.widget.ImageGalleryAdapter;

class MovieDesCallback implements ResponseCallback<MovieDesResponse> {
	final MoviedesActivity activity;

	MovieDesCallback(MoviedesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(MovieDesResponse data, String requestId) {
		// Closed before the code is checked, so the dialog never stays open after a reply.
		activity.loadingDialog.dismiss();
		if (data != null && data.code == 0) {
			// 获取电影详情数据成功，显示相关视图
			activity.contentStub.inflate();
			// 初始化控件
			activity.bindViews();
			activity.titleImage.loadBitmap(data.posthengUrl, R.drawable.title_default_image);
			activity.sessionTipView.setText(data.name);// 影片名称
			activity.movieName = data.name;// 影片名称
			activity.imageUrl = data.movieImgUrl;// 影片图片路径url
			// A blank director hides directorView instead of showing an empty filler.
			if (CommonUtil.isBlank(data.director)) {
				activity.directorView.setVisibility(View.GONE);
			} else {
				activity.directorView.setText(String.format(activity.getString(R.string.cast_filler), data.director));// 导演
			}
			// 演员
			if ((CommonUtil.isBlank(data.actor)) && (CommonUtil.isBlank(data.actress))) {
				activity.actorsView.setVisibility(View.GONE);
			} else {
				if (CommonUtil.isBlank(data.actor)) {
					activity.actorsView.setText(data.actress);
				} else if (CommonUtil.isBlank(data.actress)) {
					activity.actorsView.setText(data.actor);
				} else {
					activity.actorsView.setText(data.actor + "," + data.actress);
				}
			}
			// 设置最小价格
			if (data.minPrice != null && !data.minPrice.equals("")) {
				activity.minPriceView.setText(String.format("%.2f", Double.valueOf(data.minPrice)) + " 起");
			}
			// The first tab is checked before tabCheckListener is set, so this check does not run
			// the listener.
			activity.tabGroup.check(R.id.movie_des_tab_1);
			activity.youkuUrls = data.videoUrl;
			// The gallery used by the popup click listener is created here, so that click needs
			// this success path first.
			activity.imageGallery = new ImageGalleryAdapter(activity, data.imgurls);

			activity.synopsisView.setText(String.format(activity.getString(R.string.movie_name_filler),
					data.summarymedium));

			// From here on, tab changes are handled by the tab listener.
			activity.tabGroup.setOnCheckedChangeListener(activity.tabCheckListener);
			activity.showVideos();
		} else {
			// A null reply or a nonzero code shows only this message.
			Toast.makeText(activity, "您的网络环境比较差，请稍候再试!", Toast.LENGTH_SHORT).show();
		}
	}

}
