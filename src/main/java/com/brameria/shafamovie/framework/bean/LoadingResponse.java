/*
 * Carries a list of LoadingBean, starting empty, plus a num count that defaults to 0.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.ArrayList;

/**
 * 闪屏图片查询接口
 */
public class LoadingResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<LoadingBean> loadbeans = new ArrayList<LoadingBean>();
	public int num;
}
