/*
 * Response carrying one user profile that is created non-null.
 */
package com.brameria.shafamovie.framework.bean;

public class UserResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public UserBean userBean = new UserBean();
}
