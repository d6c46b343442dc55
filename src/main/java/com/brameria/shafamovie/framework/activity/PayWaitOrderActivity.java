/*
 * Runs checkout for the order held in application state: it lists the order's movies, shows the
 * price, loads the user's usable coupons, lets the user charge or pick a coupon, then pays through
 * Alipay, UnionPay or a zero-price request. showPrice sets newPrice and selectTicket together, and
 * the later steps read that pair. createTipDialog checks that the chosen coupon still matches the
 * text field. The dialog's confirm button either redeems the coupon first or goes straight to
 * onPay. Server replies come back through listener objects built with this activity, and the
 * outcome opens SuccessOrFalseActivity with 1 for success or 2 for failure.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.alipay.AlipayChecker;
import com.brameria.shafamovie.alipay.AlipayPayer;
import com.brameria.shafamovie.alipay.OrderInfoBuilder;
import com.brameria.shafamovie.alipay.PayResult;
import com.brameria.shafamovie.adapter.DialogAdapter;
import com.brameria.shafamovie.adapter.OrderMovieListAdapter;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.bean.OrderBean;
import com.brameria.shafamovie.framework.bean.OrderMovieBean;
import com.brameria.shafamovie.framework.bean.TicketBean;
import com.brameria.shafamovie.framework.bean.TicketChargeBean;
import com.brameria.shafamovie.framework.bean.TicketChargeResponse;
import com.brameria.shafamovie.framework.bean.TicketResponse;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.util.DensityUtil;
import com.brameria.shafamovie.util.NetworkUtil;
import com.brameria.shafamovie.util.ToastUtil;
import com.brameria.shafamovie.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 支付待定单 <--支付方式-->
 *
 */
public class PayWaitOrderActivity extends BaseActivity implements OnItemClickListener {
	// startActivityForResult
	// activity requestCode
	private static final int UPPAY_WHAT = 200;
	// 返回值为-1，未发现银联手机支付控件
	private static final int PLUGIN_NOT_INSTALLED = -1;
	// 返回值为2，银联手机支付控件需要升级
	private static final int PLUGIN_NEED_UPGRADE = 2;
	// 01是手机正式测试，00是手机 接口测试
	String mMode = "00";

	private Button mPayBtn;
	// 支付价格
	private TextView mPriceView;
	private TextView mHeadView;
	// 订单的电影信息列表
	private ListView mOrderMovieListView;
	private OrderMovieListAdapter mAdapter;

	// 使用支付宝或者银联
	private boolean isAlipay = true;

	private RequestMaker mRequestMaker;
	// 订单的bean，支付价格从此拿到
	OrderBean mOrderBean;
	// 输入优惠券进来的支付费用
	private double newPrice;
	private ChargeListener mChargeListener;
	private AlipayListener mAlipayListener;
	LoadingDialog mDialog;
	EditText mTicketNum;
	TextView mTicketStatus;

	private ImageView alipayCheck;
	private ImageView unionCheck;

	/**
	 * True means the confirm button charges the typed code into the account; onTicketSelected sets
	 * it false so the button checks the picked coupon instead, and no shown code sets it back to
	 * true.
	 */
	private boolean isChargeIn = true;

	/**
	 * Rebuilt each time the coupon list is opened; onItemClick dismisses it.
	 */
	private PopupWindow popupWindow;
	/**
	 * Confirmation dialog whose buttons are routed back into onClickEvent.
	 */
	Dialog mTipDialog;

	/**
	 * Kept invisible until onReturnEnvcSuccess finds at least one usable coupon.
	 */
	private Button myTickets;

	/**
	 * Coupon id paired with newPrice, where an empty string means no coupon; showPrice runs in
	 * dealLogicAfterInitView, so it is non-null before any pay click can read it.
	 */
	private String selectTicket;
	private EnvcListener mEnvcListener;

	/**
	 * Backs the coupon popup; holds coupons from the server plus any coupon just charged in.
	 */
	private DialogAdapter popupAdapter;

	// 支付宝支付结果的回调
	Handler mHandler = new PayWaitResultHandler(this);

	@Override
	public void setContentLayout() {
		setContentView(R.layout.paywaitorder_activity);

	}

