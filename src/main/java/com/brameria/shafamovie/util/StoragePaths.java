/*
 * Returns the APK folder on external storage, or a fixed path when that directory is null.
 */
package com.brameria.shafamovie.util;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

	public static String getApkDir() {
		File sd = Environment.getExternalStorageDirectory();
		return (sd != null ? sd.getAbsolutePath() + "/shafamovie/apk"
				: "/mnt/sdcard");
	}
}
