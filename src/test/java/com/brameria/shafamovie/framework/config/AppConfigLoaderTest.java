/*
 * Tests that AppConfigLoader.loadConfig reads assets/AppConfig.json and picks the server address
 * from site_type. withConfig writes the JSON into a temporary zip laid out like an APK. It adds
 * that zip to a fresh AssetManager through the reflective addAssetPath call and returns the
 * manager from a ContextWrapper, so each call gets its own assets.
 */
package com.brameria.shafamovie.framework.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;


import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigLoaderTest {

	/**
	 * Every key the loader needs besides site_type; the missing-key test leaves all of them out
	 * and expects null.
	 */
	private static final String KEYS = "\"server_address\":\"http://prod\",\"server_test\":\"http://test\","
			+ "\"server_inter\":\"http://inter\",\"os\":\"android\",\"crc\":\"\",\"app_key\":\"k\","
			+ "\"source_id\":\"1\",\"ver\":\"1.0\",\"uid\":\"0\",\"api_user\":\"u\",\"api_pwd\":\"p\"";

	private Context withConfig(String json) throws Exception {
		File apk = File.createTempFile("config", ".apk");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		if (json != null) {
			zip.putNextEntry(new ZipEntry("assets/AppConfig.json"));
			zip.write(json.getBytes("UTF-8"));
		}
		// ZipOutputStream fails on close when no entry was written, so this entry lets the archive
		// close even when json is null and no config entry exists.
		zip.putNextEntry(new ZipEntry("placeholder"));
		zip.close();
		// A new manager, so the assets come from this temporary archive rather than from the
		// application's own manager.
		final AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
		return new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
	}

	@Test
	public void siteTypeChoosesTheServerAddress() throws Exception {
		// Each of the three site_type values selects its own address from the same keys: prod,
		// test and inter in turn.
		assertEquals("http://prod",
				AppConfigLoader.loadConfig(withConfig("{\"site_type\":\"生产\"," + KEYS + "}")).serverAddress);
		assertEquals("http://test",
				AppConfigLoader.loadConfig(withConfig("{\"site_type\":\"测试\"," + KEYS + "}")).serverAddress);
		assertEquals("http://inter",
				AppConfigLoader.loadConfig(withConfig("{\"site_type\":\"本机\"," + KEYS + "}")).serverAddress);
	}

	@Test
	public void aMissingKeyGivesNoConfig() throws Exception {
		assertNull(AppConfigLoader.loadConfig(withConfig("{\"site_type\":\"生产\"}")));
	}
}
