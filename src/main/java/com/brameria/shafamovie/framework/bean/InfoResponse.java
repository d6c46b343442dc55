/*
 * The InfoBean starts non-null, so getMsgStatus can be called before any assignment.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 进入软件后查询接口
 */
public class InfoResponse extends BaseResponse{
	private static final long serialVersionUID = 1L;
	public InfoBean infoBeans= new InfoBean();
}
