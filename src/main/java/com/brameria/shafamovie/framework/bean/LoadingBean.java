/*
 * Holds one splash-image record (display time, start and end time strings, name, server path and
 * download address) and makes it a Parcelable. The Parcel constructor reads the int and then the
 * five strings in the order writeToParcel writes them, and CREATOR routes incoming Parcels to that
 * constructor.
 */
package com.brameria.shafamovie.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 闪屏图片查询接口的bean
 */
public class LoadingBean implements Parcelable{
	
	/**
	 * Android finds this field by its exact name; newArray serves array reads from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public LoadingBean createFromParcel(Parcel source) {
			return new LoadingBean(source);
		}

		@Override
		public LoadingBean[] newArray(int size) {
			return new LoadingBean[size];
		}
	};
	
//	图片显示时间
	private int picDisplayTime;
//	图片的过期时间
	private String picEndTime;
//	图片的名字
	private String picName;
//	图片在服务器中的位置
	private String picPath;
//	图片的开始时间
	private String picStartTime;
//	图片的下载的地址
	private String picUrl;
	/**
	 * Returns 0 on a new bean until the setter runs, since the fallback to 3 lives only in
	 * setPicDisplayTime.
	 */
	public int getPicDisplayTime() {
		return picDisplayTime;
	}
	public LoadingBean() {
	}
	/**
	 * Assigns picDisplayTime directly, so the setter's fallback is skipped and a 0 in the Parcel
	 * stays 0.
	 */
	LoadingBean(Parcel source) {
		picDisplayTime = source.readInt();
		picEndTime = source.readString();
		picName = source.readString();
		picPath = source.readString();
		picStartTime = source.readString();
		picUrl = source.readString();
	}
	public String getPicEndTime() {
		return picEndTime;
	}
	public String getPicName() {
		return picName;
	}
	public String getPicPath() {
		return picPath;
	}
	public String getPicStartTime() {
		return picStartTime;
	}
	public String getPicUrl() {
		return picUrl;
	}
	// 小于1时使用默认值3
	public void setPicDisplayTime(int picDisplayTime) {
		// For example, 0 or -2 become 3, while 1 and 5 are kept.
		if (picDisplayTime<1) {
			this.picDisplayTime =3;
		}else {
			this.picDisplayTime = picDisplayTime;
		}
	}
	public void setPicEndTime(String picEndTime) {
		this.picEndTime = picEndTime;
	}
	public void setPicName(String picName) {
		this.picName = picName;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public void setPicStartTime(String picStartTime) {
		this.picStartTime = picStartTime;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(picDisplayTime);
		dest.writeString(picEndTime);
		dest.writeString(picName);
		dest.writeString(picPath);
		dest.writeString(picStartTime);
		dest.writeString(picUrl);
		
	}

	
}
