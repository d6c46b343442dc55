package com.brameria.shafamovie.framework.activity;

import android.view.View;

import com.brameria.shafamovie.adapter.OrderListAdapter;
import com.brameria.shafamovie.framework.bean.OrderResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 未支付订单列表的返回：填入列表
 */
class CompleteListener implements ResponseCallback<OrderResponse>
{
	final WaitPayOrderFragment fragment;

	CompleteListener(WaitPayOrderFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onComplete(OrderResponse orderResponse, String s)
	{
		fragment.progressBar.setVisibility(View.GONE);
		if (orderResponse == null || orderResponse.code != 0)
		{
			ToastUtil.showToast(fragment.getActivity(), "网络状态异常！！");
			return;
		}
		fragment.mWaitPayOrderBeans = orderResponse.orderBeans;
		fragment.mAdapter = new OrderListAdapter(fragment.getActivity(), fragment.mWaitPayOrderBeans, false);
		fragment.mOrderListView.setAdapter(fragment.mAdapter);
	}
}
