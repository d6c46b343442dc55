/*
 * Drives MainActivity against a local StubServer to test the home tab's movie list, banners and
 * paging, and the activities tab's list, detail screen and failure handling. setUp starts the
 * server, points the app's server address at it and fixes city 1, all before the activity is
 * built. tearDown waits for outstanding requests before stopping the server. Expected values are
 * read from server.state(), the stub's JSON, so changing that state changes what the screens must
 * show.
 */
package com.brameria.shafamovie.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.activity.HDDetail;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.framework.activity.MoviedesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private StubServer server;
	private MainActivity activity;

	@Before
	public void setUp() {
		// The address is read back through url() rather than built from the port, so the port
		// passed here need not be a real one.
		server = StubServer.start(0);
		// Both the address and the city are set before the activity is built, so the requests it
		// makes while starting up already go to the stub for city 1.
		SoftApplication.instance.getAppInfo().serverAddress = server.url();
		SoftApplication.cityId = 1;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// Pending requests are finished before the server stops, so no reply is still on its way
		// when the next test starts.
		TestUtil.finishRequests();
		server.stop();
	}

	/** names of the city's movies in the server's order */
	private List<String> movieNames(int cityId) {
		List<String> names = new ArrayList<String>();
		for (JSONObject m : server.state().getJSONArray("movies").toJavaList(JSONObject.class)) {
			// A movie belongs to a city when its sessions object has the city id as a key; the
			// names keep the order of the stub's movies array.
			if (m.getJSONObject("sessions").containsKey(String.valueOf(cityId))) {
				names.add(m.getString("name"));
			}
		}
		return names;
	}

	private ListView movieList() {
		return (ListView) activity.findViewById(R.id.sy_movie_list);
	}

	/** waits until the list holds n rows and shows them all (every page requested by scrolling) */
	private List<String> shownNames(final int n) {
		final ListView list = movieList();
		TestUtil.waitFor(() -> {
			if (list.getCount() > 0) {
				// Selecting the last row on each poll scrolls to the end, which makes the list ask
				// for the next page, until it holds n rows.
				list.setSelection(list.getCount() - 1);
			}
			return list.getCount() == n;
		});
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is built from the adapter instead of read from child views, because only
			// the rows on screen have child views.
			TextView title = (TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.moive_list_item_title);
			names.add(title.getText().toString());
		}
		return names;
	}

	@Test
	public void homeShowsTheCitysMoviesAndBannersAndATapOpensTheMovie() {
		List<String> expected = movieNames(1);
		assertEquals(expected, shownNames(expected.size()));
		ViewPager banners = (ViewPager) activity.findViewById(R.id.sy_swip_pager);
		TestUtil.waitFor(() -> banners.getAdapter().getCount() == 3);

		ListView list = movieList();
		// Scrolling back to the top and idling the main looper lays out the first row, so
		// getChildAt(0) is the row for position 0.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(0), 0, 0);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MoviedesActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1001, started.requestCode);
		JSONObject first = server.state().getJSONArray("movies").getJSONObject(0);
		assertEquals(first.getIntValue("programeid"), started.intent.getIntExtra("programeid", -1));

		// A banner tap also opens the movie screen, passing the banner's programeid and its
		// hotImgTag as movieType.
		banners.getChildAt(0).performClick();
		started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MoviedesActivity.class.getName(), started.intent.getComponent().getClassName());
		JSONObject banner = server.state().getJSONArray("banners").getJSONObject(0);
		assertEquals(banner.getIntValue("programeid"), started.intent.getIntExtra("programeid", -1));
		assertEquals(banner.getIntValue("hotImgTag"), started.intent.getIntExtra("movieType", -1));
	}

	@Test
	public void pagingStopsAtPageCount() throws Exception {
		List<String> expected = movieNames(1);
		shownNames(expected.size());
		// two more movies in the city make a page beyond the pageCount the app was told
		JSONArray movies = server.state().getJSONArray("movies");
		for (int id = 98; id <= 99; id++) {
			// Clones of the first movie keep its sessions, so both extras count for city 1 and
			// would fill a page beyond the pageCount already received.
			JSONObject extra = (JSONObject) movies.getJSONObject(0).clone();
			extra.put("programeid", id);
			movies.add(extra);
		}
		// Fifty rounds of scrolling, idling and 20 ms sleeps give a request for a page past
		// pageCount time to come back; the count must stay at the first total.
		for (int i = 0; i < 50; i++) {
			movieList().setSelection(movieList().getCount() - 1);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(expected.size(), movieList().getCount());
	}

	@Test
	public void activitiesTabListsTheCitysActivitiesInOrderAndATapOpensTheDetail() {
		((RadioButton) activity.findViewById(R.id.maintabs_tfl)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = (ListView) activity.findViewById(R.id.lv_hdframgent);
		TestUtil.waitFor(() -> list.getAdapter() != null && list.getCount() == 3);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.hd_list_item_subtitle)).getText().toString());
		}
		// actSort 3, 2, 1: the largest first
		assertEquals(java.util.Arrays.asList("国庆观影季", "周末电子券大放送", "新用户首单立减"), names);
		// Row 0 is the activity with actSort 3, which has already ended.
		TextView status = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.hd_list_item_title);
		assertEquals("已结束", status.getText().toString());
		// a recycled row of an ended activity shows a not started one without the ended colour
		TextView reused = (TextView) list.getAdapter().getView(1, (View) status.getParent().getParent(), list)
				.findViewById(R.id.hd_list_item_title);
		assertEquals("未开始", reused.getText().toString());
		assertEquals(activity.getResources().getColor(R.color.status_gray),
				((ColorDrawable) reused.getBackground()).getColor());

		// The tap opens HDDetail with the detail picture's URL, which is the server's address with
		// /api replaced by /img/act3detail.png.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HDDetail.class.getName(), started.getComponent().getClassName());
		assertEquals(server.url().replace("/api", "/img/act3detail.png"), started.getStringExtra("hddetail"));
		// the detail screen shows that picture (64 px wide, the placeholder is 48)
		HDDetail detail = Robolectric.buildActivity(HDDetail.class, started).setup().get();
		final ImageView photo = (ImageView) detail.findViewById(R.id.hd_photo_view);
		TestUtil.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 64);

		// showing the tab again without a server: the old rows go, the list is laid out empty
		SoftApplication.instance.getAppInfo().serverAddress = "http://127.0.0.1:1/api";
		((RadioButton) activity.findViewById(R.id.homepage_station)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((RadioButton) activity.findViewById(R.id.maintabs_tfl)).performClick();
		TestUtil.waitFor(() -> "您的网络环境较差，请稍候再试!".equals(ShadowToast.getTextOfLatestToast()));
		// Another second of idling lets the emptied list lay out before its child count is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, list.getChildCount());

		// a main screen closed before its lists' failed replies shows nothing and does not crash
		CountDownLatch hold = new CountDownLatch(1);
		// While this task blocks AsyncTask's serial executor, tasks queued behind it wait; the
		// latch only opens after the new screen is destroyed.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
		ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
		((RadioButton) closed.get().findViewById(R.id.maintabs_tfl)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		closed.pause().stop().destroy();
		hold.countDown();
		// Waiting for the requests lets their failure handling run against the destroyed screen
		// inside this test.
		TestUtil.finishRequests();
	}
}
