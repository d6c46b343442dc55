/*
 * Acts as process-wide shared state. onCreate publishes the static instance, installs crash
 * handling, configures ImageLoader, builds the AppConfig and starts LocationService. Screens set
 * and read the flags and the current order through its accessors. Login state and signature decide
 * which identity signs the JSON header from buildRequestJson. buildRequestJson and resetSignature
 * read appInfo, so they depend on onCreate having finished.
 */
package com.brameria.shafamovie.application;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.framework.bean.OrderBean;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.config.AppConfig;
import com.brameria.shafamovie.framework.config.AppConfigLoader;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.service.LocationService;
import com.brameria.shafamovie.util.DateUtil;
import com.brameria.shafamovie.util.DigestUtil;
import com.brameria.shafamovie.util.NetworkUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.testin.agent.TestinAgent;

public class SoftApplication extends Application {

	/**
	 * Initialized before onCreate runs, so the handler already exists when onCreate calls init.
	 */
	private CrashHandler crashHandler = CrashHandler.getInstance();

	/**
	 * Assigned first in onCreate because buildAppInfo passes it to AppConfigLoader.
	 */
	public static SoftApplication instance;

	private AppConfig appInfo;

	public static int cityId = 1;

	private boolean needGuide = true;

	private boolean ordersChanged = true;

	private boolean cartChanged = false;

	/**
	 * Chooses which identity signs requests: the stored user and signature when true, the default
	 * user id and the md5 of the default password when false.
	 */
	private boolean loggedIn;

	private String signature = "";

	private int orderState;

	private boolean networkReady;

	private boolean showCartTab;

	private boolean userInfoChanged;

	private OrderBean order;

	/**
	 * Needs instance set; a null MAC address is stored as an empty string, and the IMEI is stored
	 * as returned.
	 */
	private AppConfig buildAppInfo() {
		AppConfig config = AppConfigLoader.loadConfig(instance);
		config.imei = NetworkUtil.getImei(getApplicationContext());
		config.macAddress = NetworkUtil.getMacAddress(getApplicationContext()) == null ? ""
				: NetworkUtil.getMacAddress(getApplicationContext());
		config.osVersion = getOsVersion();
		config.versionCode = getVersionCode();
		return config;
	}

	public String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Returns only the header JSON; bodyJson enters only the crc, which is md5 over timestamp +
	 * imei + uid + secret + body. Any exception, such as appInfo not yet built or a null user
	 * while logged in, yields null.
	 */
	public String buildRequestJson(String bodyJson) {
		String jsonString = null;
		try {

			UserBean user = SharedPrefHelper.getInstance(this).getUserBean();
			String timeStamp = DateUtil.getTimeStamp();

			JSONObject headBean = new JSONObject();
			headBean.put("app_key", appInfo.appKey);
			headBean.put("imei", appInfo.imei);
			headBean.put("os", appInfo.os);
			headBean.put("os_version", appInfo.osVersion);
			headBean.put("app_version", appInfo.versionCode);
			headBean.put("source_id", appInfo.sourceId);
			headBean.put("ver", appInfo.protocolVersion);
			// When logged in, the user read from SharedPrefHelper must be non-null, otherwise the
			// catch below returns null.
			headBean.put("uid", loggedIn ? user.getUserId() : appInfo.defaultUserId);
			headBean.put(
					"crc",
					DigestUtil.signParams(timeStamp, appInfo.imei,
							loggedIn ? String.valueOf(user.getUserId())
									: appInfo.defaultUserId, loggedIn ? signature : DigestUtil
									.md5(appInfo.defaultPassword), bodyJson));
			// The same timeStamp value was fed into the crc, so the header carries exactly what
			// was signed.
			headBean.put("time_stamp", timeStamp);

			jsonString = headBean.toJSONString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonString;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public void setOrder(OrderBean order) {
		this.order = order;
	}

	/**
	 * Each call builds a fresh RequestTask, and the callback is attached before execute starts it.
	 */
	public void runTask(ApiRequest request, ResponseCallback callback) {

		RequestTask task = new RequestTask();
		task.setCallback(callback);
		task.execute(request);
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/** after a login: md5 of the password typed, which signs the user's requests */
	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * Returns 0 when the package lookup fails.
	 */
	public int getVersionCode() {
		int versionCode = 0;
		PackageManager pm = getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public void setNeedGuide(boolean needGuide) {
		this.needGuide = needGuide;
	}

	public AppConfig getAppInfo() {
		return appInfo;
	}

	public void setOrdersChanged(boolean ordersChanged) {
		this.ordersChanged = ordersChanged;
	}

	/**
	 * Stopping location also logs the user out, because resetSignature clears loggedIn.
	 */
	public void stopLocationService() {
		Intent mIntent = new Intent();
		mIntent.setClass(this, LocationService.class);
		stopService(mIntent);
		resetSignature();
	}

	public void setCartChanged(boolean cartChanged) {
		this.cartChanged = cartChanged;
	}

	/**
	 * loggedIn is cleared before hashing, so if md5 throws the user still counts as logged out
	 * while signature keeps its old value.
	 */
	public void resetSignature() {
		loggedIn = false;
		try {
			signature = DigestUtil.md5(appInfo.defaultPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setNetworkReady(boolean networkReady) {
		this.networkReady = networkReady;
	}

	public void setShowCartTab(boolean showCartTab) {
		this.showCartTab = showCartTab;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setUserInfoChanged(boolean userInfoChanged) {
		this.userInfoChanged = userInfoChanged;
	}

	public boolean isNeedGuide() {
		return needGuide;
	}

	public boolean isOrdersChanged() {
		return ordersChanged;
	}

	public boolean isCartChanged() {
		return cartChanged;
	}

	public int getOrderState() {
		return orderState;
	}

	public boolean isNetworkReady() {
		return networkReady;
	}

	public boolean isShowCartTab() {
		return showCartTab;
	}

	public boolean isUserInfoChanged() {
		return userInfoChanged;
	}

	public OrderBean getOrder() {
		return order;
	}

	@Override
	public void onCreate() {
		// Set before anything else, since buildAppInfo and the ImageLoader builder below both use
		// instance.
		instance = this;
		super.onCreate();

		TestinAgent.init(this, "YOUR_TESTIN_APP_KEY");

		crashHandler.init(this);
		// The default handler covers all threads; this also sets the current thread's own handler,
		// which takes precedence on that thread.
		Thread.currentThread().setUncaughtExceptionHandler(crashHandler);

		// 初始化ImageLoader
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				instance)
				.threadPriority(3)
				.threadPoolSize(5)
				.memoryCache(new WeakMemoryCache())
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.build();
		ImageLoader.getInstance().init(config);

		// appInfo stays null until this line, so buildRequestJson and resetSignature cannot work
		// before it.
		appInfo = buildAppInfo();

		Intent mIntent = new Intent();
		mIntent.setClass(this, LocationService.class);
		startService(mIntent);
	}
}
