/*
 * Shows a list of activities for the current city and opens a detail screen for the tapped entry.
 * onCreate makes the loading dialog and request maker, and onCreateView inflates the list and
 * registers this fragment as its click listener. onActivityCreated then starts request(), which
 * clears old entries, shows the dialog and runs a RequestTask whose result goes to
 * HDCompleteListener. initList binds mHdList to a new HDAdapter, or shows a toast when the list is
 * empty.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.HDAdapter;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.bean.HDBean;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.widget.LoadingDialog;

import java.util.ArrayList;

public class HDFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private ListView mListView;
	private HDAdapter mHdAdapter;
	/**
	 * Holds the loaded entries; onItemClick indexes it by the tapped position, so it must stay in
	 * step with what the adapter shows.
	 */
	ArrayList<HDBean> mHdList;
	LoadingDialog mDialog;
	private RequestMaker mRequestMaker;

	public static HDFragment getInstance() {
		return new HDFragment();
	}

	/**
	 * A new adapter is built on each call rather than the old one being updated.
	 */
	final void initList() {
		if (mHdList.size() > 0) {
			mHdAdapter = new HDAdapter(getActivity(), mHdList);
			mListView.setAdapter(mHdAdapter);
		} else {
			Toast.makeText(getActivity(), "抱歉，暂时没有线上的活动。", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading starts here, after onCreate has made the mDialog and mRequestMaker that
		// request() uses.
		request();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mDialog = new LoadingDialog(getActivity());
		mRequestMaker = RequestMaker.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_huodong, null);
		mListView = (ListView) rootView.findViewById(R.id.lv_hdframgent);
		mListView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), HDDetail.class);
		// Only the detail image URL of the tapped entry is passed on, under the "hddetail" key.
		intent.putExtra("hddetail", mHdList.get(position).getActDetailImgUrl());
		startActivity(intent);
	}

	public void request() {
		// Old entries are cleared first, so reloading does not add to stale data; the adapter that
		// shows them is told.
		if (this.mHdList != null) {
			this.mHdList.clear();
			if (mHdAdapter != null) mHdAdapter.notifyDataSetChanged();
		}
		mDialog.show("数据加载中，请稍候...");

		RequestTask task = new RequestTask();
		// The request is for whatever city SoftApplication.cityId holds at call time.
		task.execute(new ApiRequest[] { mRequestMaker.getActivityRequest(SoftApplication.cityId) });
		task.setCallback(new HDCompleteListener(this));
	}
}
