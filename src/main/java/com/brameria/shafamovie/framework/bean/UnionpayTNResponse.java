/*
 * Response adding a single tn string, which toString prints by itself.
 */
package com.brameria.shafamovie.framework.bean;

public class UnionpayTNResponse extends BaseResponse {

	private static final long serialVersionUID = -5023544781432093628L;

	public String tn;

	@Override
	public String toString() {
		return "UnionpayTNResponse [tn=" + tn + "]";
	}

}
