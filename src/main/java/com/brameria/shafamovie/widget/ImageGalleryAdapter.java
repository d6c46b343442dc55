/*
 * Shows the still image URLs in a bottom PopupWindow holding a ViewPager fed by UrlBannerAdapter;
 * the popup is built on the first showPopup call and reused afterwards.
 */
package com.brameria.shafamovie.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.UrlBannerAdapter;
import com.brameria.shafamovie.util.DensityUtil;

/**
 * 影片剧照弹出框：一页一张剧照
 */
public class ImageGalleryAdapter {
	private Activity activity;
	private String[] urls;
	private PopupWindow popupWindow;

	public ImageGalleryAdapter(Activity activity, String[] urls) {
		this.activity = activity;
		this.urls = urls;
	}

	/**
	 * 在屏幕底部弹出剧照，高度为 height；返回键或点击外部关闭
	 */
	public void showPopup(View anchor, int height) {
		// Because the popup is built once, the height from the first call is kept and later
		// heights are ignored.
		if (popupWindow == null) {
			View view = LayoutInflater.from(activity).inflate(R.layout.popup_image_gallery, null);
			ViewPager pager = (ViewPager) view.findViewById(R.id.bigimg_swip_pager);
			pager.setAdapter(new UrlBannerAdapter(activity, urls));
			// The last argument makes the popup focusable, which lets it receive the back key;
			// width is the full screen width in pixels.
			popupWindow = new PopupWindow(view, DensityUtil.getScreenWidth(activity), height, true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(0xcc000000));
			popupWindow.setOutsideTouchable(true);
		}
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}
}
