/*
 * Plain public fields carry the app's configuration and device details; there is no logic here, so
 * whoever fills the object decides every value.
 */
package com.brameria.shafamovie.framework.config;

/**
 * 应用配置：assets/AppConfig.json 中的配置与设备信息
 */
public class AppConfig {

	public String siteType;

	public String serverAddress;

	public String os;

	public String crc;

	public String appKey;

	public String sourceId;

	public String protocolVersion;

	public String defaultUserId;

	public String apiUser;

	public String defaultPassword;

	public String imei;

	public String macAddress;

	public String osVersion;

	public int versionCode;
}
