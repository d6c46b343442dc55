/*
 * Sends one API call per task and delivers its outcome on the main thread. doInBackground wraps
 * the request parameters in a head/body JSON envelope, POSTs it to the server address plus the
 * action name, and runs the request's parser on the reply. onPostExecute hands the parsed object
 * and the raw text to the callback. openPost and readReply are shared with file uploads, so
 * timeouts and reply reading match for both.
 */
package com.brameria.shafamovie.framework.network;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.application.SoftApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 发送请求：POST {"head":{...}, "body":"参数JSON"} 到 服务器地址/接口名，解析返回结果并在主线程回调。
 */
public class RequestTask extends AsyncTask<ApiRequest, Void, String> {

	private ResponseCallback callback;

	private ApiRequest request;

	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask orders the two calls, so the
	 * main thread sees the parsed value.
	 */
	private Object response;

	/**
	 * Read only in onPostExecute; with no callback the task still runs and its result is dropped.
	 */
	public void setCallback(ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(ApiRequest... params) {
		request = params[0];
		try {
			String result = post(request);
			if (result != null && request.getParser() != null) {
				response = request.getParser().parse(result);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			response = null;
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(String result) {
		if (callback != null) {
			callback.onComplete(response, result);
		}
	}

	static String post(ApiRequest request) throws Exception {
		SoftApplication app = SoftApplication.instance;
		String body = request.getParams().toJSONString();
		JSONObject envelope = new JSONObject();
		// The head is built from the body text, and body is put as a string, so params {"a":1}
		// travel as "body":"{\"a\":1}".
		envelope.put("head", JSONObject.parse(app.buildRequestJson(body)));
		envelope.put("body", body);
		HttpURLConnection conn = openPost(request, "application/json; charset=utf-8", 20000);
		OutputStream os = conn.getOutputStream();
		os.write(envelope.toJSONString().getBytes("UTF-8"));
		os.close();
		return readReply(conn);
	}

	/** 打开 POST 到 服务器地址/接口名 的连接（上传文件也用它） */
	public static HttpURLConnection openPost(ApiRequest request, String contentType, int readTimeout)
			throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(
				SoftApplication.instance.getAppInfo().serverAddress + "/" + request.getAction()).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(readTimeout);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", contentType);
		return conn;
	}

	/** 读出返回的文本，不是 200 时为 null */
	public static String readReply(HttpURLConnection conn) throws Exception {
		// Any status other than 200 gives null, which doInBackground returns without parsing.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			return null;
		}
		InputStream is = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = is.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		is.close();
		conn.disconnect();
		return out.toString("UTF-8");
	}
}
