/*
 * Response holding a page of movie entries, the page count and the current page.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.List;

public class SelectMovieResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public List movieBeans;
	public int pageCount;
	public int currentPage;
}
