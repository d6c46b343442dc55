/*
 * Holds one order (id, time and number strings, three prices, a status int and a list of
 * OrderMovieBean) and makes it a Parcelable. writeToParcel writes the scalars and then the list,
 * and the Parcel constructor reads them in the same order. CREATOR routes incoming Parcels to that
 * constructor. The other accessors store and return values without checks.
 */
package com.brameria.shafamovie.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 个人订单接口bean（手机端所需）
 */
public class OrderBean implements Parcelable {
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public OrderBean createFromParcel(Parcel source) {
			return new OrderBean(source);
		}

		@Override
		public OrderBean[] newArray(int size) {
			return new OrderBean[size];
		}
	};

	private String orderid;
	private String orderTime;
	private double price;
	private int status; 
	private String ordernum;
	private double encvPrice;
	private double payPrice;
	
	public double getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(double payPrice) {
		this.payPrice = payPrice;
	}

	public double getEncvPrice() {
		return encvPrice;
	}

	public void setEncvPrice(double encvPrice) {
		this.encvPrice = encvPrice;
	}

	private ArrayList<OrderMovieBean> orderMovieBeans;

	public OrderBean() {
	}

	/**
	 * The read order must match writeToParcel: orderid, orderTime, price, status, ordernum,
	 * encvPrice, payPrice, then the list.
	 */
	OrderBean(Parcel source) {
		orderid = source.readString();
		orderTime = source.readString();
		price = source.readDouble();
		status = source.readInt();
		ordernum = source.readString();
		encvPrice = source.readDouble();
		payPrice = source.readDouble();
		// readList fills an existing list, so a fresh ArrayList is created first, and a rebuilt
		// order never holds a null list. The OrderMovieBean class loader lets Parcel create the
		// elements.
		orderMovieBeans = new ArrayList<OrderMovieBean>();
		source.readList(orderMovieBeans, OrderMovieBean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<OrderMovieBean> getOrderMovieBeans() {
		return orderMovieBeans;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public double getPrice() {
		return price;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Stores the caller's list by reference; getOrderMovieBeans hands back that same object.
	 */
	public void setOrderMovieBeans(ArrayList<OrderMovieBean> orderMovieBeans) {
		this.orderMovieBeans = orderMovieBeans;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "OrderBean [orderid=" + orderid + ", orderTime=" + orderTime
				+ ", price=" + price + ", status=" + status + ", ordernum="
				+ ordernum + ", orderMovieBeans=" + orderMovieBeans + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderid);
		dest.writeString(orderTime);
		dest.writeDouble(price);
		dest.writeInt(status);
		dest.writeString(ordernum);
		dest.writeDouble(encvPrice);
		dest.writeDouble(payPrice);
		// writeList sends each element through Parcel.writeValue, so every OrderMovieBean must be
		// a type that Parcel can write.
		dest.writeList(orderMovieBeans);
	}
}
