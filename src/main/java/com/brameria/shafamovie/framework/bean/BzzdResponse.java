/*
 * Response whose bzzds list starts empty rather than null, so callers can iterate it at once.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.ArrayList;

/**
 * 编制知道接口
 */
public class BzzdResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList<BzzdBean> bzzds = new ArrayList<BzzdBean>();
}
