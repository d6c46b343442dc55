/*
 * Drives the payment screens end to end against a local StubServer: each test fills the cart
 * database or places orders on the server, clicks through MainActivity, PayActivity or
 * PayWaitOrderActivity, and then checks both the result screen the app starts and the orders the
 * server's state records. setUp points the app at a fresh server and logs in user 1 before any
 * activity is built, and tearDown finishes pending requests before the server stops. The helpers
 * are meant to run in order: checkout, then pay, then resultScreen or result, then
 * waitForOrderStatus to read what the server stored.
 */
package com.brameria.shafamovie.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.TestUtil;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.activity.MainActivity;
import com.brameria.shafamovie.framework.activity.PayActivity;
import com.brameria.shafamovie.framework.activity.PayWaitOrderActivity;
import com.brameria.shafamovie.framework.activity.SuccessOrFalseActivity;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.bean.OrderBean;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.db.DataBaseHelper;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.unionpay.UPPayPluginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	private StubServer server;
	private SoftApplication app;
	private DataBaseHelper db;

	@Before
	public void setUp() {
		// Port 0 lets the server take any free port, and url() gives the address the app must use,
		// which is set on the next line before any screen sends a request.
		server = StubServer.start(0);
		app = SoftApplication.instance;
		app.getAppInfo().serverAddress = server.url();
		// cityId is static and outlives a test, so it is reset to 1 here; the items and vouchers
		// below are judged against this city.
		SoftApplication.cityId = 1;
		UserBean user = new UserBean();
		user.setUserId(1);
		user.setPhone("13800000001");
		// User 1 is saved before the screens are built, so the orders that checkout and placeOrder
		// make belong to that user.
		SharedPrefHelper.getInstance(app).saveUserBean(user);
		app.setLoggedIn(true);
		db = DataBaseHelper.getInstance(app);
	}

	@After
	public void tearDown() {
		// Pending requests are finished first, while the server can still answer them.
		TestUtil.finishRequests();
		server.stop();
	}

	/**
	 * Builds a cart row whose card fields are fixed at 1. The selected value goes into setCancel,
	 * and the tests pass 1 for an item to be paid and 0 for one left out: in
	 * onlineCheckoutUnpaidCancelsOrderAndKeepsCart only 1 of the 2 rows is listed.
	 */
	private static GwcMovieBean item(int castdetailId, double price, int cityId, int selected) {
		GwcMovieBean bean = new GwcMovieBean();
		bean.setMovie_name("影片" + castdetailId);
		bean.setCastdetailId(castdetailId);
		bean.setPrice(price);
		bean.setCityId(cityId);
		bean.setCardId(1);
		bean.setCardDes("客厅（北京）");
		bean.setCancel(selected);
		return bean;
	}

	/** the cart tab's pay button with these items in the cart */
	private PayActivity checkout(GwcMovieBean... items) {
		// The rows are written to the database before MainActivity is built, so the cart tab finds
		// them when it is opened.
		for (GwcMovieBean bean : items) {
			db.insertGwcMovie(bean);
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.cart_station).performClick();
		// Idling the main looper runs the tab switch, so btn_pay is in the view tree before it is
		// clicked.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.btn_pay).performClick();
		// The intent the pay button started is replayed into a new PayActivity, which gets
		// whatever extras the cart passed.
		Intent next = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(PayActivity.class, next).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** the pay button, then the confirm button of the dialog it opens */
	private static void pay(Activity activity, int payId, int sureId) {
		activity.findViewById(payId).performClick();
		// The latest dialog is taken, so this works only if the pay click showed its dialog before
		// returning.
		ShadowDialog.getLatestDialog().findViewById(sureId).performClick();
	}

	/** the result screen the activity opens */
	private static Intent resultScreen(final Activity activity) {
		// The payment answer arrives asynchronously, so this polls until a start is queued; peek
		// leaves the intent queued for getNextStartedActivity on the next line.
		TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SuccessOrFalseActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	/** its "successOrFalse": 1 paid, 2 failed */
	private static int result(Activity activity) {
		// The fallback of 0 matches neither 1 nor 2, so a missing extra fails every assertion on
		// the result.
		return resultScreen(activity).getIntExtra("successOrFalse", 0);
	}

	private List<JSONObject> orders() {
		// The server state is read again on every call, so callers that poll see new orders and
		// changed statuses.
		return server.state().getJSONArray("orders").toJavaList(JSONObject.class);
	}

	private void waitForOrderStatus(final int index, final int status) {
		// The size check runs first, so a poll made before the order exists does not index past
		// the list; waitForOrderStatus(0, 1) waits until the first order reaches status 1.
		TestUtil.waitFor(() -> orders().size() > index && orders().get(index).getIntValue("status") == status);
	}

	/** a phone with the Alipay app, so the checker lets the payment go on */
	private void installAlipay() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.eg.android.AlipayGphone";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		// Registering the package with the shadow package manager is what makes the app see the
		// Alipay app as installed.
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/** an unpaid order of user 1 for this session, made on the server */
	private void placeOrder(int castdetailId) {
		ArrayList<GwcMovieBean> items = new ArrayList<GwcMovieBean>();
		// The price of 5.0 matches the "5.0" total sent with the request.
		items.add(item(castdetailId, 5.0, 1, 1));
		RequestTask task = new RequestTask();
		// The count taken before the request lets the wait detect exactly one new order, however
		// many earlier placeOrder calls left.
		final int before = orders().size();
		task.execute(RequestMaker.getInstance().makeAddOrderRequest(items, 1, "5.0", false));
		TestUtil.waitFor(() -> orders().size() == before + 1);
	}

	@Test
	public void cartCheckoutWithVoucherCoveringAllIsPaid() {
		// Both items are selected and of city 1, so both are listed and both go into the total.
		final PayActivity pay = checkout(item(1101, 5.0, 1, 1), item(1103, 5.0, 1, 1));
		assertEquals(2, ((ListView) pay.findViewById(R.id.lv_order)).getCount());
		// the user's own voucher of the city is offered
		TestUtil.waitFor(() -> pay.findViewById(R.id.bt_myTickets).getVisibility() == View.VISIBLE);

		// a 10 yuan code charged into the account, checked, and the total of 10 drops to 0
		((EditText) pay.findViewById(R.id.et_ticketNum)).setText("SF20000003");
		// tv_right submits the code typed into et_ticketNum; the check goes through the server, so
		// the status text is polled.
		pay.findViewById(R.id.tv_right).performClick();
		TestUtil.waitFor(() -> text(pay, R.id.tv_ticketStatus).equals("该票可以使用，请享受您的影院时光"));
		assertEquals("合计：￥0.0", text(pay, R.id.allPrice));

		pay(pay, R.id.pay, R.id.btn_payForSure);
		SuccessOrFalseActivity done = Robolectric.buildActivity(SuccessOrFalseActivity.class, resultScreen(pay))
				.setup().get();
		assertEquals("订单支付成功！", text(done, R.id.status_info_text));
		assertEquals(View.VISIBLE, done.findViewById(R.id.btn_weibo).getVisibility());
		// The server is new for each test and this is its only order, so it is at index 0.
		waitForOrderStatus(0, 1);
		assertEquals("SF20000003", orders().get(0).getString("evcnId"));
		// A paid checkout empties the cart table, unlike the failed payment in the next test,
		// where both rows stay.
		assertEquals(0, db.queryGwcMovies().size());
		done.findViewById(R.id.action_btn).performClick();
		assertTrue(done.isFinishing());
	}

	@Test
	public void onlineCheckoutUnpaidCancelsOrderAndKeepsCart() {
		installAlipay();
		// The second item is of city 2 and not selected, so only the first row is listed and
		// ordered: 1 row of the 2 in the cart.
		PayActivity pay = checkout(item(1101, 5.0, 1, 1), item(1201, 8.0, 2, 0));
		assertEquals(1, ((ListView) pay.findViewById(R.id.lv_order)).getCount());
		pay(pay, R.id.pay, R.id.btn_payForSure);
		// Alipay's stand-in answers unpaid
		assertEquals(2, result(pay));
		waitForOrderStatus(0, 2);
		// payWay records the route that was used; zeroTotalIsPaidWithoutAlipay shows that the key
		// is absent when nothing is charged.
		assertEquals("alipay", orders().get(0).getString("payWay"));
		// Both rows remain, the selected one included, because the payment did not go through.
		assertEquals(2, db.queryGwcMovies().size());
	}

	@Test
	public void ordersTabListsUnpaidOrdersAndAFailedPaymentLeavesTheOtherListedAlone() {
		placeOrder(1101);
		placeOrder(1103);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.maintabs_ddfl).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = (ListView) main.findViewById(R.id.correct_order_listview);
		TestUtil.waitFor(() -> list.getCount() == 2);
		// The second order's id is kept, so that after the first order's failed payment the list
		// can be shown to hold only that order.
		String other = ((OrderBean) list.getAdapter().getItem(1)).getOrderid();
		// Clicking row 0 with a freshly made view opens PayWaitOrderActivity for that order alone.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		Intent next = shadowOf(main).getNextStartedActivity();
		final PayWaitOrderActivity wait = Robolectric.buildActivity(PayWaitOrderActivity.class, next).setup().get();
		assertEquals(1, ((ListView) wait.findViewById(R.id.listview)).getCount());
		// common_union_layout chooses UnionPay before the pay button and its dialog are used.
		wait.findViewById(R.id.common_union_layout).performClick();
		pay(wait, R.id.pay_onpay, R.id.alert_sure);
		// UnionPay's stand-in plug-in answers unpaid
		TestUtil.waitFor(() -> shadowOf(wait).peekNextStartedActivity() != null);
		Intent plugin = shadowOf(wait).getNextStartedActivity();
		// The plug-in activity is only created, which is enough for it to set its result; that
		// result is then handed back to wait as if the plug-in had finished.
		Activity answer = Robolectric.buildActivity(UPPayPluginActivity.class, plugin).create().get();
		shadowOf(wait).receiveResult(plugin, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
		assertEquals(2, result(wait));
		// The order is found by content rather than by index, since this test does not fix which
		// server order was row 0.
		TestUtil.waitFor(() -> orders().stream().anyMatch(o -> o.getIntValue("status") == 2
				&& "unionpay".equals(o.getString("payWay"))));

		// back on the main screen, the orders tab lists the other order alone
		main.findViewById(R.id.homepage_station).performClick();
		main.findViewById(R.id.maintabs_ddfl).performClick();
		TestUtil.waitFor(() -> list.getCount() == 1);
		assertEquals(other, ((OrderBean) list.getAdapter().getItem(0)).getOrderid());
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void aDecimalCommaLocaleShowsTheTotalsOfTheCheckoutAndOfAnUnpaidOrder() {
		// The de-rDE locale writes decimals with a comma, yet both the checkout total and the
		// order total below must still show 5.0.
		assertEquals("合计：￥5.0", text(checkout(item(1101, 5.0, 1, 1)), R.id.allPrice));

		placeOrder(1103);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.maintabs_ddfl).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView list = (ListView) main.findViewById(R.id.correct_order_listview);
		TestUtil.waitFor(() -> list.getCount() == 1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		PayWaitOrderActivity wait = Robolectric
				.buildActivity(PayWaitOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("应付金额：5.0元", text(wait, R.id.pay_price_totalprice));
	}

	@Test
	public void orderNearAnUnpaidOneIsMadeOnlyWhenForced() {
		// The existing unpaid order for session 1101 makes the checkout for 1102 ask first, and
		// the server still holds one order until the dialog is confirmed.
		placeOrder(1101);
		PayActivity pay = checkout(item(1102, 6.0, 1, 1));
		pay(pay, R.id.pay, R.id.btn_payForSure);
		TestUtil.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
				&& "您的订单中已有时间相近的影片，是否继续?".equals(
						((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString()));
		assertEquals(1, orders().size());
		// Confirming forces the order through, and the count goes from 1 to 2.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_payForSure).performClick();
		TestUtil.waitFor(() -> orders().size() == 2);
	}

	@Test
	public void voucherOfAnotherCityIsRefused() {
		final PayActivity pay = checkout(item(1101, 5.0, 1, 1));
		((EditText) pay.findViewById(R.id.et_ticketNum)).setText("SF20000005");
		// The submitted code is refused for its city, so the total stays at 5.0.
		pay.findViewById(R.id.tv_right).performClick();
		TestUtil.waitFor(() -> text(pay, R.id.tv_ticketStatus).equals("该票的适用城市不同，请更换"));
		assertEquals("合计：￥5.0", text(pay, R.id.allPrice));
	}

	@Test
	public void zeroTotalIsPaidWithoutAlipay() {
		installAlipay();
		// A 0.0 item makes a zero total, which ends as paid without going through Alipay even
		// though it is installed, so the order stores no payWay key.
		PayActivity pay = checkout(item(4102, 0.0, 1, 1));
		pay(pay, R.id.pay, R.id.btn_payForSure);
		assertEquals(1, result(pay));
		waitForOrderStatus(0, 1);
		assertFalse(orders().get(0).containsKey("payWay"));
	}
}