	@Override
	public void dealLogicBeforeInitView() {
		mRequestMaker = RequestMaker.getInstance();

		mAlipayListener = new AlipayListener(this);
		mDialog = new LoadingDialog(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null & OrderMovieBean.class.getClassLoader() != null) {
			bundle.setClassLoader(OrderMovieBean.class.getClassLoader());// 注意加在getParcelable之前
		}
		// The order is read from application state, not from the intent; a null order makes
		// dealLogicAfterInitView finish the activity.
		mOrderBean = SoftApplication.instance.getOrder();
		mChargeListener = new ChargeListener(this);
		mEnvcListener = new EnvcListener(this);

	}

	@Override
	public void initView() {
		mPriceView = (TextView) findViewById(R.id.pay_price_totalprice);
		mHeadView = (TextView) findViewById(R.id.headview);
		mOrderMovieListView = (ListView) findViewById(R.id.listview);
		mPayBtn = (Button) findViewById(R.id.pay_onpay);

		mTicketStatus = (TextView) findViewById(R.id.ticket_togglebutton);
		findViewById(R.id.common_zfb_layout).setOnClickListener(this);
		findViewById(R.id.common_union_layout).setOnClickListener(this);
		alipayCheck = (ImageView) findViewById(R.id.iv_1);
		unionCheck = (ImageView) findViewById(R.id.iv_2);
		alipayCheck.setImageResource(R.drawable.iv_togglebutton_green);
		mTicketNum = (EditText) findViewById(R.id.pay_onpay_ticket_edit);
		myTickets = (Button) findViewById(R.id.pay_onpay_ticket_button);
		myTickets.setVisibility(View.INVISIBLE);
	}

