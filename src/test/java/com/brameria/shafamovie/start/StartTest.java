/*
 * Drives the start sequence against a stub server that is new for each test and set to city 1.
 * runSplash builds SplashActivity, waits until its picture request has either filled the cityList
 * field or raised a toast, advances the main looper by 1.5 s and returns the intent the splash
 * started. The tests then build that next activity to follow the guide, the LoadingAct pictures,
 * LoadingDetail or MainActivity, or change the server state, saved preferences, the location
 * shadow or the geocoder before starting. The static cityId and LocationReceiver.city that the app
 * reads are set or cleared by the tests.
 */
package com.brameria.shafamovie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.activity.GuideActivity;
import com.brameria.shafamovie.framework.activity.GwcFragment;
import com.brameria.shafamovie.framework.activity.HDFragment;
import com.brameria.shafamovie.framework.activity.HomeFragment;
import com.brameria.shafamovie.framework.activity.LoadingAct;
import com.brameria.shafamovie.framework.activity.LoadingDetail;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.framework.activity.SplashActivity;
import com.brameria.shafamovie.framework.activity.WaitPayOrderFragment;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.service.LocationReceiver;
import com.brameria.shafamovie.service.LocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import stubserver.StubServer;

/**
 * The start: SplashActivity against the stub server to the guide, the splash pictures and the main
 * screen; a server that does not answer; the device's location; the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private StubServer server;

	@Before
	public void setUp() {
		server = StubServer.start(0);
		SoftApplication.instance.getAppInfo().serverAddress = server.url();
		SoftApplication.cityId = 1;
	}

	@After
	public void tearDown() {
		TestUtil.finishRequests();
		server.stop();
	}

	/** Runs the splash: its picture request answers (or fails), then its 1.5 s pass. */
	static Intent runSplash() {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// cityList is read by reflection: either a non-null list or a toast shows that the request
		// has ended.
		TestUtil.waitFor(() -> field(splash, "cityList") != null || ShadowToast.getLatestToast() != null);
		// Advancing the looper by 1.5 s lets the splash's delay pass, so the splash has finished
		// and started its next screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField sees only fields declared on the object's own class, not inherited
		// ones.
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void firstRunShowsTheGuideLaterRunsThePicturesThenTheMainScreen() {
		// city 1's three pictures (the expired one made current) show 1 s each here
		for (Object pic : server.state().getJSONObject("splash").getJSONArray("1")) {
			((JSONObject) pic).put("picDisplayTime", 1);
			((JSONObject) pic).put("picEndTime", "2099-12-31");
		}
		// A first run shows the guide, which carries the three current pictures as "listLoad".
		Intent next = runSplash();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getParcelableArrayListExtra("listLoad").size());

		// dragging past the last guide page leaves the guide, as the splash would go on
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		ViewPager guidePager = (ViewPager) guide.findViewById(R.id.guide_pager);
		// Jumps to page 2, the last one, without animation.
		guidePager.setCurrentItem(2, false);
		dragLeft(guidePager);
		assertEquals(LoadingAct.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent()
				.getClassName());

		// a later run: no guide; each of the city's pictures in turn, then the main screen
		next = runSplash();
		assertEquals(LoadingAct.class.getName(), next.getComponent().getClassName());
		final LoadingAct loading = Robolectric.buildActivity(LoadingAct.class, next).setup().get();
		final ViewPager pager = (ViewPager) loading.findViewById(R.id.item_pager);
		final Intent[] main = new Intent[1];
		final Set<Integer> shown = new TreeSet<Integer>();
		// Each poll records the page the pager is on until LoadingAct starts the next screen; the
		// TreeSet sorts the pages, so the order of visits does not matter, e.g. [0, 1, 2].
		TestUtil.waitFor(() -> {
			shown.add(pager.getCurrentItem());
			return (main[0] = shadowOf(loading).getNextStartedActivity()) != null;
		});
		assertEquals("[0, 1, 2]", shown.toString());
		assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
	}

	private static void dragLeft(ViewPager pager) {
		long t = SystemClock.uptimeMillis();
		int y = pager.getHeight() / 2;
		// The drag starts at 3/4 of the width and moves left in five steps of x/8, 5x/8 in all
		// over 120 ms: with a width of 480, from 360 to 135.
		int x = pager.getWidth() * 3 / 4;
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * x / 8, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 5 * x / 8, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aTappedPictureOpensItsPageAndBackGoesToTheMainScreen() {
		SharedPrefHelper.getInstance(SoftApplication.instance).setGuideShown(true);
		LoadingAct loading = Robolectric.buildActivity(LoadingAct.class, runSplash()).setup().get();
		((ViewPager) loading.findViewById(R.id.item_pager)).getChildAt(0).performClick();
		// Tapping the first picture starts its page and finishes LoadingAct.
		Intent page = shadowOf(loading).getNextStartedActivity();
		assertTrue(loading.isFinishing());

		LoadingDetail detail = Robolectric.buildActivity(LoadingDetail.class, page).setup().get();
		assertEquals("新片速递", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
		// The page URL is the server URL with "/api" replaced by "/page/splash1".
		assertEquals(server.url().replace("/api", "/page/splash1"),
				shadowOf((WebView) detail.findViewById(R.id.video_webView)).getLastLoadedUrl());
		// Back from the page goes to MainActivity, since LoadingAct has already finished.
		detail.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent()
				.getClassName());
	}

	@Test
	public void theCityPickedLastTimeIsTheStartsCityAndWithNoPicturesTheMainScreenFollows() {
		SharedPrefHelper.getInstance(SoftApplication.instance).setGuideShown(true);
		SoftApplication.instance.getSharedPreferences(Constants.CITY_SAVE, Context.MODE_PRIVATE).edit()
				.putInt(Constants.CITY_ID, 102).commit();
		// The saved city 102 replaces setUp's city 1, and that city has no pictures, so the splash
		// goes straight to MainActivity.
		Intent next = runSplash();
		assertEquals(102, SoftApplication.cityId);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aServerThatDoesNotAnswerIsToldAndTheAppGoesOn() {
		// With the server stopped before the splash, its request fails; the net_error toast ends
		// the wait in runSplash, and the guide still follows.
		server.stop();
		Intent next = runSplash();
		assertEquals(SoftApplication.instance.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
	}

	/** the device's geocoder: a position in 深圳 */
	@Implements(Geocoder.class)
	public static class ShenzhenGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Whatever the coordinates, the locality is 深圳市.
			Address address = new Address(Locale.CHINA);
			address.setLocality("深圳市");
			return Collections.singletonList(address);
		}
	}

	@Test
	@Config(shadows = ShenzhenGeocoder.class)
	public void theServiceTheAppStartsLocatesTheDeviceAndKeepsAServedCityWithItsId() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(22.54);
		here.setLongitude(114.06);
		shadowOf((LocationManager) SoftApplication.instance.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// The service was started when the application was created, so its intent is queued on the
		// application.
		Intent started = shadowOf(SoftApplication.instance).getNextStartedService();
		assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
		// Only create runs; the service reads the last known GPS location set above.
		Robolectric.buildService(LocationService.class, started).create();

		// Waiting until 102 is stored shows that the located name was matched to a city the server
		// serves.
		TestUtil.waitFor(() -> SoftApplication.instance.getSharedPreferences(Constants.CITY_SAVE,
				Context.MODE_PRIVATE).getInt(Constants.CITY_ID_LOCATE, 0) == 102);
		assertEquals("深圳市", LocationReceiver.city);

		// a city the server does not serve is not offered with 深圳's id
		SoftApplication.instance.sendBroadcast(new Intent(LocationService.ACTION_LOCATED)
				.setPackage(SoftApplication.instance.getPackageName()).putExtra(LocationService.EXTRA_CITY, "拉萨市"));
		shadowOf(Looper.getMainLooper()).idle();
		// Finishing requests makes sure any lookup for the broadcast city has ended before the
		// static city is checked.
		TestUtil.finishRequests();
		assertEquals("深圳市", LocationReceiver.city);
		// Cleared because the static value would otherwise reach later tests.
		LocationReceiver.city = null;
	}

	@Test
	public void eachTabShowsItsFragment() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertShown(main, "syfragment", HomeFragment.class);
		main.findViewById(R.id.cart_station).performClick();
		assertShown(main, "gwcfragment", GwcFragment.class);
		main.findViewById(R.id.maintabs_ddfl).performClick();
		assertShown(main, "ddfragment", WaitPayOrderFragment.class);
		main.findViewById(R.id.maintabs_tfl).performClick();
		assertShown(main, "hdfragment", HDFragment.class);
		main.findViewById(R.id.homepage_station).performClick();
		assertShown(main, "syfragment", HomeFragment.class);
		// Switching tabs hides fragments without removing them: hdfragment still exists, but it is
		// not visible.
		assertFalse(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("hdfragment").isVisible());
	}

	private static void assertShown(Activity main, String tag, Class<?> type) {
		shadowOf(Looper.getMainLooper()).idle();
		Fragment f = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
		// isInstance is false for null, so a missing fragment fails here before isVisible is
		// called.
		assertTrue(type.isInstance(f));
		assertTrue(f.isVisible());
	}
}
