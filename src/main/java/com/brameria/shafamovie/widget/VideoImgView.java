/*
 * Loads a page from the app's assets in a WebView that can reach the given object under the script
 * name test, with a clickable layer stacked on top. A tap on that layer opens WebviewTestActivity
 * with the object's vid. set() must run first, because it stores the object that onClick reads and
 * adds the layer that carries the listener.
 */
package com.brameria.shafamovie.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brameria.shafamovie.framework.activity.WebviewTestActivity;
import com.brameria.shafamovie.framework.bean.YoukuObject;

/**
 * 预告片小窗：网页 youku.html 通过 JS 对象 test 取得 vid 与签名；点击后全屏播放
 */
public class VideoImgView extends FrameLayout implements View.OnClickListener {
	private YoukuObject youkuObject;

	public VideoImgView(Context context) {
		super(context);
	}

	public VideoImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	public void set(YoukuObject youkuObject) {
		this.youkuObject = youkuObject;
		// Clearing first means a repeated set() replaces the page and the layer instead of
		// stacking new ones.
		removeAllViews();
		WebView webView = new WebView(getContext());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(youkuObject, "test");
		webView.loadUrl("file:///android_asset/youku.html");
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// 网页之上的透明层接收点击
		View cover = new View(getContext());
		cover.setOnClickListener(this);
		addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), WebviewTestActivity.class);
		intent.putExtra("vid", youkuObject.getVid());
		getContext().startActivity(intent);
	}
}
