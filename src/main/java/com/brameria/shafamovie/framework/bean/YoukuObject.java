/*
 * Object exposed to a WebView page's JavaScript. It takes a vid out of a URL, and getEmbsig signs
 * that vid with the current time.
 */
package com.brameria.shafamovie.framework.bean;

import android.webkit.JavascriptInterface;

import com.brameria.shafamovie.contant.Constants;
import com.sina.weibo.sdk.utils.MD5;

public class YoukuObject {
	private String vid;

	public YoukuObject(String url) {
		// Takes the text between the last underscore and the last dot; for example, "a_b_XYZ.html"
		// gives "XYZ". If there is no dot, or the dot comes before the underscore, substring
		// throws.
		vid = url.substring(url.lastIndexOf("_") + 1, url.lastIndexOf("."));
	}

	/** Builds the embed signature "1_<seconds>_<md5(vid_seconds_secret)>". */
	@JavascriptInterface
	public String getEmbsig() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("1_");
		// Whole seconds since the epoch. The same value goes into the visible prefix and into the
		// hashed text, so one variable is used for both.
		long ct = System.currentTimeMillis() / 1000;
		buffer.append(ct).append("_");
		StringBuilder sb = new StringBuilder();
		sb.append(vid).append("_").append(ct).append("_").append(Constants.YOUKU_API_KEY);
		String param = MD5.hexdigest(sb.toString());
		buffer.append(param);
		return buffer.toString();
	}

	@JavascriptInterface
	public String getVid() {
		return vid;
	}

	@JavascriptInterface
	public void setVid(String vid) {
		this.vid = vid;
	}
}
