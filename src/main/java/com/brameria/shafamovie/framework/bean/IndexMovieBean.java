/*
 * Holds a type flag, a numeric id and an image address for one scrolling index image, with plain
 * accessors that store values unchanged.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 首页滚动图片的数据bean
 */
public class IndexMovieBean {
	//实体编号：programeid:告诉服务器点击的是第几个，promImgUrl:首页展示的图片的地址，movieType：影院还是商家，0：活动，1:商家
    private int movieType;
    /**
     * Uses the same programeid name and int type as BzzdBean and MovieBean.
     */
    private int programeid;
    private String promImgUrl;
    public int getMovieType() {
        return movieType;
    }
    public int getProgrameid() {
        return programeid;
    }
    public String getPromImgUrl() {
        return promImgUrl;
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
}
