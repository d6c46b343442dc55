/*
 * Upload reply that adds the returned image path to the base code and message.
 */
package com.brameria.shafamovie.framework.upload;

import com.brameria.shafamovie.framework.bean.BaseResponse;

public class UploadResponse extends BaseResponse {

	public String imagePath;

	@Override
	public String toString() {
		return "UploadResponse [imagepath=" + imagePath
				+ "]";
	}

}
