/*
 * Shows one image full screen in a zoomable PhotoView. dealLogicBeforeInitView reads the path from
 * the hddetail extra and builds the display options. dealLogicAfterInitView loads that path into
 * the view through ImageLoader with an HDDetailImageListener, and the return button cancels the
 * load and closes the activity.
 */
package com.brameria.shafamovie.framework.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.widget.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import uk.co.senab.photoview.PhotoView;

public class HDDetail extends BaseActivity {
	LoadingDialog progressDialog;
	private PhotoView photoView;
	private String imagePath;
	private DisplayImageOptions displayOptions;

	@Override
	public void dealLogicAfterInitView() {
		// With no hddetail extra nothing is loaded.
		if (imagePath != null) {
			ImageLoader.getInstance().displayImage(imagePath, photoView, displayOptions,
					new HDDetailImageListener(this));
		}

	}

	@Override
	public void dealLogicBeforeInitView() {
		progressDialog = new LoadingDialog(this);
		imagePath = getIntent().getStringExtra("hddetail");
		// price_market shows while loading and on failure. Images are cached in memory and on
		// disk, scaled exactly, decoded as RGB_565 at two bytes per pixel and faded in over 300
		// ms.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.price_market).showImageOnFail(
						R.drawable.price_market).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisc(true).imageScaleType(
						ImageScaleType.EXACTLY).bitmapConfig(
						Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public void initView() {
		findViewById(R.id.h_return).setOnClickListener(this);
		photoView = (PhotoView) findViewById(R.id.hd_photo_view);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.h_return:
			// Cancelling first keeps a load still in progress from reaching the view after the
			// activity finishes.
			ImageLoader.getInstance().cancelDisplayTask(photoView);
			this.finish();
			break;
		}
	}

	@Override
	public void setContentLayout() {
		this.setContentView(R.layout.hd_photo_viewpager);

	}

}
