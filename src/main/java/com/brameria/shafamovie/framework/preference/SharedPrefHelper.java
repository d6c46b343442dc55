/*
 * Keeps local data in three separate preference files: user_info for the logged-in UserBean,
 * login_info for the Weibo token, settings for the guide flag. Each clear method wipes exactly one
 * of these groups. All writes use commit, so they finish before the call returns.
 */
package com.brameria.shafamovie.framework.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.brameria.shafamovie.framework.bean.UserBean;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地保存的用户信息与设置
 */
public class SharedPrefHelper {

	private static final String USER_PREFS = "user_info";

	private static final String LOGIN_PREFS = "login_info";

	private static final String SETTING_PREFS = "settings";

	private static final String KEY_USER = "user";

	private static SharedPrefHelper instance;

	private Context context;

	private SharedPrefHelper(Context context) {
		// Only the application context is kept, so the static instance holds no Activity.
		this.context = context.getApplicationContext();
	}

	public static synchronized SharedPrefHelper getInstance(Context context) {
		// A new helper is made when a different application context is passed; otherwise one
		// instance is shared, and synchronized guards its creation.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new SharedPrefHelper(context);
		}
		return instance;
	}

	private SharedPreferences prefs(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * 保存的登录用户（含机顶盒卡列表），没有时为 null
	 */
	public UserBean getUserBean() {
		// The user is stored as Java serialization bytes encoded as Base64 text.
		String data = prefs(USER_PREFS).getString(KEY_USER, null);
		if (data == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
					Base64.decode(data, Base64.DEFAULT)));
			UserBean user = (UserBean) in.readObject();
			in.close();
			return user;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void saveUserBean(UserBean user) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(user);
			out.close();
			prefs(USER_PREFS).edit()
					.putString(KEY_USER, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
					.commit();
		} catch (Exception e) {
			// Failures are only printed; the previously saved user stays in place.
			e.printStackTrace();
		}
	}

	/**
	 * 保存的新浪微博授权（分享用），没有时为 null
	 */
	public Oauth2AccessToken getWeiboToken() {
		SharedPreferences p = prefs(LOGIN_PREFS);
		// Presence is judged by weibo_token alone; a missing uid or expiry falls back to an empty
		// string and 0.
		if (!p.contains("weibo_token")) {
			return null;
		}
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(p.getString("weibo_uid", ""));
		token.setToken(p.getString("weibo_token", ""));
		token.setExpiresTime(p.getLong("weibo_expires", 0));
		return token;
	}

	public void saveWeiboToken(Oauth2AccessToken token) {
		prefs(LOGIN_PREFS).edit().putString("weibo_uid", token.getUid())
				.putString("weibo_token", token.getToken())
				.putLong("weibo_expires", token.getExpiresTime()).commit();
	}

	public void clearUserInfo() {
		// Clears only user_info; the Weibo token and guide flag survive.
		prefs(USER_PREFS).edit().clear().commit();
	}

	public void clearLoginInfo() {
		prefs(LOGIN_PREFS).edit().clear().commit();
	}

	public void clearSettings() {
		// Also resets isGuideShown to false.
		prefs(SETTING_PREFS).edit().clear().commit();
	}

	/** 引导页是否已看过（首次启动时为 false） */
	public boolean isGuideShown() {
		return prefs(SETTING_PREFS).getBoolean("guide_shown", false);
	}

	public void setGuideShown(boolean shown) {
		prefs(SETTING_PREFS).edit().putBoolean("guide_shown", shown).commit();
	}
}
