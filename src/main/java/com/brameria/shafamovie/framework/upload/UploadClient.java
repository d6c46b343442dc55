/*
 * Builds a multipart upload by hand: head and body text fields made as in RequestTask, then one
 * file part streamed from the given InputStream, then the closing boundary. The reply is read
 * through RequestTask.readReply, so a non-200 status and any exception both give null.
 */
package com.brameria.shafamovie.framework.upload;

import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestTask;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;

/**
 * 文件上传：multipart/form-data POST 到 服务器地址/接口名，表单字段 head、body（与 RequestTask 的请求相同）和文件
 */
class UploadClient {

	/**
	 * Fixed at class load, so every upload in the process shares one boundary.
	 */
	private static final String BOUNDARY = "----shafamovie" + System.currentTimeMillis();

	/**
	 * Runs on a background thread. Returns the reply text, or null when the upload failed.
	 */
	static String post(ApiRequest request, UploadFileParams uploadFile) {
		try {
			SoftApplication app = SoftApplication.instance;
			String body = request.getParams().toJSONString();
			HttpURLConnection conn = RequestTask.openPost(request, "multipart/form-data; boundary=" + BOUNDARY,
					30000);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			// head is sent as the raw text from buildRequestJson, not parsed into JSON as in the
			// plain request.
			writeField(out, "head", app.buildRequestJson(body));
			writeField(out, "body", body);
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + uploadFile.formName
					+ "\"; filename=\"" + uploadFile.fileName
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			// A null stream sends an empty file part; a given stream is read to its end and closed
			// here.
			if (uploadFile.inputStream != null) {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = uploadFile.inputStream.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				uploadFile.inputStream.close();
			}
			// The leading CRLF ends the file bytes before the closing boundary.
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			return RequestTask.readReply(conn);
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
