/*
 * Adds no fields, so success or failure comes through the inherited code and msg.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 修改我的卡卷接口
 */
public class ModifyCardResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
}
