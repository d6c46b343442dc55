/*
 * Turns a JSON object reply into a MovieCastNumResponse holding the error code, message and the
 * castNums strings.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.MovieCastNumResponse;

/**
 * 场次号返回解析类
 * 
 */
public class CastNumParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public MovieCastNumResponse parseResponse(String result) {
		MovieCastNumResponse movieCastNumResponse = new MovieCastNumResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		// fastjson's getIntValue yields 0 when errCode is absent, so a reply without it reads as
		// code 0.
		movieCastNumResponse.code = jsonObject.getIntValue("errCode");
		movieCastNumResponse.msg = jsonObject.getString("msg");
		JSONArray jsonArray = jsonObject.getJSONArray("castNums");
		// castNums must be present; the array is written back to text and re-read so each entry
		// becomes a String.
		movieCastNumResponse.castNumsList = JSON.parseArray(
				jsonArray.toString(), String.class);
		return movieCastNumResponse;
	}
}
