/*
 * Shared string keys and fixed values used across the app: intent extra names, broadcast action
 * names, a preferences file name, the config asset name, and parameters for third-party login and
 * the video player. AddCardActivity, CitySelectActivity and BaseActivity read the city keys and
 * the logout action, and AppConfigLoader reads the asset name, so a change here must suit every
 * place that writes or reads the same key.
 */
package com.brameria.shafamovie.contant;

public class Constants {
	public static final String FROM_PAGE="fromPage";
	/**
	 * Intent extra key for the chosen city id; CitySelectActivity.returnCity writes it and
	 * AddCardActivity.onActivityResult reads it, so both sides depend on this one value.
	 */
	public static final String CITY_ID="city_id";
	public static final String CITY_ID_LOCATE="city_id_locate";
	/**
	 * Intent extra key for the chosen city name, paired with CITY_ID in the same result intent.
	 */
	public static final String CITY_NAME="city_name";
	/**
	 * Name of the private SharedPreferences file that CitySelectActivity opens.
	 */
	public static final String CITY_SAVE = "save_city";
	public static final String PHONE_NUMBER="phoneNumber";
	public static final String USER_LOGIN="user_login";
	/**
	 * Broadcast action that BaseActivity registers its logout receiver for, so every activity
	 * built on it listens for this action between onCreate and onDestroy.
	 */
	public static final String USER_LOGOUT="user_logout";

	/** 返回成功码 */
	public static final int ERROR_CODE_OK = 200;
	
	/** app配置文件名 */
	public static final String APP_CONFIG_FILE_NAME = "AppConfig.json";

	
	/** app配置文件名 */
	public static final String APP_CONFIG_TEST_FILE_NAME = "AppConfig.json";
	
	/**
	 * 新浪微博用户登录认证参数
	 */
	public static final String SINAWEIBO_USER_APPKEY = "YOUR_WEIBO_APPKEY";
	/** 回调页面地址 */
	public static final String SINAWEIBO_USER_REDIRECTURL = "https://api.weibo.com/oauth2/default.html";
	/** 授权范围 */
	public static final String SINAWEIBO_USER_SCOPE = "email,direct_messages_read,direct_messages_write,"
		+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
		+ "follow_app_official_microblog," + "invitation_write";
	
	
	/**
	 * 腾讯QQ登录的认证参数
	 */	
	/** 腾讯平台申请的AppID */	
	public static final String QQ_APPID = "YOUR_QQ_APPID";	
	/** 通过Qzone申请的appkey */
	public static final String QZONE_APPKEY = "";

	/**
	 * 腾讯微信登录的认证参数
	 */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";

	/** 优酷播放器签名（embsig）用的 apikey（WebviewTestActivity、YoukuObject） */
	public static final String YOUKU_API_KEY = "YOUR_YOUKU_API_KEY";
	
}
