/*
 * Holds the form field name, the file name to send, and a stream opened on the given path.
 */
package com.brameria.shafamovie.framework.upload;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class UploadFileParams {
	public String fileName;
	public InputStream inputStream;
	public String formName;

	public UploadFileParams(String formName,String path,String fileName) {
		this.fileName = fileName;
		try {
			this.inputStream = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			// If the file is missing, inputStream stays null.
			e.printStackTrace();
		}
		this.formName=formName;
		
	}
}
