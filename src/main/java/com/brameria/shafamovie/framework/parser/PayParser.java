/*
 * Turns a payment reply into a PayResponse, reading code and message only when the reply text is a
 * JSON object.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.PayResponse;

/**
 * 支付返回解析
 * 
 */
public class PayParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {

		return parseResponse(result);
	}

	public PayResponse parseResponse(String result) {
		PayResponse payResponseBean = new PayResponse();

		// 仅在返回内容为 JSON 对象时解析
		if (result.startsWith("{")) {
			JSONObject jSONObject = JSON.parseObject(result);
			payResponseBean.code = jSONObject.getIntValue("errCode");
			payResponseBean.msg = jSONObject.getString("msg");
		}

		return payResponseBean;
	}
}
