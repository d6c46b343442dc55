/*
 * Carries the list of SmartCardBean items alongside the inherited code and msg.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.List;

/**
 * 添加会员/聚客联盟接口
 */
public class AddCardResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public List<SmartCardBean> smartCardBeans;
}
