/*
 * Parses a movie detail reply: code, message and prices come from the top level, and on code 0 the
 * nested programe object fills the name, URLs, rating, summary and credits of a MovieDesResponse.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.MovieDesResponse;

/**
 * 影片详情返回解析类
 * 
 */
public class MovieDetailParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public MovieDesResponse parseResponse(String result) {
		MovieDesResponse movieDesResponse = new MovieDesResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		movieDesResponse.code = jsonObject.getIntValue("errCode");
		movieDesResponse.msg = jsonObject.getString("msg");
		// Prices stay strings and are read from the keys minPirce and maxPirce as spelled; absent
		// keys give null.
		movieDesResponse.minPrice = jsonObject.getString("minPirce");
		movieDesResponse.maxPrice = jsonObject.getString("maxPirce");
		// Only code 0 reads programe, which then must exist, as must imgurl and url, whose values
		// are split.
		if (movieDesResponse.code == 0) {
			JSONObject jo = jsonObject.getJSONObject("programe");
			movieDesResponse.name = jo.getString("name");
			// Comma-separated values become arrays: "a.jpg,b.jpg" gives two entries, a value
			// without a comma gives one.
			movieDesResponse.imgurls = jo.getString("imgurl").split(",");
			movieDesResponse.videoUrl = jo.getString("url").split(",");
			movieDesResponse.posthengUrl = jo.getString("posthengUrl");
			movieDesResponse.promImgUrl = jo.getString("promImgUrl");
			movieDesResponse.updateTime = jo.getString("updateTime");
			movieDesResponse.starlevel = jo.getIntValue("starlevel");
			movieDesResponse.summarymedium = jo.getString("summarymedium");
			movieDesResponse.programeid = jo.getIntValue("programeid");
			movieDesResponse.director = jo.getString("director");
			movieDesResponse.actor = jo.getString("actor");
			movieDesResponse.actress = jo.getString("actress");
			movieDesResponse.movieImgUrl = jo.getString("movieImgUrl");
		}
		return movieDesResponse;
	}

}
