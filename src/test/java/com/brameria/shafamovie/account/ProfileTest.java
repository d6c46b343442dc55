/*
 * Exercises the profile tab and ModifyPwdActivity against a StubServer, for a user that setUp
 * saves straight into shared preferences without a login request. Tests check the app's saved
 * user, the server's stored record and the screens that get started. serverUser always reads index
 * 0, so it relies on user 1 coming first in the server's list. The shared click, type and toast
 * helpers come from AccountTest.
 */
package com.brameria.shafamovie.account;

import static com.brameria.shafamovie.account.AccountTest.click;
import static com.brameria.shafamovie.account.AccountTest.type;
import static com.brameria.shafamovie.account.AccountTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.activity.CheckLoginActivity;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.framework.activity.ModifyPwdActivity;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.db.DataBaseHelper;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * The profile tab of a logged-in user: nickname and password, log out, avatar, update check.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private StubServer server;

	private SharedPrefHelper prefs;

	@Before
	public void setUp() {
		// A new server for each test, on a free port, with the app pointed at it.
		server = StubServer.start(0);
		SoftApplication.instance.getAppInfo().serverAddress = server.url();
		prefs = SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
		UserBean user = new UserBean();
		user.setUserId(1);
		user.setPhone("13800000001");
		user.setUsername("影迷小张");
		prefs.saveUserBean(user);
	}

	@After
	public void tearDown() {
		// Drains pending requests before stopping the server.
		TestUtil.finishRequests();
		server.stop();
	}

	private JSONObject serverUser() {
		return server.state().getJSONArray("users").getJSONObject(0);
	}

	private MainActivity profileTab(ActivityController<MainActivity> controller) {
		// Setup runs the activity up to resumed; the user tab then shows the profile for the saved
		// user.
		MainActivity main = controller.setup().get();
		click(main, R.id.sy_userlogin_btn);
		return main;
	}

	@Test
	public void changeTheNicknameThenThePassword() {
		ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
		// The first commit carries only a nickname; both the saved user and the server's record
		// take it.
		type(modify, R.id.et_username, "老张");
		click(modify, R.id.commit_tv);
		TestUtil.waitFor(modify::isFinishing);
		assertEquals("老张", prefs.getUserBean().getUsername());
		assertEquals("老张", serverUser().getString("userName"));

		modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
		click(modify, R.id.titlebar_right);
		type(modify, R.id.et_old_pwd, "wrong1");
		type(modify, R.id.et_pwd, "abc789");
		type(modify, R.id.et_confirm_pwd, "abc789");
		click(modify, R.id.commit_tv);
		// A wrong old password is refused with a toast and the screen stays open, so the right one
		// can be retried.
		waitForToast("原密码错误");
		type(modify, R.id.et_old_pwd, "abc123");
		click(modify, R.id.commit_tv);
		TestUtil.waitFor(modify::isFinishing);
		assertEquals("abc789", serverUser().getString("pwd"));
		// a changed password logs out: the user logs in again
		assertNull(prefs.getUserBean());
		assertEquals(CheckLoginActivity.class.getName(),
				shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logOutClearsUserAndCartAndShowsHome() {
		DataBaseHelper db = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
		// A cart entry that the logout must remove.
		db.insertGwcMovie(new GwcMovieBean());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity main = profileTab(controller);
		assertTrue(SoftApplication.instance.isLoggedIn());
		// as after a nickname change: the profile reloads on resume, and must not after the logout
		SoftApplication.instance.setUserInfoChanged(true);
		click(main, R.id.tv_userinfo_modify);
		Intent toModify = shadowOf(main).getNextStartedActivity();
		// Main is paused and stopped as it would be behind the modify screen, so its later restart
		// and resume run the on-resume path.
		controller.pause().stop();

		ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, toModify).setup().get();
		// On this screen get_code_tv logs out at once: the screen finishes, and the user, the cart
		// and the login flag are cleared without a wait.
		click(modify, R.id.get_code_tv);
		assertTrue(modify.isFinishing());
		assertNull(prefs.getUserBean());
		assertEquals(0, db.queryGwcMovies().size());
		assertFalse(SoftApplication.instance.isLoggedIn());

		// Back on main, the home tab is checked instead of the profile.
		controller.restart().resume();
		assertEquals(R.id.homepage_station, ((RadioGroup) main.findViewById(R.id.main_radio)).getCheckedRadioButtonId());
	}

	@Test
	public void uploadAPickedAndCroppedAvatar() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity main = profileTab(controller);
		click(main, R.id.user_img);
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// a picture of the files app, whose provider answers the path query with no cursor
		Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Aavatar.jpg");
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		// The picked image leads to a crop screen started for a result, whose EXTRA_OUTPUT names
		// the file that receives the cropped picture.
		IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
		Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test writes known bytes to that output file as the cropped picture, so the upload
		// can be compared byte for byte.
		byte[] jpeg = Files.readAllBytes(new File("src/main/res/drawable/ic_showtime_right.png").toPath());
		FileOutputStream out = new FileOutputStream(output.getPath());
		out.write(jpeg);
		out.close();
		// the main screen is re-created while the crop screen is open
		controller.recreate();
		// The result goes to the new instance with null data; the upload below shows the output
		// file was still found.
		shadowOf(controller.get()).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, null);

		TestUtil.waitFor(() -> prefs.getUserBean().getImageUrl() != null);
		String url = prefs.getUserBean().getImageUrl();
		// The uploaded file is served under the server's files path: for a server URL ending in
		// /api, the avatar URL begins with the same address followed by /files/.
		assertTrue(url.startsWith(server.url().replace("/api", "/files/")));
		assertTrue(java.util.Arrays.equals(jpeg, new java.net.URL(url).openStream().readAllBytes()));
	}

	@Test
	public void checkForAnUpdateAndDownloadIt() throws Exception {
		// External storage is reported as mounted for the download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = profileTab(Robolectric.buildActivity(MainActivity.class));
		// a version file the server does not have: the failed download is told, and a later check
		// asks the server again
		server.state().getJSONObject("version").put("file", "shafamovie-2.1.apk");
		click(main, R.id.rl_user_check_update);
		// The dialog appears only after the version check answers, hence the poll.
		TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog failing = ShadowAlertDialog.getLatestAlertDialog();
		failing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("新版本下载失败");
		server.state().getJSONObject("version").put("file", "shafamovie-2.0.apk");

		click(main, R.id.rl_user_check_update);
		// The new dialog is told apart from the first one by identity, since both come from the
		// same check.
		TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failing);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("检测到新版本，确认升级", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// Confirming starts the download; the install intent appears once it is done, carrying the
		// package MIME type and the file's path.
		TestUtil.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must match the server's file byte for byte.
		assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File("stubs/server/files/shafamovie-2.0.apk").toPath()),
				Files.readAllBytes(new File(install.getData().getPath()).toPath())));
	}
}
