/*
 * Holds one activity record (id, status, online flag, sort value, city ids, name, time strings,
 * image addresses and description) and makes it a Parcelable. writeToParcel writes the four ints
 * first and then the nine strings, and the Parcel constructor reads them back in the same order.
 * CREATOR hands each incoming Parcel to that constructor. Accessors store and return values
 * without checks or conversion.
 */
package com.brameria.shafamovie.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 精彩活动接口的bean
 */
public class HDBean implements Parcelable {

	/**
	 * This field must stay public, static and named CREATOR for Android to find it; newArray backs
	 * arrays of this type read from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public HDBean createFromParcel(Parcel source) {
			return new HDBean(source);
		}

		@Override
		public HDBean[] newArray(int size) {
			return new HDBean[size];
		}
	};

	private int actId;
	private int actStatus;// 0 : 活动未开始 1 : 开始 2：结束
	private int onlineStatus;// 0：未上线 1：已上线
	private int actSort; // 排列顺序值越大越后/数值小于等于0，会显示到最后
	/**
	 * Kept as one raw string; nothing here splits it, so a value such as "1,5" comes back
	 * unchanged from getCityId.
	 */
	private String cityIds;// 活动排列的城市id，多个以,隔开
	private String actName;// 活动名称
	private String actStartTime;// 活动开始时间
	private String actEndTime;// 活动结束时间
	private String actUpdateTime;// 活动更新时间
	private String actSimpleImgUrl;// 活动略缩图片地址
	private String cityName;// 城市名称
	private String actDetailImgUrl;// 详情页图片的地址
	private String actDescription;// 详情页活动说明

	public HDBean() {
	}

	/**
	 * Reads the four ints before the strings because writeToParcel writes them that way; changing
	 * either side alone shifts every later field.
	 */
	HDBean(Parcel source) {
		actId = source.readInt();
		actStatus = source.readInt();
		onlineStatus = source.readInt();
		actSort = source.readInt();
		cityIds = source.readString();
		actName = source.readString();
		actStartTime = source.readString();
		actEndTime = source.readString();
		actUpdateTime = source.readString();
		actSimpleImgUrl = source.readString();
		cityName = source.readString();
		actDetailImgUrl = source.readString();
		actDescription = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getActDescription() {
		return actDescription;
	}

	public String getActDetailImgUrl() {
		return actDetailImgUrl;
	}

	public String getActEndTime() {
		return actEndTime;
	}

	public int getActId() {
		return actId;
	}



	public String getActName() {
		return actName;
	}

	public String getActSimpleImgUrl() {
		return actSimpleImgUrl;
	}

	public int getActSort() {
		return actSort;
	}

	public String getActStartTime() {
		return actStartTime;
	}

	public int getActStatus() {
		return actStatus;
	}

	public String getActUpdateTime() {
		return actUpdateTime;
	}

	/**
	 * Despite the singular name, this returns the whole cityIds string, not one parsed id.
	 */
	public String getCityId() {
		return cityIds;
	}

	public String getCityName() {
		return cityName;
	}

	public int getOnlineStatus() {
		return onlineStatus;
	}

	public void setActDescription(String actDescription) {
		this.actDescription = actDescription;
	}

	public void setActDetailImgUrl(String actDetailImgUrl) {
		this.actDetailImgUrl = actDetailImgUrl;
	}

	public void setActEndTime(String actEndTime) {
		this.actEndTime = actEndTime;
	}

	public void setActId(int actId) {
		this.actId = actId;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public void setActSimpleImgUrl(String actSimpleImgUrl) {
		this.actSimpleImgUrl = actSimpleImgUrl;
	}

	/**
	 * No ordering happens here; the value is stored as given, including 0 or negatives.
	 */
	public void setActSort(int actSort) {
		this.actSort = actSort;
	}

	public void setActStartTime(String actStartTime) {
		this.actStartTime = actStartTime;
	}

	public void setActStatus(int actStatus) {
		this.actStatus = actStatus;
	}

	public void setActUpdateTime(String actUpdateTime) {
		this.actUpdateTime = actUpdateTime;
	}

	/**
	 * Replaces the whole cityIds string; it does not add a single id to it.
	 */
	public void setCityId(String cityIds) {
		this.cityIds = cityIds;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setOnlineStatus(int onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	/**
	 * This sequence is the Parcel layout: the ints actId, actStatus, onlineStatus and actSort,
	 * then the strings from cityIds through actDescription.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(actId);
		dest.writeInt(actStatus);
		dest.writeInt(onlineStatus);
		dest.writeInt(actSort);
		dest.writeString(cityIds);
		dest.writeString(actName);
		dest.writeString(actStartTime);
		dest.writeString(actEndTime);
		dest.writeString(actUpdateTime);
		dest.writeString(actSimpleImgUrl);
		dest.writeString(cityName);
		dest.writeString(actDetailImgUrl);
		dest.writeString(actDescription);
	}

}
