/*
 * Shows the server's service page in a WebView; a back view closes the activity.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brameria.shafamovie.R;

import java.net.URI;

/**
 * 客户服务：服务器的客服页面（与接口同一服务器的 /page/service）
 */
public class GlobalServerActivity extends BaseActivity {

	private WebView webView;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_global_server);
	}

	@Override
	public void dealLogicBeforeInitView() {
	}

	@Override
	public void initView() {
		// webView is assigned here, so dealLogicAfterInitView must run after initView.
		webView = (WebView) findViewById(R.id.service_webview);
		findViewById(R.id.service_back).setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		webView.setWebViewClient(new WebViewClient());
		// The added '/' makes the address's last path segment a directory that '..' then leaves.
		// For example, a path /api becomes /api/, and ../page/service resolves to /page/service.
		webView.loadUrl(URI.create(softApplication.getAppInfo().serverAddress + "/")
				.resolve("../page/service").toString());
	}

	@Override
	public void onClickEvent(View view) {
		if (view.getId() == R.id.service_back) {
			finish();
		}
	}
}
