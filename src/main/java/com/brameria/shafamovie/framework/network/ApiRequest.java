/*
 * Bundles what one server call needs: the action name, the parameter object and the parser for the
 * reply. All three are fixed at construction, since there are no setters.
 */
package com.brameria.shafamovie.framework.network;

import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.parser.BaseParser;

/**
 * 一个接口请求：接口名、请求参数和解析返回结果的解析类
 */
public class ApiRequest {

	private String action;

	private JSONObject params;

	private BaseParser parser;

	public ApiRequest(String action, JSONObject params, BaseParser parser) {
		this.action = action;
		this.params = params;
		this.parser = parser;
	}

	public String getAction() {
		return action;
	}

	public JSONObject getParams() {
		return params;
	}

	public BaseParser getParser() {
		return parser;
	}
}
