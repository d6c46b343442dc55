/*
 * Fills WaitPayOrderFragment's list with the unpaid orders from the reply, building a new adapter
 * each time so the list shows exactly the latest answer.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.OrderListAdapter;
import com.brameria.shafamovie.framework.bean.OrderResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 未支付订单列表的返回：填入列表
 */
class WaitPayOrderCallback implements ResponseCallback<OrderResponse>
{
	final WaitPayOrderFragment fragment;

	WaitPayOrderCallback(WaitPayOrderFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onComplete(OrderResponse orderResponse, String s)
	{
		// The fragment may have left its host (the main screen closed) before the reply.
		if (fragment.getActivity() == null)
		{
			return;
		}
		// Hidden on both success and failure, but only while the fragment still has its activity.
		fragment.progressBar.setVisibility(View.GONE);
		// A nonzero code is treated like a network failure, and the old list and empty text stay
		// as they were.
		if (orderResponse == null || orderResponse.code != 0)
		{
			ToastUtil.showToast(fragment.getActivity(), "网络状态异常！！");
			return;
		}
		// 加载完成：列表为空时不再显示“加载中...”
		fragment.mEmptyView.setText(R.string.order_empty);
		fragment.mWaitPayOrderBeans = orderResponse.orderBeans;
		fragment.mAdapter = new OrderListAdapter(fragment.getActivity(), fragment.mWaitPayOrderBeans, false);
		fragment.mOrderListView.setAdapter(fragment.mAdapter);
	}
}