	@Override
	public void dealLogicAfterInitView() {
		/**
		 * 如果订单为空，则activity finish
		 */
		if (mOrderBean == null) {
			finish();
		} else {
			mAdapter = new OrderMovieListAdapter(this, mOrderBean.getOrderMovieBeans());
			mOrderMovieListView.setAdapter(mAdapter);

			// 请求优惠券列表
			popupAdapter = new DialogAdapter(this);
			// The first call uses an empty coupon id, so newPrice starts at the full order price
			// and selectTicket at "".
			showPrice("",mOrderBean.getPrice());
			requestMyTickets();

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data leaves the order untouched and shows nothing.
		if (data == null) {
			return;
		}
		String msg = "";
		/*
		 * * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		String str_ = data.getExtras().getString("pay_result");
		// The result strings are compared case-insensitively; any other value leaves msg empty and
		// neither succeeds nor cancels the order.
		if (str_.equalsIgnoreCase("success")) {
			msg = "支付成功！";
			handlePaySuccess();
		} else if (str_.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
			// Failure and cancel both cancel the order on the server and open the failure screen.
			cancelOrder(true);
		} else if (str_.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
			cancelOrder(true);
		}
		showToast(msg);

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.common_zfb_layout:
			// The two layouts act as a radio pair: the selected one gets the green mark and the
			// other's image is cleared.
			isAlipay = true;
			unionCheck.setImageResource(0);
			alipayCheck.setImageResource(R.drawable.iv_togglebutton_green);
			break;
		case R.id.common_union_layout:
			isAlipay = false;
			alipayCheck.setImageResource(0);
			unionCheck.setImageResource(R.drawable.iv_togglebutton_green);
			break;
		case R.id.pay_onpay://支付
			createTipDialog();
			break;
		case R.id.pay_onpay_ticket_sure://充卡
			onTicketSure();
			break;
		case R.id.pay_onpay_ticket_button://查询优惠券
			onWatchAllTickets();
			break;
		case R.id.alert_sure://确定(支付dialog)
			// A zero-price order skips coupon redemption and both payment providers.
			if (mOrderBean.getPrice() == 0) {
				mTipDialog.dismiss();
				requestZeroPay();
				break;
			}
			// isPay is 0 when newPrice is zero because a coupon covers the whole price, and 1 when
			// money is still owed; there is no break, so control falls through to dismiss the
			// dialog.
			callBackForEncv(newPrice == 0 ? 0 : 1);
			// 继续执行下面的关闭对话框
		case R.id.alert_noPlay:
		case R.id.alert_cancel:
			mTipDialog.dismiss();
			break;
		default:
			break;
		}

	}

	private void callBackForEncv(int isPay) {
		// With no coupon, payment starts at once; otherwise the coupon is first redeemed against
		// the order, and PayAfterEncvListener is given isPay along with the reply.
		if (selectTicket.equals("")) {// 不使用优惠券
			onPay();
		} else {// 使用优惠券
			//[orderId,evcnId,isPay]
			RequestTask request = new RequestTask();
			request.execute(mRequestMaker.makeUseEncvRequest(mOrderBean.getOrderid(), selectTicket, isPay));
			mDialog.show("支付中...请稍候...");
			request.setCallback(new PayAfterEncvListener(this,isPay));
		}
	}

	// pop
	private void onWatchAllTickets() {
		LinearLayout view = (LinearLayout) LayoutInflater.from(PayWaitOrderActivity.this).inflate(R.layout.pay_dialog, null);
		view.setPadding(3, 3, 3, 3);

		ListView listView = (ListView) view.findViewById(R.id.alert_listview);
		listView.setAdapter(popupAdapter);
		listView.setOnItemClickListener(this);
		// For example, a 1920x1080 screen gives a popup 960 high and 900 wide.
		int height = DensityUtil.getScreenHeight(this) / 2;
		int width = DensityUtil.getScreenWidth(this) * 5 / 6;
		popupWindow = new PopupWindow(width, height);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setContentView(view);
		popupWindow.showAtLocation(findViewById(R.id.splayout), Gravity.CENTER, 0, 0);
	}

	// 弹出窗口
	private void createTipDialog() {
		// Rejects payment when a discount is shown but the field no longer holds the coupon it
		// came from: order 50, coupon "A1" gives newPrice 30, and the user edits the field to
		// "A2", so 50 > 30 and "A1" differs from "A2".
		if (!(mOrderBean.getPrice()==0) && mOrderBean.getPrice()>newPrice && !selectTicket.equals(mTicketNum.getText().toString())) {
			ToastUtil.showToast(PayWaitOrderActivity.this, "请选择正确的优惠券");
			// Resets to the full price and clears selectTicket, so the user has to apply a coupon
			// again.
			showPrice("", mOrderBean.getPrice());
		}else{
			// 构建Dialog
			mTipDialog = new Dialog(this, R.style.AppBaseTheme_Dialog);

			LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.alert_dialog, null);
			ImageButton cancel = (ImageButton) layout.findViewById(R.id.alert_cancel);
			Button sure = (Button) layout.findViewById(R.id.alert_sure);
			Button noPlay = (Button) layout.findViewById(R.id.alert_noPlay);

			cancel.setOnClickListener(this);
			sure.setOnClickListener(this);
			noPlay.setOnClickListener(this);

			mTipDialog.setCanceledOnTouchOutside(true);
			// The dialog spans the full screen width and is pinned to the bottom.
			mTipDialog.setContentView(layout, new LinearLayout.LayoutParams(getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
			Window window = mTipDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			mTipDialog.show();

			mTipDialog.setOnDismissListener(new TipDialogDismissListener(this));
		}

	}

	final void onPay() {

		if (isAlipay) {
			mDialog.show("订单生成中，请稍候...");
			RequestTask request = new RequestTask();
			// newPrice becomes text by concatenation, so 35.46 is sent as "35.46"; the order
			// number fills two parameters, and the reply goes to mAlipayListener.
			request.execute(mRequestMaker.makeAlipayOrderRequest(mOrderBean.getOrderid(), mUserBean.getUserId(),
					mOrderBean.getOrdernum(), mOrderBean.getOrdernum(), newPrice + ""));
			request.setCallback(mAlipayListener);
		} else {
			// 银联支付
			String userId = mUserBean.getUserId() + "";
			// UnionPay first needs a transaction number from the server, which getTN requests.
			turnToUnionPay(mOrderBean.getOrderid(), userId, newPrice + "");

		}
	}

	private void onTicketSure() {
		String ticketCode = mTicketNum.getText().toString();
		if (isChargeIn) {
			hideKeyboard();
			// Clears any applied coupon before charging, so the price shown is the full price
			// until a new coupon is checked.
			showPrice("", mOrderBean.getPrice());
			// The empty-code check comes after the reset, so an empty submit also drops the
			// previous discount.
			if (ticketCode.length() == 0) {
				ToastUtil.showToast(this, "输入电子券编码有误，请确认后重新输入");
				return;
			}

			mDialog.show("充入优惠券中，请稍候...");
			RequestTask request = new RequestTask();
			request.execute(mRequestMaker.makeChargeRequest(mUserBean.getUserId(), ticketCode));
			request.setCallback(mChargeListener);
		} else {
			// 核对电子券
			checkEncvIsUseful(ticketCode);
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The picked coupon's id is put into the text field; it is not applied until the confirm
		// button checks it.
		popupWindow.dismiss();
		onTicketSelected(popupAdapter.getItem(position).getEvcnId());
	}

	final void onReturnChargeSuccess(TicketChargeResponse chargeResponse) {
		TicketChargeBean ticketBean = chargeResponse.ticketChargeBeans;
		// Status 0 keeps the typed code, 1 and 2 clear the field, and only 3 adds and selects the
		// coupon.
		switch (Integer.parseInt(ticketBean.getMsgStatus())) {
		case 0:
			mTicketStatus.setText("电子券已作废或已过期");
			break;
		case 1:
			mTicketStatus.setText("电子券已被使用");
			mTicketNum.setText("");
			break;
		case 2:
			//编码不存在  请确认
			mTicketStatus.setText("电子券不存在");
			mTicketNum.setText("");
			break;
		case 3:
			//电子券充入成功
			mTicketStatus.setText("电子券充入成功");
			TicketBean tBean = new TicketBean();
			
			// This starts an asynchronous check that calls showPrice with an empty id, so the
			// assignment to selectTicket below must come after it to keep the new id selected
			// while the check is pending.
			checkEncvIsUseful(ticketBean.getEvcnId());
			
			
			//手动  添加一张优惠券
			double epkperval = 0;
			// A face value that does not parse stays 0.
			try {
				epkperval = Double.parseDouble(ticketBean.getEpkPerval());
			} catch (Exception e) {
			}
			tBean.setEpkName("刚才充入的电子券");
			tBean.setEpkPerval(epkperval);
			selectTicket = ticketBean.getEvcnId();
			tBean.setEvcnId(ticketBean.getEvcnId());
			tBean.setEpkDateEnd("");
			// Added locally so the popup shows the new coupon without reloading the list.
			popupAdapter.add(tBean);
			break;

		default:
			break;
		}
	}

	public void onReturnEnvcSuccess(TicketResponse ticketResponse) {
		// Only a reply with code 0 is used; any other code leaves the list and the button
		// unchanged.
		if (ticketResponse.code == 0) {
			ArrayList<TicketBean> evcnBeans = ticketResponse.ticketBeans;
			if(evcnBeans.isEmpty())return;
			for (int i = 0; i < evcnBeans.size(); i++) {
				// A coupon qualifies when its use status is "0", its overtime tag is 0 and its
				// city list contains the city of at least one movie in the order.
				if (evcnBeans.get(i).getUseStatus().equals("0")) {
					for (int j = 0; j < mOrderBean.getOrderMovieBeans().size(); j++) {
						// 判断时间，判断城市
						if (evcnBeans.get(i).getOverTimeTag() == 0
								&& evcnBeans.get(i).getCityIdList()
										.contains(mOrderBean.getOrderMovieBeans().get(j).getCityid())) {
							
							// The inner loop runs once per movie, so a coupon that matches two
							// movies in the same city would be offered twice without this check.
							if(!popupAdapter.isExist(evcnBeans.get(i)))
							popupAdapter.add(evcnBeans.get(i));
						}

					}
				}
			}
			// The coupon button is shown only when the list has something to pick.
			if (popupAdapter.getCount() > 0) {
				myTickets.setVisibility(View.VISIBLE);
			}
		}

	}

	private void onTicketSelected(String id) {
		// Switches the confirm button from charging to checking the selected coupon.
		isChargeIn = false;
		mTicketNum.setText(id);

	}
	
	/**
	 * 确认优惠券是否有用
	 * @param couponCode
	 */
	private void checkEncvIsUseful(String couponCode) {

		// Clears the field and restores the full price before the request, so no stale discount
		// stays on screen while PayWaitTicketCallback waits with the code.
		mTicketNum.setText("");
		showPrice("",mOrderBean.getPrice());
		mDialog.show("查询优惠券中，请稍候...");

		RequestTask request = new RequestTask();
		request.execute(mRequestMaker.makeCheckEncvRequest(mUserBean.getUserId(), couponCode));
		request.setCallback(new PayWaitTicketCallback(this ,couponCode));

	}

	private void requestMyTickets() {
		RequestTask request = new RequestTask();
		request.execute(mRequestMaker.makeMyTicketsRequest(mUserBean.getUserId()));
		request.setCallback(mEnvcListener);
	}

	private void hideKeyboard() {
		// 得到InputMethodManager的实例
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mTicketNum.getWindowToken(), 0);
	}


	// -----------------------------------------以下是业务逻辑相关

	final void showPrice(String ticketNum,double price) {

		this.selectTicket = ticketNum;
		// 优惠券减完以后的金额
		newPrice = Double.parseDouble(new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price));

		// The price is inserted into the pay_price_textunit string resource, which is then
		// rendered as HTML.
		String priceStr = String.format(getString(R.string.pay_price_textunit), newPrice + "");
		mPriceView.setText(Html.fromHtml(priceStr));
	}

