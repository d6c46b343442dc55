/*
 * Serializable record of one smart card tied to a user and a city: its ids, card number string,
 * description and delete flag. Values pass through plain getters and setters, and toString lists
 * every field. The fixed serialVersionUID lets serialized copies be read back while the field
 * layout stays compatible.
 */
package com.brameria.shafamovie.framework.bean;

import java.io.Serializable;

public class SmartCardBean implements Serializable {
	private static final long serialVersionUID = 8292967487964981698L;

	private int cityId;
	private String cityName;
	private String discribe;
	private int id;
	/**
	 * Stored as an int rather than a boolean; no meaning for its values is fixed in this class.
	 */
	private int isDelete;
	private String smartCardID;
	private int userId;

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getDiscribe() {
		return discribe;
	}

	public int getId() {
		return id;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public String getSmartCardID() {
		return smartCardID;
	}

	public int getUserId() {
		return userId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDiscribe(String discribe) {
		this.discribe = discribe;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public void setSmartCardID(String smartCardID) {
		this.smartCardID = smartCardID;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "SmartCardBean [cityId=" + cityId + ", cityName=" + cityName + ", discribe=" + discribe + ", id=" + id
				+ ", isDelete=" + isDelete + ", smartCardID=" + smartCardID + ", userId=" + userId + "]";
	}

}
