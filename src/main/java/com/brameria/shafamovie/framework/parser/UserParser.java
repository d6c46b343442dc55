/*
 * Parses a login reply into a UserResponse, setting code and message and, when a user object is
 * present, filling userBean with profile fields and smart cards.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.SmartCardBean;
import com.brameria.shafamovie.framework.bean.UserResponse;

/**
 * 登陆信息返回解析类
 * 
 */
public class UserParser extends BaseParser {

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
		// A reply without user keeps only code and msg; userBean must be non-null on a new
		// UserResponse for the setters below.
		if (userObject != null) {
			userResponse.userBean.setUserId(userObject.getIntValue("userId"));
			userResponse.userBean.setPhone(userObject.getString("phone"));
			userResponse.userBean.setPwd(userObject.getString("pwd"));
			userResponse.userBean
					.setUsername(userObject.getString("userName"));
			userResponse.userBean.setQqid(userObject.getString("qqId"));
			userResponse.userBean.setXlid(userObject.getString("sinaId"));
			// credits and userId read as 0 when absent; string fields read as null.
			userResponse.userBean.setCredits(userObject.getIntValue("credits"));
			userResponse.userBean
					.setImageUrl(userObject.getString("imageUrl"));
			// The cards array sits at the top level next to user and must be present whenever user
			// is, since toJSONString is called on it.
			JSONArray jsonArray = jsonObject.getJSONArray("cards");
			userResponse.userBean.setSmartCardBeans(JSON.parseArray(
					jsonArray.toJSONString(), SmartCardBean.class));
		}
		return userResponse;
	}
}
