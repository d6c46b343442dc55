/*
 * Parses reply text with fastjson into an instance of the class given at construction, then fills
 * code and msg.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;

/**
 * 按返回类的字段名解析：errCode、msg 之外的字段同名映射
 */
public class JsonParser extends BaseParser {

	private Class<? extends BaseResponse> responseClass;

	public JsonParser(Class<? extends BaseResponse> responseClass) {
		this.responseClass = responseClass;
	}

	@Override
	public BaseResponse parse(String json) {
		JSONObject jsonObject = JSON.parseObject(json);
		BaseResponse response = JSON.toJavaObject(jsonObject, responseClass);
		// Set after mapping, so errCode and msg always win; a missing errCode reads as 0, which
		// callers treat as success.
		response.code = jsonObject.getIntValue("errCode");
		response.msg = jsonObject.getString("msg");
		return response;
	}
}
