/*
 * Turns raw reply text into a BaseResponse; RequestTask calls it in the background.
 */
package com.brameria.shafamovie.framework.parser;

import com.brameria.shafamovie.framework.bean.BaseResponse;

/**
 * 解析类基类
 */
public abstract class BaseParser {

	public abstract BaseResponse parse(String json);
}
