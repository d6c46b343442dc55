/*
 * Carries a single int, cityIDBeans, which defaults to 0, with the inherited status fields.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 获取当前内容版本接口
 */
public class CityIDResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public int cityIDBeans;
}
