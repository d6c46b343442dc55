/*
 * Parses a paged movie listing: when the reply wraps its data in pageBean, code, message, page
 * numbers and MovieBean records come from there; otherwise only code and message are read from the
 * top level.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.MovieBean;
import com.brameria.shafamovie.framework.bean.SelectMovieResponse;

/**
 * 所有影城影片信息返回解析类
 * 
 */
public class SelectMovieParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public SelectMovieResponse parseResponse(String result) {
		SelectMovieResponse selectMovieResponse = new SelectMovieResponse();
		JSONObject response = JSON.parseObject(result);
		JSONObject jsonObject = response.getJSONObject("pageBean");
		// An absent pageBean leaves currentPage, pageCount and movieBeans unset.
		if (jsonObject != null) {
			selectMovieResponse.code = jsonObject.getIntValue("errCode");
			selectMovieResponse.msg = jsonObject.getString("msg");
			selectMovieResponse.currentPage = jsonObject
					.getIntValue("currentPage");
			selectMovieResponse.pageCount = jsonObject
					.getIntValue("pageCount");
			// Inside pageBean, recordList must be present; each record is mapped onto MovieBean by
			// fastjson.
			selectMovieResponse.movieBeans = JSON.parseArray(jsonObject
					.getJSONArray("recordList").toString(), MovieBean.class);
		} else {
			selectMovieResponse.code = response.getIntValue("errCode");
			selectMovieResponse.msg = response.getString("msg");
		}
		return selectMovieResponse;
	}

}
