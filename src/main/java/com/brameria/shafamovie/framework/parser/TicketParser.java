/*
 * Builds a TicketResponse from reply text: errCode and msg go into the base fields and the
 * ticketBeans array becomes TicketBean objects.
 */
package com.brameria.shafamovie.framework.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.bean.TicketBean;
import com.brameria.shafamovie.framework.bean.TicketResponse;

/**
 * 电子券列表解析类
 */
public class TicketParser extends BaseParser {

	@Override
	public BaseResponse parse(String result) {
		// Lets RequestTask call this through BaseParser while other callers use the typed
		// TicketResponse directly.
		return parseResponse(result);
	}

	public TicketResponse parseResponse(String result) {
		TicketResponse ticketResponse = new TicketResponse();
		JSONObject jsonObject = JSON.parseObject(result);
		ticketResponse.code = jsonObject.getIntValue("errCode");
		ticketResponse.msg = jsonObject.getString("msg");
		JSONArray tickets = jsonObject.getJSONArray("ticketBeans");
		// A missing ticketBeans array leaves the list as the new TicketResponse created it; parsed
		// elements are appended, not replaced.
		if (tickets != null) {
			ticketResponse.ticketBeans.addAll(JSON.parseArray(tickets.toJSONString(), TicketBean.class));
		}
		return ticketResponse;
	}
}
