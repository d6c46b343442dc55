package com.brameria.shafamovie.framework.upload;

import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.BaseResponse;
import com.brameria.shafamovie.framework.parser.BaseParser;

public class UploadResponseParser extends BaseParser {
	
	public UploadResponse parseResponse(String json) {
		UploadResponse response = new UploadResponse();
		JSONObject root = JSONObject.parseObject(json);
		// getIntValue yields 0 when errCode is absent, so such a reply counts as success. A
		// blank or "null" reply has no root and keeps the unset code, a failure.
		if (root != null) {
			response.code = root.getIntValue("errCode");
			response.msg = root.getString("msg");
			response.imagePath = root.getString("imagepath");
		}
		return response;
	}

	@Override
	public BaseResponse parse(String json) {
		// Lets the generic parser path return an UploadResponse too.
		return parseResponse(json);
	}
}
