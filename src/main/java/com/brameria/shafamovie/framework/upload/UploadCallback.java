/*
 * Receives the parsed reply of a successful upload, or a bare failure.
 */
package com.brameria.shafamovie.framework.upload;

public interface UploadCallback {
	void onSuccess(UploadResponse response);

	void onFailure();
}
