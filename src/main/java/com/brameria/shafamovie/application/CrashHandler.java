/*
 * Installs itself as the process-wide default uncaught-exception handler and, on a crash, gathers
 * the app version and the fields of android.os.Build into a shared map. It then writes that map,
 * with the stack trace, to a timestamped text file on external storage, logs the exception, waits
 * three seconds and kills the process. init must run before any crash, so that the context and the
 * previous default handler are set.
 */
package com.brameria.shafamovie.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class CrashHandler implements UncaughtExceptionHandler {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static CrashHandler instance = new CrashHandler();

	/**
	 * Maps field names or version labels to string values; filled by collectDeviceInfo and read by
	 * saveCrashLog, and the same keys are overwritten on each collection.
	 */
	private Map deviceInfo = new HashMap();

	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss");

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * Captured in init; consulted only when handleException returns false, which happens only for
	 * a null throwable.
	 */
	private UncaughtExceptionHandler defaultHandler;

	Context context;

	/**
	 * Returns false only for a null throwable, which lets uncaughtException pass it on; otherwise
	 * it collects, writes and logs, and returns true.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		} else {
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
				}
			}.start();

			// Uses the context stored by init; without init it is null and getPackageManager
			// throws.
			collectDeviceInfo(context);
			saveCrashLog(ex);
			Log.e("com.brameria", "shafa==", ex);
			return true;
		}
	}

	/**
	 * Returns the file name, or null when writing threw; when storage is not mounted the name is
	 * still returned although nothing was written.
	 */
	private String saveCrashLog(Throwable ex) {
		String strFileName = null;
		StringBuffer sb = new StringBuffer();
		for (Iterator iter = deviceInfo.entrySet().iterator(); iter.hasNext();) {
			Entry entry = (Entry) iter.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			sb.append(key + "=" + value + "\n");
		}
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		sb.append(writer.toString());

		try {
			Long timestamp = System.currentTimeMillis();
			// Appending the epoch milliseconds after the formatted local time keeps two crashes
			// within the same second from sharing a file name.
			strFileName = "crash-" + dateFormat.format(new Date()) + "-"
					+ timestamp + ".txt";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				String path = Environment.getExternalStorageDirectory() + "/safamovie/";
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(path + strFileName);
				try {
					fos.write(sb.toString().getBytes());
				} finally {
					// The stream closes even if write throws; the outer catch then logs the error
					// and nulls the returned name.
					fos.close();
				}
			}
		} catch (Exception e) {
			Log.e("CrashHandler", "an error occured while writing file...", e);
			strFileName = null;
		}
		return strFileName;
	}

	public void init(Context context) {
		this.context = context;
		// The old default must be read before this object replaces it, or the stored previous
		// handler would be this handler itself.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Version name and code come from PackageManager, with a null name stored as the string
	 * "null"; every declared Build field is then read statically by reflection, and any field that
	 * fails is logged and skipped.
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("版本名称:", versionName);
				deviceInfo.put("版本编码:", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "an error occured when collect package info",
					e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d("CrashHandler", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e("CrashHandler", "an error occured when collect crash info",
						e);
			}
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// A null throwable goes to the previous handler when one exists; every other case,
		// including null with no previous handler, sleeps three seconds and ends the process.
		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e("CrashHandler", "error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

}
