/*
 * Parses a user reply into a UserResponse: code and message always, and when a user object exists
 * its profile fields plus the smart card list go into the response's userBean.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.SmartCardBean;
import com.brameria.shafamovie.framework.bean.UserResponse;

/**
 * 智能卡返回解析类
 * 
 */
public class UserCardsParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		return parseResponse(result);
	}

	public UserResponse parseResponse(String result) {
		UserResponse userResponse = new UserResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		userResponse.code = jsonObject.getIntValue("errCode");
		userResponse.msg = jsonObject.getString("msg");
		JSONObject userObject = jsonObject.getJSONObject("user");
		// With no user object, userBean is left as the response created it and cards is never
		// read.
		if (userObject != null) {
			userResponse.userBean.setUserId(userObject.getIntValue("userId"));
			userResponse.userBean.setPhone(userObject.getString("phone"));
			userResponse.userBean.setPwd(userObject.getString("pwd"));
			userResponse.userBean
					.setUsername(userObject.getString("userName"));
			userResponse.userBean.setQqid(userObject.getString("qqId"));
			// The sinaId value is stored through setXlid.
			userResponse.userBean.setXlid(userObject.getString("sinaId"));
			userResponse.userBean.setCredits(userObject.getIntValue("credits"));
			userResponse.userBean
					.setImageUrl(userObject.getString("imageUrl"));
			// cards sits at the top level beside user, not inside it; it must be present whenever
			// user is, and each entry maps onto SmartCardBean.
			JSONArray jsonArray = jsonObject.getJSONArray("cards");
			userResponse.userBean.setSmartCardBeans(JSON.parseArray(
					jsonArray.toJSONString(), SmartCardBean.class));
		}
		return userResponse;
	}
}
