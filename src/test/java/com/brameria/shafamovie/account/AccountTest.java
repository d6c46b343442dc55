/*
 * Drives the login, sign-up, password reset and QQ binding screens against a StubServer. It checks
 * toasts, finished screens, saved user data and the users the server has recorded. Each test
 * starts the server on a free port and points the app at it. Helpers type into fields, click and
 * then idle the main looper, and TestUtil polls until the asynchronous answers arrive. Activities
 * started for a result are built by hand from the recorded intent, and their result is fed back to
 * the caller with receiveResult.
 */
package com.brameria.shafamovie.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.activity.CheckLoginActivity;
import com.brameria.shafamovie.framework.activity.CompleteUserInfoActivity;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.framework.activity.SetNewPwdActivity;
import com.brameria.shafamovie.framework.activity.SignupActivity;
import com.brameria.shafamovie.framework.activity.UserInfoFragment;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.service.LocationReceiver;
import com.brameria.shafamovie.util.DigestUtil;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Log in, sign up, reset the password and bind a QQ account, from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private StubServer server;

	private SoftApplication app;

	@Before
	public void setUp() {
		// Port 0 lets the server pick a free port; its URL is then written into the app's settings
		// so every request goes to it.
		server = StubServer.start(0);
		app = SoftApplication.instance;
		app.getAppInfo().serverAddress = server.url();
		// Cleared so that a city set by another test, such as the form check below, does not reach
		// sign-up.
		LocationReceiver.city = null;
	}

	@After
	public void tearDown() {
		// Outstanding requests are drained before the server stops, so none fails against a closed
		// port or runs its callback during the next test.
		TestUtil.finishRequests();
		server.stop();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs what the click posted to the main thread; network answers still need
		// TestUtil.waitFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitForToast(String text) {
		TestUtil.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private JSONObject serverUser(String key, String value) {
		// Reads the server's current users and returns the first whose field equals value, or null
		// if none does; calling equals on value keeps a missing field from throwing.
		for (JSONObject u : server.state().getJSONArray("users").toJavaList(JSONObject.class)) {
			if (value.equals(u.getString(key))) {
				return u;
			}
		}
		return null;
	}

	private CheckLoginActivity login(String phone, String pwd) {
		// A fresh login screen on each call; the helper clicks but does not wait, so callers poll
		// for the outcome.
		CheckLoginActivity login = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
		type(login, R.id.user_name, phone);
		type(login, R.id.user_password, pwd);
		click(login, R.id.user_login_btn);
		return login;
	}

	/** asks for an SMS code with the button and returns the code the server issued */
	private String getCode(Activity activity, int buttonId, String phone) {
		click(activity, buttonId);
		// Both conditions are needed: the code exists once the server issues it, and the button
		// shows its countdown only after the app has handled the answer.
		TestUtil.waitFor(() -> server.veriCode(phone) != null
				&& ((Button) activity.findViewById(buttonId)).getText().toString().startsWith("重获验证码"));
		return server.veriCode(phone);
	}

	@Test
	public void loginFromTheUserTabWithWrongThenRightPassword() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.sy_userlogin_btn);
		assertEquals(CheckLoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		CheckLoginActivity login = login("13800000001", "wrong1");
		waitForToast("手机号或密码错误");
		assertFalse(login.isFinishing());
		assertFalse(app.isLoggedIn());

		type(login, R.id.user_password, "abc123");
		click(login, R.id.user_login_btn);
		TestUtil.waitFor(login::isFinishing);
		// The login saved the server's answer in shared preferences, including the user's two
		// smart cards.
		UserBean user = SharedPrefHelper.getInstance(login).getUserBean();
		assertEquals("影迷小张", user.getUsername());
		assertEquals(2, user.getSmartCardBeans().size());
		assertTrue(app.isLoggedIn());
		// the user's requests are signed with md5 of the password typed
		JSONObject head = JSON.parseObject(app.buildRequestJson("{}"));
		assertEquals("1", head.getString("uid"));
		assertEquals(DigestUtil.md5(head.getString("time_stamp") + head.getString("imei") + "1"
				+ DigestUtil.md5("abc123") + "{}"), head.getString("crc"));

		// Now that the app is logged in, the same tab button shows the profile fragment instead of
		// starting the login screen.
		click(main, R.id.sy_userlogin_btn);
		UserInfoFragment profile = (UserInfoFragment) main.getSupportFragmentManager()
				.findFragmentByTag("userfragment");
		assertTrue(profile.isVisible());
		assertEquals("13800000001", ((android.widget.TextView) main.findViewById(R.id.tv_userinfo_phone))
				.getText().toString());
		assertEquals("120", ((android.widget.TextView) main.findViewById(R.id.tv_credits)).getText().toString());
	}

	@Test
	public void signUpWithACityFoundByNameThenLogIn() {
		CheckLoginActivity login = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
		click(login, R.id.user_signup_textview);
		ShadowActivity.IntentForResult toSignup = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(SignupActivity.class.getName(), toSignup.intent.getComponent().getClassName());

		SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, toSignup.intent).setup().get();
		// a city picked without an id (0): its id is asked for by name before signing up
		signup.selectCity("成都", 0);
		type(signup, R.id.et_phone, "13900000009");
		String code = getCode(signup, R.id.btn_get_verifi, "13900000009");
		type(signup, R.id.et_verifi, code);
		type(signup, R.id.et_password, "pass99");
		type(signup, R.id.et_comfirm_password, "pass99");
		click(signup, R.id.btn_signup);
		TestUtil.waitFor(signup::isFinishing);
		// 1201 is the result code the login screen acts on, as the receiveResult step below shows.
		assertEquals(1201, shadowOf(signup).getResultCode());
		assertTrue(shadowOf(signup).getResultIntent().getBooleanExtra("issuccess", false));
		// The server resolved the city name to id 111 and stored it with the new user.
		assertEquals(111, serverUser("phone", "13900000009").getIntValue("cityId"));
		assertTrue(app.isLoggedIn());

		// the login screen closes on that answer
		shadowOf(login).receiveResult(toSignup.intent, 1201, shadowOf(signup).getResultIntent());
		assertTrue(login.isFinishing());
		app.resetSignature();
		// The method reference evaluates login(...) once, so the poll watches that one new login
		// screen until it finishes.
		TestUtil.waitFor(login("13900000009", "pass99")::isFinishing);
	}

	@Test
	public void resetThePasswordWithTheServersCode() {
		CheckLoginActivity login = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
		click(login, R.id.user_login_setnewpwd);
		Intent toReset = shadowOf(login).getNextStartedActivity();
		SetNewPwdActivity reset = Robolectric.buildActivity(SetNewPwdActivity.class, toReset).setup().get();
		type(reset, R.id.reset_pwd_et_num, "13800000001");
		String code = getCode(reset, R.id.reset_pwd_btn_code, "13800000001");
		// Any code other than the issued one will do: if the server issued 000000 the test types
		// 111111, otherwise it types 000000.
		type(reset, R.id.reset_pwd_et_code, "000000".equals(code) ? "111111" : "000000");
		type(reset, R.id.reset_pwd_et_new, "newpw1");
		type(reset, R.id.reset_pwd_et_sure, "newpw1");
		click(reset, R.id.reset_pwd_btn_reset);
		waitForToast("验证码错误");

		type(reset, R.id.reset_pwd_et_code, code);
		click(reset, R.id.reset_pwd_btn_reset);
		TestUtil.waitFor(reset::isFinishing);
		assertEquals("newpw1", serverUser("phone", "13800000001").getString("pwd"));
	}

	@Test
	public void aQqAccountWithoutPhoneIsBoundThenLoggedIn() {
		// An open id the server has no user for, so QQ login goes on to CompleteUserInfoActivity
		// to bind a phone number.
		Tencent.openId = "QQ777";
		CheckLoginActivity login = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
		click(login, R.id.qq_login_btn);
		// The screen is only started after the server answers, hence the poll before taking it.
		TestUtil.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult toComplete = shadowOf(login).getNextStartedActivityForResult();
		assertEquals("QQ777", toComplete.intent.getStringExtra("qqid"));

		CompleteUserInfoActivity complete = Robolectric.buildActivity(CompleteUserInfoActivity.class,
				toComplete.intent).setup().get();
		type(complete, R.id.et_user_telephone, "13800000001");
		type(complete, R.id.complete_info_vertify, getCode(complete, R.id.btn_veri_code, "13800000001"));
		click(complete, R.id.btn_complete);
		TestUtil.waitFor(complete::isFinishing);
		assertEquals("QQ777", serverUser("phone", "13800000001").getString("qqId"));
		// Binding to the phone of user 1 leaves the app logged in as that user.
		assertEquals(1, SharedPrefHelper.getInstance(complete).getUserBean().getUserId());
		shadowOf(login).receiveResult(toComplete.intent, 1201, shadowOf(complete).getResultIntent());
		assertTrue(login.isFinishing());

		// the bound account now logs in at once
		CheckLoginActivity again = Robolectric.buildActivity(CheckLoginActivity.class).setup().get();
		click(again, R.id.qq_login_btn);
		TestUtil.waitFor(again::isFinishing);
		// The open id is set back at the end so the tests that follow see QQ100200300.
		Tencent.openId = "QQ100200300";
	}

	@Test
	public void signUpChecksTheFormBeforeSending() {
		LocationReceiver.city = "北京";
		SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
		// Each row holds a phone, a password, a confirmation and the expected toast, and each
		// breaks one rule: a ten-digit phone, a password of digits only, and a confirmation that
		// differs.
		String[][] cases = { { "1390000000", "pass99", "pass99", "手机号码不正确" },
				{ "13900000009", "123456", "123456", "请输入6-16位密码,密码必须包含数字和字母" },
				{ "13900000009", "pass99", "pass98", "两次输入密码不一致，请重新输入确认" } };
		type(signup, R.id.et_verifi, "123456");
		for (String[] c : cases) {
			type(signup, R.id.et_phone, c[0]);
			type(signup, R.id.et_password, c[1]);
			type(signup, R.id.et_comfirm_password, c[2]);
			click(signup, R.id.btn_signup);
			// Checked right after the click without waiting, since these checks give their toast
			// before anything is sent.
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		assertNull(serverUser("phone", "13900000009"));
	}

	@Test
	public void theCodeButtonCountsDown60Seconds() {
		SetNewPwdActivity reset = Robolectric.buildActivity(SetNewPwdActivity.class).setup().get();
		type(reset, R.id.reset_pwd_et_num, "13800000001");
		String first = getCode(reset, R.id.reset_pwd_btn_code, "13800000001");
		// Thirty simulated seconds into the 60-second countdown the label reads 29 or 30,
		// depending on where the tick falls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		Button button = (Button) reset.findViewById(R.id.reset_pwd_btn_code);
		assertTrue(button.getText().toString().matches("重获验证码\\((29|30)\\)"));
		// taps do nothing while it counts
		click(reset, R.id.reset_pwd_btn_code);
		// No loading dialog and an unchanged code show that no request went out.
		assertFalse(reset.getLoadingDialog().isShowing());
		assertEquals(first, server.veriCode("13800000001"));
		// 61 seconds in all, past the end of the countdown, so the button is reset and can fetch a
		// new code.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertEquals("获取验证码", button.getText().toString());
		getCode(reset, R.id.reset_pwd_btn_code, "13800000001");
	}
}
