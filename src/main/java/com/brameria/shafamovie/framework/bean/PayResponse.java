/*
 * Response type that adds no fields to the inherited ones.
 */
package com.brameria.shafamovie.framework.bean;

public class PayResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
}
