/*
 * Shows a web page for a picture chosen on the loading screen, with the picture's name as the
 * title. BaseActivity hooks read "url" and "name" from the intent before the views exist, then
 * find the views, then load the page with JavaScript on. Going back, by key or by the left button,
 * opens MainActivity and closes this screen.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.widget.ProgressWebView;

public class LoadingDetail extends BaseActivity {

	private String url, name;
	private ProgressWebView webView;
	private TextView titleView;

	@Override
	public void dealLogicAfterInitView() {
		titleView.setText(name);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new DetailWebViewClient(this));
	}

	@Override
	public void dealLogicBeforeInitView() {
		url = getIntent().getStringExtra("url");
		name = getIntent().getStringExtra("name");
	}

	@Override
	public void initView() {
		findViewById(R.id.left_btn).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_tv);
		webView = (ProgressWebView) findViewById(R.id.video_webView);
	}

	@Override
	public void onBackPressed() {
		// Back leads on to the main screen rather than to the loading screen, which finished
		// itself when it opened this one.
		startActivity(new Intent(LoadingDetail.this, MainActivity.class));
		finish();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			onBackPressed();
			break;
		}
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.loanding_detail);
	}
}
