/*
 * Adds no fields, so the outcome is read from the inherited code and msg.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 删除我的卡卷接口
 */
public class DeleteCardResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;

}
