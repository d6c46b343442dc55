/*
 * Response carrying one charge result object that is created non-null.
 */
package com.brameria.shafamovie.framework.bean;

public class TicketChargeResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public TicketChargeBean ticketChargeBeans = new TicketChargeBean();
}
