/*
 * Response holding a ticket list that starts empty instead of null.
 */
package com.brameria.shafamovie.framework.bean;

import java.util.ArrayList;

public class TicketResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public ArrayList ticketBeans = new ArrayList();
}
