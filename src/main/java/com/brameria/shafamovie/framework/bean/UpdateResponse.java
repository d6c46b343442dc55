/*
 * Response adding a loadUrl string and a content string.
 */
package com.brameria.shafamovie.framework.bean;

public class UpdateResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public String loadUrl;
	public String content;
}
