/*
 * Serializable user profile: ids, name, credits, phone, password, the qqid and xlid strings, an
 * image URL and an optional list of smart cards, all kept in private fields behind plain getters
 * and setters. The setter stores the list it is given, and getSmartCardBeans returns that same
 * list object. As a result, changes a caller makes to the list show up in this bean.
 */
package com.brameria.shafamovie.framework.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
	/**
	 * The fixed serialVersionUID lets serialized copies be read back as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1855612574674409369L;

	private int userId;
	private String username;
	private int credits;
	private String phone;
	private String pwd;
	private String qqid;
	private String xlid;
	private String imageUrl;
	/**
	 * List that stays null until it is set. Callers must check for null before iterating.
	 */
	private List<SmartCardBean> smartCardBeans;

	public int getCredits() {
		return credits;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPhone() {
		return phone;
	}

	public String getPwd() {
		return pwd;
	}

	public String getQqid() {
		return qqid;
	}

	public List<SmartCardBean> getSmartCardBeans() {
		return smartCardBeans;
	}

	public int getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public String getXlid() {
		return xlid;
	}

	public void setCredits(int credits) {
		this.credits = credits;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setQqid(String qqid) {
		this.qqid = qqid;
	}

	public void setSmartCardBeans(List<SmartCardBean> smartCardBeans) {
		this.smartCardBeans = smartCardBeans;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setXlid(String xlid) {
		this.xlid = xlid;
	}

}
