/*
 * Shows a share panel as a popup across the bottom of the activity's window. When a share button
 * is tapped, it closes the panel and starts ShareActivity with the matching share type. The popup
 * is built on the first open() and reused after that. onClick relies on the popup existing, which
 * holds because the listeners are only attached while it is being built.
 */
package com.brameria.shafamovie.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.activity.ShareActivity;

/**
 * 从屏幕底部滑出的分享面板：微博、QQ空间、微信好友、微信朋友圈
 */
public class ScreenLayout implements View.OnClickListener {
	private Activity activity;
	private int screenWidth;
	private PopupWindow popupWindow;

	public ScreenLayout(Activity activity, int screenWidth) {
		this.activity = activity;
		this.screenWidth = screenWidth;
	}

	public void open() {
		// Later calls skip inflation and show the same window again.
		if (popupWindow == null) {
			View view = LayoutInflater.from(activity).inflate(R.layout.layout_share_panel, null);
			view.findViewById(R.id.btn_weibo).setOnClickListener(this);
			view.findViewById(R.id.btn_qqzone).setOnClickListener(this);
			view.findViewById(R.id.btn_wxfriend).setOnClickListener(this);
			view.findViewById(R.id.btn_wxmoment).setOnClickListener(this);
			view.findViewById(R.id.share_cancel).setOnClickListener(this);
			popupWindow = new PopupWindow(view, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// A background drawable is set together with outside touchability so that a touch
			// outside the panel closes it.
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.setOutsideTouchable(true);
		}
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 分享类型与 ShareActivity 一致：0 QQ空间，1 微博，2 微信好友，3 微信朋友圈
	 */
	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		int shareType;
		switch (v.getId()) {
		case R.id.btn_weibo:
			shareType = 1;
			break;
		case R.id.btn_qqzone:
			shareType = 0;
			break;
		case R.id.btn_wxfriend:
			shareType = 2;
			break;
		case R.id.btn_wxmoment:
			shareType = 3;
			break;
		// The cancel button lands here: the panel is already dismissed and nothing is started.
		default:
			return;
		}
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("sharetype", shareType);
		intent.putExtra("shareFrom", 1);
		activity.startActivity(intent);
	}
}
