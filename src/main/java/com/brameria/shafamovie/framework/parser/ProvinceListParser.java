/*
 * Parses a province list reply into a ProvinceListResponse with code, message and a ProvinceBean
 * list.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.ProvinceBean;
import com.brameria.shafamovie.framework.bean.ProvinceListResponse;

public class ProvinceListParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public ProvinceListResponse parseResponse(String result) {
		ProvinceListResponse provinceListResponse = new ProvinceListResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		provinceListResponse.code = jsonObject.getIntValue("errCode");
		provinceListResponse.msg = jsonObject.getString("msg");
		// The list array must be present; it is written out and mapped by fastjson onto
		// ProvinceBean by matching property names, so keys with no matching property are dropped.
		provinceListResponse.provinceBeans = JSON.parseArray(jsonObject.getJSONArray("list").toString(), ProvinceBean.class);
		return provinceListResponse;
	}

}
