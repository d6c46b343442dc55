/*
 * Reads only the error code from a JSON reply into a ModifyCardResponse; msg and other fields are
 * not set here.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.ModifyCardResponse;

/**
 * 修改智能卡信息返回解析类
 * 
 */
public class ModifyCardParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public ModifyCardResponse parseResponse(String result) {
		ModifyCardResponse modifyCardResponse = new ModifyCardResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		// An absent errCode reads as 0 through getIntValue.
		modifyCardResponse.code = jsonObject.getIntValue("errCode");
		return modifyCardResponse;
	}
}
