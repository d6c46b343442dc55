package com.brameria.shafamovie.framework.bean;

/**
 * 返回影片详情接口
 */
public class MovieDesResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	public String actor;// 演员
	public String actress;// 女主角
	public String director;// 导演
	/**
	 * Prices are strings and need parsing before any numeric comparison.
	 */
	public String maxPrice;
	public String minPrice;
	public String movieImgUrl;// 图片
	public String name;// 电影名称
	public String posthengUrl;// 竖图
	public int programeid;
	public String promImgUrl;// 预告片
	public int starlevel;// 分数
	public String summarymedium;// 描述
	public String updateTime;
	/**
	 * Both arrays stay null until set.
	 */
	public String[] imgurls;// 影片图片
	public String[] videoUrl;// 视频地址
}
