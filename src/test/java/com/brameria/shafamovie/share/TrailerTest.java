/*
 * Follows a trailer from MoviedesActivity to WebviewTestActivity: the detail screen loads movie 2
 * from the stub server, a tap on the last child of its VideoImgView starts the player with the
 * trailer's vid, and the player loads a local asset page that calls back into the activity,
 * through a JavaScript interface named "test", for the vid and a signed embsig. The server is
 * started inside the test and stopped in finally, after pending requests finish, so a failed
 * assertion still frees it.
 */
package com.brameria.shafamovie.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.activity.MoviedesActivity;
import com.brameria.shafamovie.framework.activity.WebviewTestActivity;
import com.brameria.shafamovie.util.DigestUtil;
import com.brameria.shafamovie.widget.VideoImgView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrailerTest {

	@Test
	public void tappedTrailerPlaysItsVidWithItsSignature() throws Exception {
		StubServer server = StubServer.start(0);
		try {
			SoftApplication.instance.getAppInfo().serverAddress = server.url();
			SoftApplication.cityId = 1;
			// movie 2 of the server has two trailers; the second is id_XMTAwMDAwMw.html
			Intent movie = new Intent(RuntimeEnvironment.getApplication(), MoviedesActivity.class);
			movie.putExtra("programeid", 2);
			MoviedesActivity detail = Robolectric.buildActivity(MoviedesActivity.class, movie).setup().get();
			// The trailer view appears only after the detail request answers, so it is polled
			// rather than read right after setup.
			TestUtil.waitFor(() -> {
				View trailer = detail.findViewById(R.id.gw_cp_purchase_videoviewimg1);
				return trailer != null && trailer.getVisibility() == View.VISIBLE;
			});
			VideoImgView trailer = (VideoImgView) detail.findViewById(R.id.gw_cp_purchase_videoviewimg1);
			// The tap goes to the last child, the one that starts the player.
			trailer.getChildAt(trailer.getChildCount() - 1).performClick();
			Intent play = shadowOf(detail).getNextStartedActivity();
			assertEquals(WebviewTestActivity.class.getName(), play.getComponent().getClassName());
			assertEquals("XMTAwMDAwMw", play.getStringExtra("vid"));

			ActivityController<WebviewTestActivity> controller = Robolectric.buildActivity(WebviewTestActivity.class, play)
					.setup();
			WebviewTestActivity player = controller.get();
			WebView webView = (WebView) player.findViewById(R.id.wv_webview);
			assertEquals("file:///android_asset/youku.html", shadowOf(webView).getLastLoadedUrl());
			// a pause unloads the player page, and the return loads it again
			controller.pause();
			// After pause the shadow's last loaded data is the empty string, so the page was
			// replaced by nothing.
			assertEquals("", shadowOf(webView).getLastLoadData().data);
			// lastUrl is cleared by reflection, so the check after resume passes only if the URL
			// was loaded again.
			ReflectionHelpers.setField(shadowOf(webView), "lastUrl", null);
			controller.resume();
			assertEquals("file:///android_asset/youku.html", shadowOf(webView).getLastLoadedUrl());
			// the page asks the object "test" for the vid and its signature
			assertEquals(player, shadowOf(webView).getJavascriptInterface("test"));
			assertEquals("XMTAwMDAwMw", player.getVid());
			// embsig has three parts joined by "_": "1", a middle value, and the MD5 of the vid,
			// that middle value and the API key joined by "_"; the middle value is read back
			// rather than predicted.
			String[] embsig = player.getEmbsig().split("_");
			assertEquals("1", embsig[0]);
			assertEquals(DigestUtil.md5("XMTAwMDAwMw_" + embsig[1] + "_" + Constants.YOUKU_API_KEY), embsig[2]);
			// The FLAG_FULLSCREEN bit must be set among the player window's flags.
			assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		} finally {
			TestUtil.finishRequests();
			server.stop();
		}
	}
}
