package com.brameria.shafamovie.framework.bean;

import java.util.List;

/**
 * 次数1::计算的总座位为0，不可计算
 */
public class MovieCastNumResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	/**
	 * Strings as CastNumParser reads them.
	 */
	public List<String> castNumsList;// 计算所有场次和的人均价格以及议价日期
}
