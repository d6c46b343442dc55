/*
 * Wraps a single int message flag, which reads 0 until setMsgStatus stores another value.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 进入软件查询消息接口的bean
 */
public class InfoBean {
//	0 : 没有消息 1 ： 有消息
	private int msgStatus;

	public int getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(int msgStatus) {
		this.msgStatus = msgStatus;
	}
	
}
