/*
 * Opens the code-scanning screen from the movie selection fragment.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.zxing.client.android.MipcaActivityCapture;

/**
 * 打开扫码界面
 * 
 */
class ScanCodeListener implements OnClickListener {
	final MovieSelectFragment fragment;

	ScanCodeListener(MovieSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), MipcaActivityCapture.class);
		// Started from the fragment, so the scan result reaches the fragment's onActivityResult
		// with request code 1212.
		fragment.startActivityForResult(intent, 1212);
	}
}