	final void turnToAlipay(String result) {
		AlipayChecker checker = new AlipayChecker(this);

		// Payment starts only if AlipayChecker reports the client available; the result reaches
		// mHandler as message what 1.
		if (checker.isAvailable()) {
			try {
				showProgressDialog();
				new AlipayPayer().pay(mHandler, 1, PayWaitOrderActivity.this, result);
			} catch (Exception e) {
			}
		}
	}

	private void turnToUnionPay(String orderNum, String userId, String price) {
		getTN(orderNum, userId, price);
	}

	// 银联支付
	// 流水号，会员ID，支付金额,requestTn成功 TNlistener启动
	private void getTN(String orderNum, String userId, String price) {
		// The network is checked before the progress dialog shows, so an offline user gets only a
		// toast.
		if (!NetworkUtil.isNetworkAvailable(softApplication)) {
			showToast(R.string.network_unavailable);
			return;
		}

		showProgressDialog();
		getNetworkData(RequestMaker.getInstance().makeUnionPayTnRequest(orderNum, userId, price), new TNListener(this));

	}

	final void cancelOrder(boolean isOnUpdate) {
		RequestTask request = new RequestTask();
		// The cancel request has no callback; the result is not checked.
		request.execute(mRequestMaker.makeCancelOrderRequest(mOrderBean.getOrderid()));

		// Only with isOnUpdate true does the failure screen open.
		if (isOnUpdate) {
			handlePayFail();
		}
	}

