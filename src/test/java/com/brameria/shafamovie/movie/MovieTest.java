/*
 * Tests MoviedesActivity, the movie detail screen, against the StubServer. It covers the movie's
 * details and comments, the stills popup and sharing, the empty states, and buying through the
 * session drawer. logIn stores a user with two smart cards and sets the logged-in flag; the buying
 * tests need both before opening a movie. openMovie builds the screen for a programeid and waits
 * for its info view. pick and chooseFirstSession wait for each grid to fill before tapping,
 * because each choice's options arrive only after the previous choice.
 */
package com.brameria.shafamovie.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.activity.CheckLoginActivity;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.framework.activity.MoviedesActivity;
import com.brameria.shafamovie.framework.activity.PayActivity;
import com.brameria.shafamovie.framework.activity.ShareActivity;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.bean.SmartCardBean;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MovieTest {

	private StubServer server;
	private MoviedesActivity activity;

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

	/**
	 * discribe and cityName together make the card label seen later, such as 客厅（北京）.
	 */
	private static SmartCardBean card(int id, int cityId, String discribe, String cityName) {
		SmartCardBean card = new SmartCardBean();
		card.setId(id);
		card.setCityId(cityId);
		card.setDiscribe(discribe);
		card.setCityName(cityName);
		return card;
	}

	/** user 1 of the server with its two cards (cities 1 and 2) */
	private void logIn() {
		UserBean user = new UserBean();
		user.setUserId(1);
		user.setPhone("13800000001");
		user.setSmartCardBeans(new ArrayList<SmartCardBean>(Arrays.asList(card(1, 1, "客厅", "北京"),
				card(2, 2, "父母家", "上海"))));
		// Both the saved user and the logged-in flag are set, since a guest who tries to buy is
		// sent to CheckLoginActivity instead.
		SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).saveUserBean(user);
		SoftApplication.instance.setLoggedIn(true);
	}

	private void openMovie(int programeId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviedesActivity.class);
		intent.putExtra("programeid", programeId);
		intent.putExtra("movieType", 1);
		activity = Robolectric.buildActivity(MoviedesActivity.class, intent).setup().get();
		// The screen has no tv_info view until its detail layout is in place, so this waits for
		// the movie's data to arrive.
		TestUtil.waitFor(() -> activity.findViewById(R.id.tv_info) != null);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private GridView grid(int id) {
		return (GridView) activity.findViewById(id);
	}

	/** taps the grid's cell at position once the grid holds count cells */
	private void pick(int gridId, int count, int position) {
		GridView grid = grid(gridId);
		TestUtil.waitFor(() -> grid.getAdapter() != null && grid.getCount() == count);
		// The view passed is null; performItemClick still reaches the grid's item listener with
		// the position and id.
		grid.performItemClick(null, position, position);
	}

	/** opens the drawer with the given button, picks the first date and session, waits for the price */
	private void chooseFirstSession(int buttonId, int dates, int sessions, String price) {
		activity.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		pick(R.id.date_picker, dates, 0);
		pick(R.id.session_picker, sessions, 0);
		// The price text changes only once the session has been applied, so this wait confirms the
		// whole choice reached the screen.
		TestUtil.waitFor(() -> price.equals(text(R.id.moviedes_price)));
	}

	@Test
	public void detailShowsTheMovieAndItsComments() {
		openMovie(1);
		assertEquals("星际归途", text(R.id.session_tip));
		assertEquals("导演：张远", text(R.id.purchase_movie_type));
		assertEquals("李航,王晴", text(R.id.purchase_time));
		// the cheapest session of city 1
		assertEquals("5.00 起", text(R.id.tv_info));

		activity.findViewById(R.id.movie_des_tab_3).performClick();
		ListView comments = (ListView) activity.findViewById(R.id.evaluation_ll);
		TestUtil.waitFor(() -> comments.getAdapter() != null && comments.getCount() == 2);
		View row = comments.getAdapter().getView(0, null, comments);
		assertEquals("影迷甲", ((TextView) row.findViewById(R.id.wdsdp_list_item_title)).getText().toString());
		assertEquals("画面震撼，值得一看！",
				((TextView) row.findViewById(R.id.wdsdp_list_item_subtitle)).getText().toString());

		// a guest who wants to buy is sent to log in
		activity.findViewById(R.id.gw_cp_unchecked).performClick();
		assertEquals(CheckLoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void posterShowsTheStillsAndShareOpensTheShareScreen() {
		openMovie(1);
		// Tapping the poster opens a popup whose pager holds the movie's two stills.
		activity.findViewById(R.id.purchase_movieimg).performClick();
		ViewPager stills = (ViewPager) latestPopup().getContentView().findViewById(R.id.bigimg_swip_pager);
		assertEquals(2, stills.getAdapter().getCount());

		// This button opens a share popup; its btn_weibo button starts ShareActivity with
		// sharetype 1.
		activity.findViewById(R.id.gw_cp_direct_purchase_button).performClick();
		latestPopup().getContentView().findViewById(R.id.btn_weibo).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("sharetype", -1));
	}

	@Test
	public void aMovieWithoutCommentsOrTrailersShowsTheEmptyViewAndNoTrailer() {
		server.state().getJSONArray("movies").getJSONObject(0).getJSONArray("comments").clear();
		// two empty trailer entries: the url "," splits into none
		server.state().getJSONArray("movies").getJSONObject(0).put("videos", Arrays.asList("", ""));
		openMovie(1);
		// With no trailer left after the split, the trailer image is made invisible rather than
		// gone.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.gw_cp_purchase_videoviewimg).getVisibility());
		activity.findViewById(R.id.movie_des_tab_3).performClick();
		View empty = activity.findViewById(R.id.moviedes_comment_empty);
		TestUtil.waitFor(() -> empty.getVisibility() == View.VISIBLE);
	}

	@Test
	public void chosenSessionShowsItsPriceAndGoesToTheCart() {
		logIn();
		// the user has seen the empty cart, then opens a movie from the home tab
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.cart_station).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.get().findViewById(R.id.homepage_station).performClick();
		openMovie(1);
		// City 1 offers two dates with two sessions each, and the first session costs 5.00.
		chooseFirstSession(R.id.gw_cp_unchecked, 2, 2, "￥5.00");
		activity.findViewById(R.id.gw_cp_confirm).performClick();

		// The confirm writes one cart row. It has the first session's time and price, the first
		// card's id 1 with the label discribe（cityName）, and the selected flag 1.
		List<GwcMovieBean> cart = DataBaseHelper.getInstance(activity).queryGwcMovies();
		assertEquals(1, cart.size());
		GwcMovieBean bean = cart.get(0);
		assertEquals("星际归途", bean.getMovie_name());
		assertEquals("19:30", bean.getCastTime());
		assertEquals(5.0, bean.getPrice(), 0);
		assertEquals(1, bean.getCardId());
		assertEquals("客厅（北京）", bean.getCardDes());
		assertEquals(1, bean.isCancel());
		assertEquals("已经加入购物车", ShadowToast.getTextOfLatestToast());
		// The cart badge counts the one row just added.
		assertEquals("1", text(R.id.cart_count));

		// the cart button goes back to the main screen's cart tab, which now lists the movie
		activity.findViewById(R.id.title_back).performClick();
		assertTrue(activity.isFinishing());
		// Pausing and resuming the main screen brings it back as it would be after the detail
		// screen finishes; on resume it has the cart tab checked and lists the new row.
		main.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((RadioButton) main.get().findViewById(R.id.cart_station)).isChecked());
		ListView rows = (ListView) main.get().findViewById(R.id.gwc_listview);
		assertEquals(2, rows.getCount()); // the movie and the footer
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("星际归途", ((TextView) row.findViewById(R.id.gwc_list_item_title)).getText().toString());
	}

	@Test
	public void aCardSwitchClearsTheDateAndSessionThenBuyNowPaysTheNewChoice() {
		logIn();
		openMovie(1);
		chooseFirstSession(R.id.cart_btn_rl, 2, 2, "￥5.00");
		// the second card is in city 2, which has one date with one session
		pick(R.id.cards_picker, 2, 1);
		// Choosing the second card clears the price, and the chosen date and session with it, so
		// buying now is refused with a toast and nothing starts.
		assertEquals("", text(R.id.moviedes_price));
		// The date grid is refilled for city 2 before a date can be picked.
		TestUtil.waitFor(() -> grid(R.id.date_picker).getAdapter() != null);
		activity.findViewById(R.id.gw_cp_direct_purchase).performClick();
		assertEquals("您还没有选择购买日期！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		pick(R.id.date_picker, 1, 0);
		pick(R.id.session_picker, 1, 0);
		// City 2's only session costs 8.00.
		TestUtil.waitFor(() -> "￥8.00".equals(text(R.id.moviedes_price)));
		activity.findViewById(R.id.gw_cp_direct_purchase).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
		// isdirectpay is true for buy-now, where the cart passes false. Only the chosen session is
		// passed, carrying card 2's id and label.
		assertTrue(started.getBooleanExtra("isdirectpay", false));
		ArrayList<GwcMovieBean> beans = started.getParcelableArrayListExtra("gwcbeans");
		assertEquals(1, beans.size());
		assertEquals(8.0, beans.get(0).getPrice(), 0);
		assertEquals(2, beans.get(0).getCardId());
		assertEquals("父母家（上海）", beans.get(0).getCardDes());
	}
}
