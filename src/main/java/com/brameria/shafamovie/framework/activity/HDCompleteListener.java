/*
 * Receives the reply to HDFragment's request and closes the fragment's dialog. With code 0 it
 * stores the returned list, sorts it with HDSortComparator (highest sort value first) and calls
 * initList to show it. A null reply or any other code shows a poor-network toast instead.
 */
package com.brameria.shafamovie.framework.activity;

import android.widget.Toast;

import com.brameria.shafamovie.framework.bean.HDResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

import java.util.Collections;

class HDCompleteListener implements ResponseCallback<HDResponse> {

	final HDFragment fragment;
	HDCompleteListener(HDFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onComplete(HDResponse response, String msg) {
		// The fragment may have left its host (the main screen closed) before the reply.
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.mDialog.dismiss();
		if (response != null && response.code == 0) {
			fragment.mHdList = response.loadbeans;
			Collections.sort(fragment.mHdList, new HDSortComparator(this));
			fragment.initList();
		}else {
			Toast.makeText(fragment.getActivity(), "您的网络环境较差，请稍候再试!", Toast.LENGTH_SHORT).show();
		}
	}
	
}
