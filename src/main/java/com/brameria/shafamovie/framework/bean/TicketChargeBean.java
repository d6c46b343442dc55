/*
 * Holds the result of one charge request entirely as strings: message status, error code, message,
 * the record and user ids, and the amount. Values are set and read through plain accessors, with
 * no parsing or checks.
 */
package com.brameria.shafamovie.framework.bean;

public class TicketChargeBean {
	private String msgStatus;
	private String errCode;

	private String evcnId;
	private String msg;
	private String userId;
	/**
	 * Kept as a String here, unlike the Double used for the same name in TicketBean.
	 */
	private String epkPerval;

	public String getEpkPerval() {
		return epkPerval;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getEvcnId() {
		return evcnId;
	}

	public String getMsg() {
		return msg;
	}

	public String getMsgStatus() {
		return msgStatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setEpkPerval(String epkPerval) {
		this.epkPerval = epkPerval;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void setEvcnId(String evcnId) {
		this.evcnId = evcnId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setMsgStatus(String msgStatus) {
		this.msgStatus = msgStatus;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
