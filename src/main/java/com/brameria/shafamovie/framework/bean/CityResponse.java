/*
 * Carries a list of CityBean entries, null until assigned, with the inherited status fields.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.List;

/**
 * 城市列表接口
 */
public class CityResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public List<CityBean> cityBeans;// 城市列表
}
