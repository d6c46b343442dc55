/*
 * Adds no fields, so only the inherited code and msg carry the result.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 消息通知接口
 */
public class MsgResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
}
