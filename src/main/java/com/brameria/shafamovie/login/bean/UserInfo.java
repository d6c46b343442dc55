/*
 * Serializable member profile with public fields for the id, nickname, email, phone, address,
 * organization, position and avatar URL.
 */
package com.brameria.shafamovie.login.bean;

import java.io.Serializable;

/**
 * 会员信息
 */

public class UserInfo implements Serializable {

	/**
	 * Changing this id makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 7186526560446769302L;

	/**
	 * 会员id
	 */
	public String user_id;

	/**
	 * 会员昵称
	 */
	public String user_name;
	
	/**
	 * 邮箱
	 */
	public String user_email;
	
	/**
	 * 会员手机
	 */
	public String phone;
	
	/**
	 * 是否会员
	 */
	public int isopen = -1000;
	
	
	/**
	 * 联系地址
	 */
	public String link_address;
	
	/**
	 *单位
	 */
	public String organization;
	
	/**
	 *职务
	 */
	public String duty;

	public String pattern;

	public String act_prov;

	public String act_city;
	

	/**
	 * 头像地址
	 */
	public String head_url;

	/**
	 * Lists every field, so isopen shows -1000 when nothing has assigned it.
	 */
	@Override
	public String toString() {
		return "UserInfo [user_id=" + user_id + ", user_name=" + user_name
				+ ", user_email=" + user_email + ", phone=" + phone
				+ ", isopen=" + isopen + ", link_address=" + link_address
				+ ", organization=" + organization + ", duty=" + duty
				+ ", pattern=" + pattern + ", act_prov=" + act_prov
				+ ", act_city=" + act_city + ", head_url=" + head_url + "]";
	}
	
	
	
}
