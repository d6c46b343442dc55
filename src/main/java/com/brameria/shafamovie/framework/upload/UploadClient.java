package com.brameria.shafamovie.framework.upload;

import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.network.ApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件上传：multipart/form-data POST 到 服务器地址/接口名，表单字段 head、body（与 RequestTask 的请求相同）和文件
 */
class UploadClient {

	private static final String BOUNDARY = "----shafamovie" + System.currentTimeMillis();

	/**
	 * Runs on a background thread. Returns the reply text, or null when the upload failed.
	 */
	static String post(ApiRequest request, UploadFileParams uploadFile) {
		try {
			SoftApplication app = SoftApplication.instance;
			String body = request.getParams().toJSONString();
			HttpURLConnection conn = (HttpURLConnection) new URL(
					app.getAppInfo().serverAddress + "/" + request.getAction()).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			writeField(out, "head", app.buildRequestJson(body));
			writeField(out, "body", body);
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + uploadFile.formName
					+ "\"; filename=\"" + uploadFile.fileName
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			if (uploadFile.inputStream != null) {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = uploadFile.inputStream.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				uploadFile.inputStream.close();
			}
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return null;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = is.read(buffer)) != -1) {
				result.write(buffer, 0, n);
			}
			is.close();
			conn.disconnect();
			return result.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void writeField(DataOutputStream out, String name, String value) throws Exception {
		out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
				+ value + "\r\n").getBytes("UTF-8"));
	}
}
