/*
 * Parses the startup and lock-screen picture reply: error code, message and count, and on code 0
 * one LoadingBean per picture, appended to the response's loadbeans list.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.LoadingBean;
import com.brameria.shafamovie.framework.bean.LoadingResponse;

/**
 * 启动页锁屏 解析类
 * 
 */
public class LoadingParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public LoadingResponse parseResponse(String result) {
		LoadingResponse loadingResponse = new LoadingResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		loadingResponse.code = jsonObject.getIntValue("errCode");
		loadingResponse.msg = jsonObject.getString("msg");
		// num drives the loop below instead of the array's own size; a missing num reads as 0 and
		// yields no pictures.
		loadingResponse.num = jsonObject.getIntValue("num");
		// Pictures are read only on code 0; any other code leaves loadbeans as LoadingResponse
		// built it.
		if (loadingResponse.code == 0) {
			JSONArray ja = jsonObject.getJSONArray("pictures");
			// pictures must hold at least num entries; with num 3 the loop reads indexes 0, 1 and
			// 2.
			for (int i = 0; i < loadingResponse.num; i++) {
				JSONObject picture = ja.getJSONObject(i);
				LoadingBean loadingBean = new LoadingBean();
				loadingBean.setPicDisplayTime(picture
						.getIntValue("picDisplayTime"));
				loadingBean.setPicEndTime(picture.getString("picEndTime"));
				loadingBean.setPicName(picture.getString("picName"));
				loadingBean.setPicPath(picture.getString("picPath"));
				loadingBean
						.setPicStartTime(picture.getString("picStartTime"));
				loadingBean.setPicUrl(picture.getString("picUrl"));
				loadingResponse.loadbeans.add(loadingBean);
			}
		}
		return loadingResponse;
	}

}
