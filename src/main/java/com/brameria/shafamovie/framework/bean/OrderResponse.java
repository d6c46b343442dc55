/*
 * Response adding an order list that starts empty rather than null.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public List orderBeans = new ArrayList();
}
