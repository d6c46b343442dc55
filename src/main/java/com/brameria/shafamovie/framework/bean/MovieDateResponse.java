/*
 * Carries date strings exactly as received, null until assigned, plus the inherited code and msg.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.List;

/**
 * 返回影片的排期
 * 
 */
public class MovieDateResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public List<String> datesList;// 返回的日期
}
