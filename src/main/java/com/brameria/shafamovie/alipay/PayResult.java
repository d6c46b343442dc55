/*
 * Holds one parsed server order, set only by the constructor. Coming from OrderInfoBuilder,
 * resultStatus is never null, while resultData and sign are null if their field was missing.
 */
package com.brameria.shafamovie.alipay;

/**
 * 服务器生成的支付宝订单：状态（"T" 为成功）、订单内容和签名
 */
public class PayResult {

	private String resultStatus;

	private String resultData;

	private String sign;

	public PayResult(String resultStatus, String resultData, String sign) {
		this.resultStatus = resultStatus;
		this.resultData = resultData;
		this.sign = sign;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultData() {
		return resultData;
	}

	public String getSign() {
		return sign;
	}
}
