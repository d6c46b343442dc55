/*
 * Reads a screening-date reply into a MovieDateResponse, copying castDates as strings only when
 * the code is 0.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.MovieDateResponse;

/**
 * 放映日期返回解析类
 * 
 */
public class MovieDateParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public MovieDateResponse parseResponse(String result) {
		MovieDateResponse movieDateResponse = new MovieDateResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		movieDateResponse.code = jsonObject.getIntValue("errCode");
		movieDateResponse.msg = jsonObject.getString("msg");
		// On a non-zero code datesList is not assigned and castDates need not exist; on code 0 it
		// must.
		if (movieDateResponse.code == 0) {
			JSONArray jsonArray = jsonObject.getJSONArray("castDates");
			// Writing the array out and parsing it back turns each entry into a String.
			movieDateResponse.datesList = JSON.parseArray(jsonArray.toString(),
					String.class);
		}
		return movieDateResponse;
	}
}
