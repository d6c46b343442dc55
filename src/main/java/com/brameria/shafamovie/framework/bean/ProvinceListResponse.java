/*
 * Response adding a province list that stays null until assigned.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.List;

public class ProvinceListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public List provinceBeans;
}
