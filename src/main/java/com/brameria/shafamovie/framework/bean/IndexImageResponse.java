/*
 * Carries the IndexMovieBean list for the index images alongside the inherited code and msg.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.List;

/**
 * 获取首页的滚动图片的数据
 */
public class IndexImageResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until assigned.
	 */
	public List<IndexMovieBean> movieBeans;
}
