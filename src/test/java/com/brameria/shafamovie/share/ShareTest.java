/*
 * Checks ShareActivity, which is opened by an intent carrying the "sharetype" extra: types 0 and 1
 * post and end on SuccessOrFalseActivity with successOrFalse 3, while blank text, or type 2 on a
 * device without WeChat, stops with a toast and starts nothing. Weibo tokens are read and written
 * through SharedPrefHelper, so the tests seed or inspect them there.
 */
package com.brameria.shafamovie.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.framework.activity.ShareActivity;
import com.brameria.shafamovie.framework.activity.SuccessOrFalseActivity;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * The type goes in as "sharetype"; the first test ties it to the paid screen's buttons: 0
	 * qzone, 1 weibo, 2 and 3 WeChat.
	 */
	private ShareActivity open(int shareType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
		intent.putExtra("sharetype", shareType);
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	/** Taps the send button and waits for the screen the share ends on. */
	private Intent share(ShareActivity activity) {
		activity.findViewById(R.id.share_send).performClick();
		final Intent[] next = new Intent[1];
		// The array carries the intent out of the lambda, because getNextStartedActivity removes
		// it from the queue and cannot be called a second time for the same intent.
		TestUtil.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(SuccessOrFalseActivity.class.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	private SharedPrefHelper prefs() {
		return SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void eachShareButtonOfThePaidScreenOpensItsShareType() {
		Intent paid = new Intent(RuntimeEnvironment.getApplication(), SuccessOrFalseActivity.class);
		paid.putExtra("successOrFalse", 1);
		SuccessOrFalseActivity result = Robolectric.buildActivity(SuccessOrFalseActivity.class, paid).setup().get();
		int[] buttons = { R.id.btn_qqzone, R.id.btn_weibo, R.id.btn_wxfriend, R.id.btn_wxmoment };
		// The loop index is the expected type, so the button order in the array must match the
		// type numbers.
		for (int type = 0; type < buttons.length; type++) {
			result.findViewById(buttons[type]).performClick();
			Intent next = shadowOf(result).getNextStartedActivity();
			assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(type, next.getIntExtra("sharetype", -1));
		}
	}

	@Test
	public void weiboPostWithAStoredTokenEndsOnTheSharedScreen() {
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid("42");
		token.setToken("t42");
		// An expiry an hour ahead keeps the token valid, so the post can go on with it as stored.
		token.setExpiresTime(System.currentTimeMillis() + 3600000);
		prefs().saveWeiboToken(token);
		// 3 is the value the share screen passes on success, apart from the 1 and 2 the pay
		// screens use.
		assertEquals(3, share(open(1)).getIntExtra("successOrFalse", 0));
		// no sign-in happened: the stored account is still the one saved above
		assertEquals("42", prefs().getWeiboToken().getUid());
	}

	@Test
	public void weiboWithoutATokenSignsInKeepsTheTokenThenPosts() {
		assertNull(prefs().getWeiboToken());
		// With no stored token the share goes through SsoHandler, and afterwards the stored token
		// must carry its static uid.
		assertEquals(3, share(open(1)).getIntExtra("successOrFalse", 0));
		Oauth2AccessToken stored = prefs().getWeiboToken();
		assertTrue(stored.isSessionValid());
		assertEquals(SsoHandler.uid, stored.getUid());
	}

	@Test
	public void qzoneShareEndsOnTheSharedScreen() {
		assertEquals(3, share(open(0)).getIntExtra("successOrFalse", 0));
	}

	@Test
	public void blankTextIsRefused() {
		ShareActivity activity = open(1);
		((EditText) activity.findViewById(R.id.share_content_ed)).setText("  ");
		// Text made only of spaces counts as blank.
		activity.findViewById(R.id.share_send).performClick();
		assertEquals("分享内容不能为空！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void weChatWithoutTheAppSaysNotInstalled() {
		// Type 2 on a device where no WeChat package is installed, which is the default for
		// Robolectric's package manager.
		ShareActivity activity = open(2);
		activity.findViewById(R.id.share_send).performClick();
		assertEquals("您的手机没有下载微信，请您下载最新版本！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
