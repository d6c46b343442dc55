/*
 * Holds one show entry (movie name, date and time strings, channel, price, cancel flag, card data,
 * city and image address) and lets Android pass it between components as a Parcelable.
 * writeToParcel writes twelve fields in a fixed order, and the Parcel constructor reads them back
 * in exactly that order. CREATOR calls that constructor when an instance is unparcelled. Getters
 * and setters store and return values without checks.
 */
package com.brameria.shafamovie.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存放在数据库中的购物车数据
 */
public class GwcMovieBean implements Parcelable {
	private int id;
	private String castdate;
	private String movie_name;
	private int castdetailId;
	private String start_time;
	private String channel;
	private String castTime;
	private double price;

	private int isCancel;
	private int cardId;
	private String cardDes;
	private int cityId;
	private String imgUrl;

	/**
	 * Android looks up this public static field by its exact name to rebuild the bean;
	 * createFromParcel delegates to the Parcel constructor, and newArray sizes arrays for bulk
	 * reads.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public GwcMovieBean createFromParcel(Parcel source) {
			return new GwcMovieBean(source);
		}

		@Override
		public GwcMovieBean[] newArray(int size) {
			return new GwcMovieBean[size];
		}
	};

	public GwcMovieBean() {
	}

	/**
	 * Reads must follow the order in writeToParcel exactly: a Parcel stores no field names, so
	 * swapping two reads of the same type silently swaps their values, and mixing types shifts
	 * every later field.
	 */
	GwcMovieBean(Parcel source) {
		movie_name = source.readString();
		castdate = source.readString();
		castTime = source.readString();
		channel = source.readString();
		start_time = source.readString();
		castdetailId = source.readInt();
		price = source.readDouble();
		isCancel = source.readInt();
		cardId = source.readInt();
		cardDes = source.readString();
		cityId = source.readInt();
		imgUrl = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}



	public String getCardDes() {
		return cardDes;
	}

	public int getCardId() {
		return cardId;
	}

	public String getCastTime() {
		return castTime;
	}

	public String getCastdate() {
		return castdate;
	}

	public int getCastdetailId() {
		return castdetailId;
	}

	public String getChannel() {
		return channel;
	}

	public int getCityId() {
		return cityId;
	}

	public int getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMovie_name() {
		return movie_name;
	}

	public double getPrice() {
		return price;
	}

	public String getStart_time() {
		return start_time;
	}

	/**
	 * Returns the stored int flag, not a boolean; setCancel writes the same field.
	 */
	public int isCancel() {
		return isCancel;
	}

	public void setCancel(int isCancel) {
		this.isCancel = isCancel;
	}

	public void setCardDes(String cardDes) {
		this.cardDes = cardDes;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public void setCastTime(String castTime) {
		this.castTime = castTime;
	}

	public void setCastdate(String castdate) {
		this.castdate = castdate;
	}

	public void setCastdetailId(int castdetailId) {
		this.castdetailId = castdetailId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMovie_name(String movie_name) {
		this.movie_name = movie_name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	/**
	 * Any new field needs a write here and a matching read at the same position in the Parcel
	 * constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(movie_name);
		dest.writeString(castdate);
		dest.writeString(castTime);
		dest.writeString(channel);
		dest.writeString(start_time);
		dest.writeInt(castdetailId);
		dest.writeDouble(price);
		dest.writeInt(isCancel);
		dest.writeInt(cardId);
		dest.writeString(cardDes);
		dest.writeInt(cityId);
		dest.writeString(imgUrl);
	}
}
