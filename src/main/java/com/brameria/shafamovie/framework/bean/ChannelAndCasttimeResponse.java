/*
 * Wraps one GwcMovieBean, null until assigned, beside the inherited code and msg.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 返回影片通道以及开场时间接口
 */
public class ChannelAndCasttimeResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public GwcMovieBean movieBean;
}
