/*
 * Holds the details of one movie order (title, start time, channel, cast number, user and city
 * ids, city name, card id and text, image URL, channel number and price) and passes them between
 * Android components as a Parcelable. writeToParcel writes the twelve fields in a fixed order. The
 * package-private Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must always be changed together.
 */
package com.brameria.shafamovie.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderMovieBean implements Parcelable {
	private int userid,cityid;
	private String name,startTime,channel,castnum,channelNumber;
	private String cityName;
	private String carddes;
	private String cardid;
	private String imgUrl;
	private double price;

	/**
	 * No-arg constructor used with the setters; until they run, the strings are null and the
	 * numbers are zero.
	 */
	public OrderMovieBean() {
	}

	/**
	 * Each read takes the next value in the parcel. Swapping two reads, or reading an int where a
	 * string was written, shifts every field after it.
	 */
	OrderMovieBean(Parcel in) {
		name = in.readString();
		startTime = in.readString();
		channel = in.readString();
		castnum = in.readString();
		userid = in.readInt();
		cityid = in.readInt();
		cityName = in.readString();
		cardid = in.readString();
		carddes = in.readString();
		price = in.readDouble();
		imgUrl = in.readString();
		channelNumber = in.readString();
	}

	/**
	 * Returns 0 because no field is a file descriptor, so there are no special contents to report.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getCarddes() {
		return carddes;
	}

	public String getCardid() {
		return cardid;
	}

	public String getCastnum() {
		return castnum;
	}

	public String getChannel() {
		return channel;
	}

	public String getChannelNumber() {
		return channelNumber;
	}

	public String getCityName() {
		return cityName;
	}

	public int getCityid() {
		return cityid;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getUserid() {
		return userid;
	}

	public void setCarddes(String carddes) {
		this.carddes = carddes;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public void setCastnum(String castnum) {
		this.castnum = castnum;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelNumber(String channelNumber) {
		this.channelNumber = channelNumber;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "OrderMovieBean [name=" + name + ", startTime=" + startTime + ", channel=" + channel + ", castnum="
				+ castnum + ", userid=" + userid + ", cityid=" + cityid + ", channelNumber=" + channelNumber
				+ ", cityName=" + cityName + ", cardid=" + cardid + ", carddes=" + carddes + ", price=" + price + "]";
	}

	/**
	 * The order and types must match the Parcel constructor exactly, so a new field goes at the
	 * same position in both. The flags argument is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(startTime);
		dest.writeString(channel);
		dest.writeString(castnum);
		dest.writeInt(userid);
		dest.writeInt(cityid);
		dest.writeString(cityName);
		dest.writeString(cardid);
		dest.writeString(carddes);
		dest.writeDouble(price);
		dest.writeString(imgUrl);
		dest.writeString(channelNumber);
	}

	/**
	 * Android finds this factory by the name CREATOR when unparcelling. createFromParcel delegates
	 * to the Parcel constructor, and newArray only allocates an empty array.
	 */
	public static final Parcelable.Creator CREATOR = new Creator() {
		public OrderMovieBean[] newArray(int size) {
			return new OrderMovieBean[size];
		}

		@Override
		public OrderMovieBean createFromParcel(Parcel source) {
			return new OrderMovieBean(source);
		}
	};

}
