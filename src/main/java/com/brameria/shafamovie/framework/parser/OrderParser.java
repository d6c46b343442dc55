/*
 * Parses an order list reply into an OrderResponse. The reply is a JSON array whose first object
 * holds the code, message and orders. Each order becomes an OrderBean whose orderDetails entries
 * become OrderMovieBean items, each also carrying fields from its nested smartCard object. Orders
 * are appended to the response's orderBeans list in reply order.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.OrderBean;
import com.brameria.shafamovie.framework.bean.OrderMovieBean;
import com.brameria.shafamovie.framework.bean.OrderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单返回解析
 * 
 */
public class OrderParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {

		return parseResponse(result);
	}

	public OrderResponse parseResponse(String result) {
		OrderResponse orderResponse = new OrderResponse();
		JSONArray replyArray = JSON.parseArray(result);
		JSONObject jsonObject = replyArray.getJSONObject(0);
		orderResponse.code = jsonObject.getIntValue("errCode");
		orderResponse.msg = jsonObject.getString("msg");
		JSONArray jsonArray = jsonObject.getJSONArray("orders");
		// Without orders only code and msg are set, and orderBeans stays as OrderResponse built
		// it.
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.size(); i++) {
				OrderBean ob = new OrderBean();
				JSONObject jo = jsonArray.getJSONObject(i);
				// Every order needs an orderDetails array and every detail a smartCard object; an
				// empty orderDetails gives an order with an empty movie list.
				JSONArray ja = jo.getJSONArray("orderDetails");
				ArrayList<OrderMovieBean> orderMovieBeans = new ArrayList<OrderMovieBean>();
				for (int j = 0; j < ja.size(); j++) {
					JSONObject jo1 = ja.getJSONObject(j);
					OrderMovieBean orderMovieBean = new OrderMovieBean();
					orderMovieBean.setName(jo1.getString("name"));
					orderMovieBean.setChannelNumber(jo1
							.getString("channelNumber"));
					// The start time comes from the snake-case key start_time, while the other
					// keys are camel case.
					orderMovieBean.setStartTime(jo1.getString("start_time"));
					orderMovieBean.setChannel(jo1.getString("channel"));
					orderMovieBean.setCastnum(jo1.getString("castnum"));
					orderMovieBean.setCityName(jo1.getString("cityName"));
					orderMovieBean.setImgUrl(jo1.getString("movieImgUrl"));
					// Amounts are read as doubles, 0.0 when absent.
					orderMovieBean.setPrice(jo1.getDoubleValue("odprice"));
					// 解析智能卡
					JSONObject smartCard = jo1.getJSONObject("smartCard");
					orderMovieBean.setCityid(smartCard.getIntValue("cityId"));
					orderMovieBean.setCardid(smartCard.getString("smartCardID"));
					orderMovieBean.setUserid(smartCard.getIntValue("userId"));
					orderMovieBean.setCarddes(smartCard.getString("discribe"));
					orderMovieBeans.add(orderMovieBean);
				}
				ob.setOrderMovieBeans(orderMovieBeans);
				ob.setOrderid(jo.getString("orderid"));
				ob.setOrdernum(jo.getString("ordernum"));
				ob.setOrderTime(jo.getString("ordertime"));
				ob.setPrice(jo.getDoubleValue("price"));
				// encvPrice is filled from the key evcnPrice as spelled.
				ob.setEncvPrice(jo.getDoubleValue("evcnPrice"));
				ob.setPayPrice(jo.getDoubleValue("payPrice"));
				ob.setStatus(jo.getIntValue("status"));
				orderResponse.orderBeans.add(ob);
			}
		}
		return orderResponse;
	}

}