	private void requestZeroPay() {
		RequestTask request = new RequestTask();
		request.execute(mRequestMaker.makeZeroPayRequest(mOrderBean.getOrderid(), mUserBean.getUserId()));
		request.setCallback(new ZeroPayListener(this));
	}

	/**
	 * Returns null unless the parsed result has data, a signature and status "T"; otherwise it
	 * returns the data followed by &sign= with the signature in double quotes, then & and the
	 * builder's sign type.
	 */
	final String getOrderInfo(String result) {
		String ret = null;
		// 解析支付宝返回
		if (result != null) {
			OrderInfoBuilder builder = new OrderInfoBuilder(PayWaitOrderActivity.this);
			PayResult payResult = builder.buildPayResult(result);
			if (payResult != null && payResult.getResultData() != null) {
				String content = payResult.getResultData();
				String sign = payResult.getSign();

				// 需要将sign按格式返回，后面拼上签名类型即可。
				if (sign != null && payResult.getResultStatus() != null) {
					if ("T".equalsIgnoreCase(payResult.getResultStatus())) {
						ret = content + "&sign=" + "\"" + sign + "\"" + "&" + builder.getSignType();
					}
				}
			}
		}

		return ret;
	}

	final void handlePaySuccess() {

		// Sets the application's cart-changed, need-guide and orders-changed flags, so screens
		// that read them know the data changed.
		softApplication.setCartChanged(true);
		softApplication.setNeedGuide(true);
		softApplication.setOrdersChanged(true);
		Intent intent = new Intent(this, SuccessOrFalseActivity.class);
		intent.putExtra("successOrFalse", 1);
		startActivity(intent);
		// Finishing removes the paid order screen, so back does not return to it.
		this.finish();

	}

	final void handlePayFail() {

		softApplication.setOrdersChanged(true);
		Intent intent = new Intent(this, SuccessOrFalseActivity.class);
		intent.putExtra("successOrFalse", 2);
		// This activity is not finished here, so back returns to the unpaid order screen.
		startActivity(intent);
	}

}
