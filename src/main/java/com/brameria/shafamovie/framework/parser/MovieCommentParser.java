/*
 * Parses a movie comment reply into a MovieCommentResponse with code, message and a list of
 * MovieCommentBean built from the comments array.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.MovieCommentBean;
import com.brameria.shafamovie.framework.bean.MovieCommentResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片评论返回解析类
 * 
 */
public class MovieCommentParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public MovieCommentResponse parseResponse(String result) {
		MovieCommentResponse movieCommentResponse = new MovieCommentResponse();
		// The reply is a JSON array whose first element carries all data; later elements are
		// ignored.
		JSONArray jsonArray = JSON.parseArray(result);
		JSONObject jsonObject = jsonArray.getJSONObject(0);
		movieCommentResponse.code = jsonObject.getIntValue("errCode");
		movieCommentResponse.msg = jsonObject.getString("msg");
		JSONArray ja = jsonObject.getJSONArray("comments");
		List<MovieCommentBean> commentBeans = new ArrayList<MovieCommentBean>();
		// comments must be present; an empty array gives an empty, non-null list.
		for (int i = 0; i < ja.size(); i++) {
			MovieCommentBean movieCommentBean = new MovieCommentBean();
			JSONObject jo = ja.getJSONObject(i);
			movieCommentBean.setComment(jo.getString("comment"));
			movieCommentBean.setScore(jo.getIntValue("score"));
			// The display name is taken from fakeName, as no username key is read.
			movieCommentBean.setUsername(jo.getString("fakeName"));
			commentBeans.add(movieCommentBean);
		}
		movieCommentResponse.movieCommentBeans = commentBeans;
		return movieCommentResponse;
	}

}
