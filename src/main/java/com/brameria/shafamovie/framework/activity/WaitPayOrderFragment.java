/*
 * Lists the user's orders on the pending-payment tab and opens PayWaitOrderActivity for a tapped
 * order. Loading is gated by two SoftApplication flags, logged in and orders changed. getOrUpdate
 * runs once when the activity is created and again through onUpdate on resume or when the fragment
 * becomes visible. It starts a RequestTask only when both flags are set, and WaitPayOrderCallback
 * is given the reply. Because getOrUpdate clears the changed flag at its end, repeated resumes do
 * not reload unless another part of the app sets the flag again.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.OrderListAdapter;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.bean.OrderBean;
import com.brameria.shafamovie.framework.bean.OrderMovieBean;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class WaitPayOrderFragment extends BaseFragment implements AdapterView.OnItemClickListener{
	/**
	 * Factory with no arguments; every call returns a new fragment.
	 */
	public static WaitPayOrderFragment getInstance(){
		return new WaitPayOrderFragment();
	}
	ListView mOrderListView;
	TextView mEmptyView;
	ProgressBar progressBar;
	private RequestMaker mRequestMaker;
	/**
	 * Raw list; onItemClick casts the entry at the tapped position to OrderBean.
	 */
	List mWaitPayOrderBeans;
	private SoftApplication mSoftApplication;
	private WaitPayOrderCallback mOrderCallback;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRequestMaker = RequestMaker.getInstance();
		mSoftApplication = SoftApplication.instance;
		mOrderCallback = new WaitPayOrderCallback(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view =inflater.inflate(R.layout.fragment_order_listviewcontent, null);
		mOrderListView = (ListView) view.findViewById(R.id.correct_order_listview);
		mEmptyView = (TextView) view.findViewById(R.id.order_empty_view);
		progressBar = (ProgressBar)view.findViewById(R.id.order_loading_progress);
		mOrderListView.setEmptyView(mEmptyView);
		mOrderListView.setOnItemClickListener(this);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created before the first load, so the field is never null when a list row is tapped.
		mWaitPayOrderBeans = new ArrayList();
		getOrUpdate();
	}
	
	OrderListAdapter mAdapter;
	
	/**
	 * A stored user with a non-zero id marks the app as logged in and sets the orders-changed flag.
	 * Orders load only when both flags are set. Otherwise the list shows an empty adapter with the
	 * not-logged-in prompt.
	 */
	private void getOrUpdate() {
		mUserBean = mSharedPrefHelper.getUserBean();
		if (mUserBean != null && mUserBean.getUserId() != 0) {
			mSoftApplication.setLoggedIn(true);
			mSoftApplication.setOrdersChanged(true);
		}
		if (mSoftApplication.isLoggedIn()) {
			// While logged in, both the progress bar and the empty view start hidden, and the
			// empty view holds the loading text.
			progressBar.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.GONE);
			mEmptyView.setText(getString(R.string.loading));
		}else{
			progressBar.setVisibility(View.GONE);
			mEmptyView.setVisibility(View.VISIBLE);
			mEmptyView.setText(getString(R.string.not_log_in_prompt));
		}
		if(mSoftApplication.isOrdersChanged() && mSoftApplication.isLoggedIn()){
			RequestTask task = new RequestTask();
			// The progress bar is shown for the length of the request, and the callback set on the
			// task receives the reply.
			progressBar.setVisibility(View.VISIBLE);
			task.execute(mRequestMaker.getOrderRequest(String.valueOf(mUserBean.getUserId()), 0));
			task.setCallback(mOrderCallback);
		}else{
			mWaitPayOrderBeans = new ArrayList();
			// An empty adapter lets the ListView show mEmptyView with the prompt text set above.
			mAdapter = new OrderListAdapter(getActivity(), mWaitPayOrderBeans, false);
			mOrderListView.setAdapter(mAdapter);
		}
		// The orders-changed flag is always cleared at the end, so onUpdate reloads only after something
		// sets it again.
		mSoftApplication.setOrdersChanged(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped order reaches the next screen through SoftApplication.setOrder, not through
		// the intent; the bundle carries no extras.
		Intent intent = new Intent(getActivity(), PayWaitOrderActivity.class);
		Bundle bundle = new Bundle();
		bundle.setClassLoader(OrderMovieBean.class.getClassLoader());
		OrderBean bean  = (OrderBean) mWaitPayOrderBeans.get(position);
		SoftApplication.instance.setOrder(bean);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	/**
	 * Reloads only while the orders-changed flag is set.
	 */
	public void onUpdate() {
		if (mSoftApplication.isOrdersChanged()) {
			getOrUpdate();
		}
	}

	/** 回到本页（支付后返回）时按标记重新加载 */
	@Override
	public void onResume() {
		super.onResume();
		onUpdate();
	}

	/** 切换到订单页时按标记重新加载 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			onUpdate();
		}
	}
}
