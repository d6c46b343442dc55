/*
 * Maps a verification-code reply to a MsgResponse holding just the error code and message.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.MsgResponse;

/**
 * 验证码获取 解析类
 * 
 */
public class MsgParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);

	}

	public MsgResponse parseResponse(String result) {
		MsgResponse msgResponse = new MsgResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		// Missing errCode reads as 0; missing msg reads as null.
		msgResponse.code = jsonObject.getIntValue("errCode");
		msgResponse.msg = jsonObject.getString("msg");
		return msgResponse;
	}
}
