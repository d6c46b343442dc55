/*
 * Plain holder for one movie's cast, type, director, duration, descriptions, address, name, cover
 * image, hot image tag, id and star level. It has no logic and is not Parcelable: each getter
 * returns its field and each setter overwrites it, so strings start null and ints start 0.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 首页电影请求中的Bean
 */
public class MovieBean {
	private String actor;
	private String actress;
	private String type;
	private String director;
	// 电影的时长
	private String duration;
	// 电影的描述
	private String summarymedium;
	private String url;
	private String name;
	// 电影的封面图
	private String movieImgUrl;
	// 热点图片标记
	private int hotImgTag;
	/**
	 * Kept beside summarymedium as a second description string; the two are set independently.
	 */
	private String summaryshort;
	/**
	 * Same name and type as programeid in IndexMovieBean and BzzdBean.
	 */
	private int programeid;
	// 电影的星级
	private int starlevel;

	public String getActor() {
		return actor;
	}

	public String getActress() {
		return actress;
	}

	public String getDirector() {
		return director;
	}

	public String getDuration() {
		return duration;
	}

	public int getHotImgTag() {
		return hotImgTag;
	}

	public String getMovieImgUrl() {
		return movieImgUrl;
	}

	public String getName() {
		return name;
	}

	public int getProgrameid() {
		return programeid;
	}

	public int getStarlevel() {
		return starlevel;
	}

	public String getSummarymedium() {
		return summarymedium;
	}

	public String getSummaryshort() {
		return summaryshort;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public void setActress(String actress) {
		this.actress = actress;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	/**
	 * Stores the text as given; no unit conversion or parsing happens here.
	 */
	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * Accepts any int; nothing here limits the tag to particular values.
	 */
	public void setHotImgTag(int hotImgTag) {
		this.hotImgTag = hotImgTag;
	}

	public void setMovieImgUrl(String movieImgUrl) {
		this.movieImgUrl = movieImgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProgrameid(int programeid) {
		this.programeid = programeid;
	}

	/**
	 * Stores the level unchanged, with no clamping to a range.
	 */
	public void setStarlevel(int starlevel) {
		this.starlevel = starlevel;
	}

	public void setSummarymedium(String summarymedium) {
		this.summarymedium = summarymedium;
	}

	public void setSummaryshort(String summaryshort) {
		this.summaryshort = summaryshort;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
