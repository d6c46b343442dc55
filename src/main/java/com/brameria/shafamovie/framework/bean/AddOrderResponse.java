/*
 * Holds the orderId and orderNum strings alongside the inherited code and msg status fields.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 添加订单接口
 */
public class AddOrderResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public String orderId;
	public String orderNum;
}
