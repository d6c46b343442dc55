/*
 * Covers electronic vouchers and smart cards against a StubServer: listing and redeeming vouchers,
 * binding cards by typed or scanned number, renaming and deleting them, and the card form in a
 * movie's purchase drawer. setUp stores a logged-in user 1 with two cards directly in shared
 * preferences and sets the login flag, so no login request is made. Screens are opened the way the
 * profile tab starts them, and answers from the scanner and the city picker are fed back with
 * receiveResult. Checks compare the list views, the saved user and the server's recorded cards.
 */
package com.brameria.shafamovie.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.activity.AddCardActivity;
import com.brameria.shafamovie.framework.activity.CardManagerActivity;
import com.brameria.shafamovie.framework.activity.ChargeTicketActivity;
import com.brameria.shafamovie.framework.activity.CheckTicketActivity;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.framework.activity.MoviedesActivity;
import com.brameria.shafamovie.framework.activity.SuccessOrFalseActivity;
import com.brameria.shafamovie.framework.bean.SmartCardBean;
import com.brameria.shafamovie.framework.bean.TicketBean;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.MipcaActivityCapture;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Vouchers (我的电影票, redeeming a code) and smart cards (我的会员卡: list, bind, edit, delete).
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

	private StubServer server;

	@Before
	public void setUp() {
		server = StubServer.start(0);
		SoftApplication.instance.getAppInfo().serverAddress = server.url();
		// User 1 with cards 1 and 2, matching the server's first user, so the card lists open with
		// two cards.
		logIn(1, 2);
	}

	@After
	public void tearDown() {
		// Waits for pending requests before the server stops.
		TestUtil.finishRequests();
		server.stop();
	}

	/** the server's user with the first `count` cards of ids 1, 2, ... (cities 1 北京, 2 上海) */
	private static void logIn(int userId, int count) {
		List<SmartCardBean> cards = new ArrayList<SmartCardBean>();
		// Card i gets the number 800100200300400 followed by 4 + i, so card 1 is 8001002003004005
		// and card 2 is 8001002003004006; odd cards are in city 1 and even ones in city 2.
		for (int i = 1; i <= count; i++) {
			SmartCardBean card = new SmartCardBean();
			card.setId(i);
			card.setSmartCardID("800100200300400" + (4 + i));
			card.setCityId(i % 2 == 1 ? 1 : 2);
			card.setCityName(i % 2 == 1 ? "北京" : "上海");
			// Only the first card is described as 客厅; all the others share 父母家.
			card.setDiscribe(i == 1 ? "客厅" : "父母家");
			cards.add(card);
		}
		UserBean user = new UserBean();
		user.setUserId(userId);
		user.setSmartCardBeans(cards);
		SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).saveUserBean(user);
		// The login flag is set by hand because no login request runs.
		SoftApplication.instance.setLoggedIn(true);
	}

	/**
	 * Private copies of helpers AccountTest also has; the click idles the main looper so that
	 * posted work runs.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void waitForToast(String text) {
		TestUtil.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** taps a link of the profile tab (UserInfoFragment) and opens the screen it starts */
	private static <T extends Activity> ActivityController<T> fromProfile(int linkId, Class<T> screen) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.sy_userlogin_btn);
		click(main, linkId);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Fails early if the link started some other screen.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The controller is returned already set up, so tests can pause and resume the screen
		// around another one.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** puts a QR code of the text where the scanner stand-in reads its camera frame */
	private static void showToCamera(String text) throws Exception {
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
		Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
		// A 120 by 120 bit matrix: each set module becomes an opaque black pixel and the rest
		// opaque white, then the bitmap is written out as PNG.
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 120; y++) {
				bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
			}
		}
		File frame = new File(RuntimeEnvironment.getApplication().getFilesDir(), MipcaActivityCapture.FRAME_FILE);
		FileOutputStream out = new FileOutputStream(frame);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** runs the scanner the activity started for a result and hands its answer back */
	private static void scan(Activity activity) {
		IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MipcaActivityCapture.class.getName(), scan.intent.getComponent().getClassName());
		// Setting up the capture activity decodes the frame and sets its result, which is read
		// back right away.
		Activity capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan.intent).setup().get();
		shadowOf(activity).receiveResult(scan.intent, shadowOf(capture).getResultCode(),
				shadowOf(capture).getResultIntent());
	}

	/** answers the city picker the activity started for a result, as CitySelectActivity does */
	private static void pickCity(Activity activity, String name, int id) {
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		// Result code 1 with the city name and id extras is what the form reads.
		shadowOf(activity).receiveResult(pick.intent, 1,
				new Intent().putExtra(Constants.CITY_NAME, name).putExtra(Constants.CITY_ID, id));
		// Clears the picker's intent from the queue so that a later peek sees only what the form
		// itself starts.
		shadowOf(activity).clearNextStartedActivities();
	}

	private JSONArray serverCards() {
		// Cards of the server's first user, the one the tests log in as.
		return server.state().getJSONArray("users").getJSONObject(0).getJSONArray("cards");
	}

	private static List<SmartCardBean> savedCards() {
		return SharedPrefHelper.getInstance(RuntimeEnvironment.getApplication()).getUserBean().getSmartCardBeans();
	}

	private static String cardRow(ListView list, int position, int id) {
		// Builds a fresh row from the adapter with no view to reuse, reading what the list would
		// show without laying it out.
		return text(list.getAdapter().getView(position, null, list), id);
	}

	private static void longPress(ListView list, int position) {
		// Calls the long-click listener directly with a fresh row, using the position as the row
		// id.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list),
				position, position);
	}

	@Test
	public void myVouchersListsUnusedAndUsedOnes() {
		Activity tickets = fromProfile(R.id.rl_user_my_ticket,
				CheckTicketActivity.class).get();
		ListView list = (ListView) tickets.findViewById(R.id.ticket_list);
		// The list fills after the server answers; one unused voucher is expected on the first
		// tab.
		TestUtil.waitFor(() -> list.getAdapter() != null && list.getCount() == 1);
		assertEquals("SF20000001", ((TicketBean) list.getAdapter().getItem(0)).getEvcnId());

		click(tickets, R.id.ticket_used);
		// the used tab's bar is the pressed one, the unused tab's the normal one
		assertEquals(R.drawable.tb_ticket_used_pre,
				shadowOf(tickets.findViewById(R.id.check_tb2).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.tb_ticket_unused_nor,
				shadowOf(tickets.findViewById(R.id.check_tb1).getBackground()).getCreatedFromResId());
		assertEquals(1, list.getCount());
		// After an item click, the adapter's next row for position 0 shows the expanded details
		// with the name and last use time.
		list.performItemClick(null, 0, 0);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_unused_ticket_expand).getVisibility());
		assertEquals("3元观影券", text(row, R.id.item_unused_ticket_name));
		assertEquals("2026-11-30 20:15:00", text(row, R.id.item_unused_ticket_lastusetime));
	}

	@Test
	public void aRedeemedCodeAppearsUnusedAndAUsedOneIsRefused() {
		ActivityController<CheckTicketActivity> controller = fromProfile(
				R.id.rl_user_my_ticket, CheckTicketActivity.class);
		Activity tickets = controller.get();
		ListView list = (ListView) tickets.findViewById(R.id.ticket_list);
		TestUtil.waitFor(() -> list.getAdapter() != null && list.getCount() == 1);
		click(tickets, R.id.ticket_charge);
		// The voucher list is paused while the redeem screen is in front, and resumed afterwards
		// so it is shown again.
		controller.pause();
		ChargeTicketActivity charge = Robolectric
				.buildActivity(ChargeTicketActivity.class, shadowOf(tickets).getNextStartedActivity()).setup().get();

		// With an empty code the form refuses at once, so the toast is checked without waiting.
		click(charge, R.id.charge_btn);
		assertEquals("输入电子券编码有误，请确认后重新输入", ShadowToast.getTextOfLatestToast());
		type(charge, R.id.cardcode_edit, "SF20000003");
		click(charge, R.id.charge_btn);
		waitForToast("恭喜你，电子券充入成功");
		type(charge, R.id.cardcode_edit, "SF20000002");
		click(charge, R.id.charge_btn);
		waitForToast("电子券已被使用");

		controller.resume();
		TestUtil.waitFor(() -> list.getCount() == 2);
		// The redeemed voucher is appended after the existing unused one.
		assertEquals("SF20000003", ((TicketBean) list.getAdapter().getItem(1)).getEvcnId());
	}

	@Test
	public void aScannedCardIsBoundAndListed() throws Exception {
		ActivityController<CardManagerActivity> controller = fromProfile(
				R.id.rl_user_card_manager, CardManagerActivity.class);
		Activity cards = controller.get();
		ListView list = (ListView) cards.findViewById(R.id.card_list);
		assertEquals(2, list.getCount());
		click(cards, R.id.card_add_ll);
		controller.pause();
		AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class,
				shadowOf(cards).getNextStartedActivity()).setup().get();

		// The QR frame must be written before the scan button starts the capture activity.
		showToCamera("8001002003009999");
		click(add, R.id.scan_btn);
		scan(add);
		assertEquals("8001002003009999", text(add.getWindow().getDecorView(), R.id.cardid_edit));
		click(add, R.id.selectcity_btn);
		pickCity(add, "上海", 2);
		type(add, R.id.remark_edit, "卧室");
		click(add, R.id.submit_btn);
		// The form finishes and starts the result screen, which is built here from its intent to
		// read the message.
		TestUtil.waitFor(add::isFinishing);
		Activity result = Robolectric.buildActivity(SuccessOrFalseActivity.class,
				shadowOf(add).getNextStartedActivity()).setup().get();
		assertEquals("机顶盒添加成功！", text(result.getWindow().getDecorView(), R.id.status_info_text));

		// Once resumed, the card list shows the new card as its third row.
		controller.resume();
		assertEquals(3, list.getCount());
		assertEquals("卧室", cardRow(list, 2, R.id.item_smart_card_describe));
		assertEquals("8001002003009999", cardRow(list, 2, R.id.item_smart_card_id));
		assertEquals("上海", cardRow(list, 2, R.id.item_smart_card_cityname));
		assertEquals(3, serverCards().size());
	}

	@Test
	public void aCardIsRenamedThenDeleted() {
		Activity cards = fromProfile(R.id.rl_user_card_manager,
				CardManagerActivity.class).get();
		ListView list = (ListView) cards.findViewById(R.id.card_list);

		longPress(list, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.modify_card_note)).setText("书房");
		dialog.findViewById(R.id.modify_card_save).performClick();
		TestUtil.waitFor(() -> "书房".equals(cardRow(list, 0, R.id.item_smart_card_describe)));
		// The save updates the row, the saved card and the server's record alike.
		assertEquals("书房", savedCards().get(0).getDiscribe());
		assertEquals("书房", serverCards().getJSONObject(0).getString("discribe"));

		// Deleting the second card leaves one card in the list, in preferences and on the server.
		longPress(list, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.modify_card_delete).performClick();
		TestUtil.waitFor(() -> list.getCount() == 1);
		assertEquals(1, savedCards().size());
		assertEquals(1, serverCards().size());
	}

	@Test
	public void theCardNumberNeedsTenCharactersWithoutSpaces() {
		AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
		// A nine-character number and a number with a space are both refused; ten digits pass on
		// to the city check.
		for (String wrong : new String[] { "800100200", "8001 00200300" }) {
			type(add, R.id.cardid_edit, wrong);
			click(add, R.id.submit_btn);
			assertEquals("请输入正确的智能卡号", ShadowToast.getTextOfLatestToast());
		}
		type(add, R.id.cardid_edit, "8001002003");
		click(add, R.id.submit_btn);
		assertEquals("请选择智能卡所属城市", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCardBoundToAnotherUserIsRefused() {
		// User 2, with no cards, tries 8001002003004005, which logIn gives to user 1 as its first
		// card, and the server refuses it.
		logIn(2, 0);
		AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
		type(add, R.id.cardid_edit, "8001002003004005");
		click(add, R.id.selectcity_btn);
		pickCity(add, "北京", 1);
		type(add, R.id.remark_edit, "客厅");
		click(add, R.id.submit_btn);
		// The failure is also reported through SuccessOrFalseActivity, so the test waits for that
		// start.
		TestUtil.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
		Activity result = Robolectric.buildActivity(SuccessOrFalseActivity.class,
				shadowOf(add).getNextStartedActivity()).setup().get();
		assertEquals("机顶盒添加失败", text(result.getWindow().getDecorView(), R.id.status_info_text));
		// Nothing was added to the saved user's cards.
		assertEquals(0, savedCards().size());
	}

	/** opens the purchase drawer of movie 1 and taps its add-card row */
	private static MoviedesActivity drawerAddCard() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoviedesActivity.class);
		intent.putExtra("programeid", 1);
		MoviedesActivity movie = Robolectric.buildActivity(MoviedesActivity.class, intent).setup().get();
		// The view is polled for because it is not there yet when setup returns.
		TestUtil.waitFor(() -> movie.findViewById(R.id.gw_cp_unchecked) != null);
		click(movie, R.id.gw_cp_unchecked);
		click(movie, R.id.add_card_ll);
		return movie;
	}

	@Test
	public void theDrawerFormBindsAScannedCard() throws Exception {
		MoviedesActivity movie = drawerAddCard();
		showToCamera("8001002003009999");
		click(movie, R.id.add_card_scan);
		scan(movie);
		click(movie, R.id.add_card_select_city);
		pickCity(movie, "上海", 2);
		type(movie, R.id.add_card_note, "卧室");
		click(movie, R.id.add_card_conform);
		GridView picker = (GridView) movie.findViewById(R.id.cards_picker);
		// The picker counts three once the new card is saved; its label is the note followed by
		// the city in full-width brackets.
		TestUtil.waitFor(() -> picker.getCount() == 3);
		assertEquals("卧室（上海）", picker.getAdapter().getItem(2));
		// The form is the grandparent of add_card_no, and it is hidden once the card is bound.
		View form = (View) movie.findViewById(R.id.add_card_no).getParent().getParent();
		assertEquals(View.GONE, form.getVisibility());
		assertEquals("8001002003009999", savedCards().get(2).getSmartCardID());
	}

	@Test
	public void theDrawerFormRefusesASixthCard() {
		// Replaces setUp's user with one holding five cards, the most allowed.
		logIn(1, 5);
		MoviedesActivity movie = drawerAddCard();
		assertEquals("您最多能绑定五个机顶盒卡号。", ShadowToast.getTextOfLatestToast());
		// With five cards, the add-card row shows the toast and the form's field never appears.
		assertTrue(movie.findViewById(R.id.add_card_no) == null);
	}
}
