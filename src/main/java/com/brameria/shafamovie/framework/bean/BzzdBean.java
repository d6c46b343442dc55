/*
 * Mutable holder for one item's image address, type flag, target id, link and description, with
 * one getter and one setter per field and no checks. Strings start null and ints start 0 until
 * set.
 */
package com.brameria.shafamovie.framework.bean;

public class BzzdBean {
	private String hotImgUrl;// 图片地址
	/**
	 * The setter stores any int unchanged, not only the two values named in the note.
	 */
	private int movieType;// 0：影院活动 1:商户活动
	private int programeid;// 跳转的id
	private String promImgUrl;// 跳转地址
	private String summarymedium;// 描述

	public String getHotImgUrl() {
		return hotImgUrl;
	}

	public int getMovieType() {
		return movieType;
	}

	public int getProgrameid() {
		return programeid;
	}

	public String getPromImgUrl() {
		return promImgUrl;
	}

	public String getSummarymedium() {
		return summarymedium;
	}

	public void setHotImgUrl(String hotImgUrl) {
		this.hotImgUrl = hotImgUrl;
	}

	public void setMovieType(int movieType) {
		this.movieType = movieType;
	}

	public void setProgrameid(int programeid) {
		this.programeid = programeid;
	}

	public void setPromImgUrl(String promImgUrl) {
		this.promImgUrl = promImgUrl;
	}

	public void setSummarymedium(String summarymedium) {
		this.summarymedium = summarymedium;
	}

}
