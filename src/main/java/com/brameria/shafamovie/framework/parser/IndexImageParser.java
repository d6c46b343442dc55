/*
 * Reads the programes array of a JSON reply into IndexMovieBean entries carrying type, programe id
 * and promotion image URL, next to the reply's error code and message.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.IndexImageResponse;
import com.brameria.shafamovie.framework.bean.IndexMovieBean;

import java.util.ArrayList;

/**
 * 页首图片返回解析类
 * 
 */
public class IndexImageParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public IndexImageResponse parseResponse(String result) {
		IndexImageResponse indexImageResponse = new IndexImageResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		indexImageResponse.code = jsonObject.getIntValue("errCode");
		indexImageResponse.msg = jsonObject.getString("msg");
		JSONArray jsonArray = jsonObject.getJSONArray("programes");
		// When programes is absent this method never assigns movieBeans; only a present array,
		// even an empty one, yields a fresh list.
		if (jsonArray != null) {
			indexImageResponse.movieBeans = new ArrayList<IndexMovieBean>();
			for (int i = 0; i < jsonArray.size(); i++) {
				JSONObject movieObject = jsonArray.getJSONObject(i);
				IndexMovieBean indexMovieBean = new IndexMovieBean();
				// A missing hotImgTag means type 0; a present one is read as an int, so
				// "hotImgTag": 2 gives type 2.
				if (movieObject.containsKey("hotImgTag"))
					indexMovieBean.setMovieType(movieObject
							.getIntValue("hotImgTag"));
				else
					indexMovieBean.setMovieType(0);
				// programeid reads as 0 when absent, and promImgUrl as null.
				indexMovieBean.setProgrameid(movieObject
						.getIntValue("programeid"));
				indexMovieBean.setPromImgUrl(movieObject
						.getString("promImgUrl"));
				indexImageResponse.movieBeans.add(indexMovieBean);
			}
		}
		return indexImageResponse;
	}

}
