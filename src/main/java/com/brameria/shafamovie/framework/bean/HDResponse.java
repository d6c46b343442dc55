/*
 * Carries a list of HDBean, starting empty, and a num count that defaults to 0.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.ArrayList;

/**
 * 精彩活动接口
 */
public class HDResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<HDBean> loadbeans = new ArrayList<HDBean>();
	public int num;
}
