/*
 * Reads the AppConfig.json asset into an AppConfig. loadConfig opens the asset and passes the
 * stream to parseConfig, which reads all bytes, parses them as JSON and picks the server address
 * by site_type: "生产" uses server_address, "测试" uses server_test, and any other value uses
 * server_inter. Any failure is printed and loadConfig returns null. Each parse also replaces the
 * static config field.
 */
package com.brameria.shafamovie.framework.config;

import android.content.Context;
import android.content.res.AssetManager;

import com.brameria.shafamovie.contant.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfigLoader {
	
	private static AppConfig config;
	
	public static AppConfig loadConfig(Context context) {
		AssetManager assetManager = context.getAssets();
		InputStream is = null;
		AppConfig appConfig = null;
		try {
			is = assetManager.open(Constants.APP_CONFIG_FILE_NAME);
			appConfig = parseConfig(is);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return appConfig;
	}

	/**
	 * Reads one byte at a time until -1, then decodes with the platform default charset, which the
	 * non-ASCII site_type comparisons depend on.
	 */
	private static AppConfig parseConfig(InputStream is) throws IOException,JSONException {
		AppConfigLoader.config = new AppConfig();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int i;

		while ((i = is.read()) != -1) {
			baos.write(i);
		}
		String jsonString = baos.toString();
		JSONObject jsonObject = new JSONObject(jsonString);
		// getString throws JSONException when a key is missing, so each key read here is required;
		// a file without "crc", for example, makes loadConfig return null.
		config.siteType = jsonObject.getString("site_type");
		if (config.siteType.equals("生产")) {
			config.serverAddress = jsonObject.getString("server_address");
		} else if (config.siteType.equals("测试")) {
			config.serverAddress = jsonObject.getString("server_test");
		} else {
			config.serverAddress = jsonObject.getString("server_inter");
		}
		config.os = jsonObject.getString("os");
		config.crc = jsonObject.getString("crc");
		config.appKey = jsonObject.getString("app_key");
		config.sourceId = jsonObject.getString("source_id");
		config.protocolVersion = jsonObject.getString("ver");
		config.defaultUserId = jsonObject.getString("uid");
		config.apiUser = jsonObject.getString("api_user");
		config.defaultPassword = jsonObject.getString("api_pwd");

		baos.close();
		is.close();
		return config;
	}
}
