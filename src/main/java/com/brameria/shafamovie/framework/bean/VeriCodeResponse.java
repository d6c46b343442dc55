/*
 * Response adding a single vericode string field.
 */
package com.brameria.shafamovie.framework.bean;

public class VeriCodeResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public String vericode;
}
