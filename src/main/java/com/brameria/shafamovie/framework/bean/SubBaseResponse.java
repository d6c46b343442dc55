package com.brameria.shafamovie.framework.bean;

public class SubBaseResponse extends BaseResponse {

	private static final long serialVersionUID = 8212220861311671780L;

	/**
	 * Shows no fields because this class declares none of its own.
	 */
	@Override
	public String toString() {
		return "SubBaseResponse []";
	}

}
