/*
 * Each test points the app at a fresh stub server, starts in city 1 with no located city, opens a
 * city list, waits for its server data through provinces and openProvince, and then checks where
 * the pick goes: SoftApplication.cityId and the drawer button, or the result intent of
 * CitySelectActivity. LocationReceiver.city is static, so it is cleared both before and after each
 * test.
 */
package com.brameria.shafamovie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.activity.AddCardActivity;
import com.brameria.shafamovie.framework.activity.CitySelectActivity;
import com.brameria.shafamovie.framework.activity.CitySelectFragment;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.service.LocationReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * City choice: in MainActivity's drawer and as CitySelectActivity, provinces and cities from the
 * stub server (北京 1 and 上海 2 are picked at once; 广东 11: 广州 101, 深圳 102; 四川 12: 成都 111).
 */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

	private StubServer server;

	@Before
	public void setUp() {
		server = StubServer.start(0);
		SoftApplication.instance.getAppInfo().serverAddress = server.url();
		SoftApplication.cityId = 1;
		// Cleared so that a city located in an earlier test does not show on top of the list here.
		LocationReceiver.city = null;
	}

	@After
	public void tearDown() {
		TestUtil.finishRequests();
		server.stop();
		LocationReceiver.city = null;
	}

	/** the province list of the city choice shown in root, once the server has answered */
	private static ListView provinces(View root) {
		// Idling runs pending main-thread work so the list and its request exist; the wait then
		// allows for the server's answer.
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = (ListView) root.findViewById(R.id.lv_province);
		// Four provinces are served, so a count below 4 means the answer is not in yet.
		TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		return list;
	}

	/** opens the province at position and returns its grid, once its cities have come */
	private static GridView openProvince(final ListView list, int position, final int cities) {
		// A null view is passed, since only the position matters to the click.
		list.performItemClick(null, position, 0);
		// ListView children are counted from the first visible row, so with row 0 on top, position
		// 2 is child 2.
		final int row = position - list.getFirstVisiblePosition();
		TestUtil.waitFor(() -> {
			GridView grid = (GridView) list.getChildAt(row).findViewById(R.id.cityView_gridView);
			return grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null
					&& grid.getAdapter().getCount() == cities;
		});
		// The grid is looked up again, since the one found in the lambda stays local to it.
		return (GridView) list.getChildAt(row).findViewById(R.id.cityView_gridView);
	}

	@Test
	public void aCityPickedInTheDrawerGivesTheHomeTabThatCitysMovies() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView movies = (ListView) main.findViewById(R.id.sy_movie_list);
		// the first page of city 1's movies, which the pick must replace
		TestUtil.waitFor(() -> movies.getAdapter().getCount() >= 3);
		main.findViewById(R.id.sy_dq_btn).performClick();
		// Position 2 is 广东 with its two cities; item 1 of its grid is 深圳, id 102.
		GridView cities = openProvince(provinces(main.getWindow().getDecorView()), 2, 2);
		cities.performItemClick(null, 1, 0);

		assertEquals(102, SoftApplication.cityId);
		assertEquals("深圳", ((Button) main.findViewById(R.id.sy_dq_btn)).getText().toString());
		// Both the adapter count and the child count must be 2, so the rows are laid out before
		// title reads them.
		TestUtil.waitFor(() -> movies.getAdapter().getCount() == 2 && movies.getChildCount() == 2);
		assertEquals("老街故事", title(movies, 0));
		assertEquals("疾风追击", title(movies, 1));
	}

	private static String title(ListView movies, int row) {
		return ((TextView) movies.getChildAt(row).findViewById(R.id.moive_list_item_title)).getText().toString();
	}

	@Test
	public void citySelectActivityReturnsItsPickToAddCardActivity() {
		AddCardActivity addCard = Robolectric.buildActivity(AddCardActivity.class).setup().get();
		addCard.findViewById(R.id.selectcity_btn).performClick();
		ShadowActivity.IntentForResult request = shadowOf(addCard).getNextStartedActivityForResult();
		// The request code checked here is the one receiveResult below answers.
		assertEquals(1104, request.requestCode);

		CitySelectActivity select = Robolectric.buildActivity(CitySelectActivity.class, request.intent).setup()
				.get();
		// Position 3 is 四川, whose one city, 成都 with id 111, is picked.
		openProvince(provinces(select.getWindow().getDecorView()), 3, 1).performItemClick(null, 0, 0);
		assertTrue(select.isFinishing());
		assertEquals(1, shadowOf(select).getResultCode());
		assertEquals(111, shadowOf(select).getResultIntent().getIntExtra(Constants.CITY_ID, 0));

		// The result is handed back by hand, with the same request intent and the result code 1
		// that CitySelectActivity set.
		shadowOf(addCard).receiveResult(request.intent, 1, shadowOf(select).getResultIntent());
		assertEquals("成都", ((EditText) addCard.findViewById(R.id.city_edit)).getText().toString());
	}

	@Test
	public void theLocatedCityIsOnTopAndAProvinceBelowFiveIsPickedAtOnce() {
		LocationReceiver.city = "成都";
		// The located id is stored before MainActivity is built, so tapping the located name picks
		// 111.
		SoftApplication.instance.getSharedPreferences(Constants.CITY_SAVE, Context.MODE_PRIVATE).edit()
				.putInt(Constants.CITY_ID_LOCATE, 111).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button cityButton = (Button) main.findViewById(R.id.sy_dq_btn);
		cityButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TextView located = (TextView) main.findViewById(R.id.tv_local_city);
		assertEquals(View.VISIBLE, located.getVisibility());
		assertEquals("成都", located.getText().toString());
		located.performClick();
		assertEquals(111, SoftApplication.cityId);
		assertEquals("成都", cityButton.getText().toString());

		// opened again: one list in the drawer; 上海 is picked with no city list
		cityButton.performClick();
		ListView list = provinces(main.getWindow().getDecorView());
		// Reopening the drawer must not add a second CitySelectFragment, so the fragments of that
		// type are counted.
		int lists = 0;
		for (Object f : main.getSupportFragmentManager().getFragments()) {
			lists += f instanceof CitySelectFragment ? 1 : 0;
		}
		assertEquals(1, lists);
		// the open row of 广东 reused for 四川 keeps no listener of 广东
		openProvince(list, 2, 2);
		// Asking the adapter for row 3 with child 2 as the convertView reuses the row that 广东
		// opened; the result must have no click listener left.
		assertFalse(list.getAdapter().getView(3, list.getChildAt(2), list).hasOnClickListeners());
		// 上海 at position 1 is picked at once, with no grid.
		list.performItemClick(null, 1, 0);
		assertEquals(2, SoftApplication.cityId);
		assertEquals("上海", cityButton.getText().toString());
		// the drawer's back arrow keeps the city picked, not the located one
		cityButton.performClick();
		provinces(main.getWindow().getDecorView());
		// The back arrow closes the list; the city stays 上海, and the home list shows the two
		// movies of city 2.
		main.findViewById(R.id.btn_back).performClick();
		assertEquals("上海", cityButton.getText().toString());
		final ListView movies = (ListView) main.findViewById(R.id.sy_movie_list);
		TestUtil.waitFor(() -> movies.getAdapter().getCount() == 2);
	}
}
