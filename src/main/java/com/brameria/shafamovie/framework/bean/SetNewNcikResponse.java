/*
 * Response that adds only a nickName string to the inherited fields.
 */
package com.brameria.shafamovie.framework.bean;

public class SetNewNcikResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public String nickName;
}
