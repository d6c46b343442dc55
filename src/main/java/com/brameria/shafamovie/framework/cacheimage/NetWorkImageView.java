/*
 * Shows remote pictures through Universal Image Loader's singleton, which must be initialized
 * before loadBitmap is called.
 */
package com.brameria.shafamovie.framework.cacheimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 加载网络图片的 ImageView
 */
public class NetWorkImageView extends ImageView {

	public NetWorkImageView(Context context) {
		super(context);
	}

	public NetWorkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 加载 url 的图片，加载中、失败时显示 placeholder
	 */
	public void loadBitmap(String url, int placeholder) {
		// One placeholder is shown while loading, for an empty URL and on failure. The picture is
		// cached in memory and on disk, so later loads of the same URL reuse it.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
				.showImageOnFail(placeholder).cacheInMemory(true).cacheOnDisc(true).build();
		ImageLoader.getInstance().displayImage(url, this, options);
	}
}
