/*
 * Called by ModifyCardDialog after the server accepts a card change or deletion.
 */
package com.brameria.shafamovie.widget;

/**
 * 卡信息修改或删除后的刷新回调
 */
public interface OnRefreshListener {
	void onRefresh();
}
