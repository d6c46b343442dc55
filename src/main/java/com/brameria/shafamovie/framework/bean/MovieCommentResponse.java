/*
 * Carries a list of MovieCommentBean, null until assigned, with the inherited status fields.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.List;

/**
 * 返回影片评论接口
 */
public class MovieCommentResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public List<MovieCommentBean> movieCommentBeans;
}
