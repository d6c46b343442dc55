/*
 * Maps a JSON reply to an InfoResponse with error code, message and message status.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.InfoResponse;

/**
 * 消息状态返回解析类
 * 
 */
public class InfoParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);

	}

	public InfoResponse parseResponse(String result) {
		InfoResponse infoResponse = new InfoResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		infoResponse.code = jsonObject.getIntValue("errCode");
		infoResponse.msg = jsonObject.getString("msg");
		// getInteger gives a boxed Integer, null when msgStatus is absent; infoBeans must already
		// exist on the new InfoResponse for this call.
		infoResponse.infoBeans.setMsgStatus(jsonObject.getInteger("msgStatus"));
		return infoResponse;
	}
}
