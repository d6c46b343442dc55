/*
 * Runs a checkout screen for movie items passed in the launching intent and lets the user pay with
 * Alipay or UnionPay, optionally discounted by an electronic voucher. Work proceeds as a chain of
 * RequestTask requests. The pay button opens a confirmation dialog, onPay(boolean) sends an
 * add-order request, and the callback objects built from this activity receive the responses. The
 * package-private final methods such as callBackForEncv, setOrder and createForceDialog continue
 * the flow from there. dealLogicBeforeInitView must run first because it creates those callbacks,
 * and initView must run before dealLogicAfterInitView because showPrice writes to mPriceView.
 * Voucher state lives in selectTicket and newPrice, and every showPrice call overwrites both.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.alipay.AlipayChecker;
import com.brameria.shafamovie.alipay.AlipayPayer;
import com.brameria.shafamovie.alipay.OrderInfoBuilder;
import com.brameria.shafamovie.alipay.PayResult;
import com.brameria.shafamovie.adapter.DialogAdapter;
import com.brameria.shafamovie.adapter.PayOrderAdapter;
import com.brameria.shafamovie.framework.db.DataBaseHelper;
import com.brameria.shafamovie.framework.bean.AddOrderResponse;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.bean.TicketBean;
import com.brameria.shafamovie.framework.bean.TicketChargeBean;
import com.brameria.shafamovie.framework.bean.TicketChargeResponse;
import com.brameria.shafamovie.framework.bean.TicketResponse;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.DensityUtil;
import com.brameria.shafamovie.util.NetworkUtil;
import com.brameria.shafamovie.util.ToastUtil;
import com.brameria.shafamovie.widget.CustomListView;
import com.brameria.shafamovie.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class PayActivity extends BaseActivity implements OnItemClickListener {

	/**
	 * Local cart store. Direct purchases are written back to it when the user leaves without a
	 * successful trade, and it is rewritten after a successful cart payment.
	 */
	private DataBaseHelper mDataBaseHelper;

	private AlipayCallback mAlipayCallback;

	/**
	 * Every item from the intent, including those whose isCancel() is 0. Only the nonzero ones are
	 * copied to mRealMovieBeans, which is priced, listed and ordered.
	 */
	private ArrayList mGwcMovieBeans;

	private AddOrderCallback mAddOrderCompleteListener;

	private CustomListView mOrderListView;

	PayOrderAdapter mOrderAdapter;

	private RequestMaker mRequestMaker;

	LoadingDialog mDialog;

	EditText mTicketNum;

	Dialog mTipDialog;

	private TextView mPriceView;

	private Button mPayBtn;

	/**
	 * Selected payment channel; the default true matches the check image that initView sets on the
	 * Alipay row.
	 */
	private boolean isAlipay = true;

	private ImageView alipayCheck, unionCheck;

	private Button myTickets;

	/**
	 * Amount actually charged, already rounded by showPrice. It equals sumPrice unless a voucher
	 * discount is applied.
	 */
	double newPrice;

	String mMode = "00";

	private TicketChargeCallback mChargeListener;

	private TicketEnvcCallback mEnvcListener;

	private DialogAdapter popupAdapter;

	private PopupWindow popupWindow;
	
	/**
	 * True means the code field holds a new voucher code to charge into the account.
	 * onTicketSelected sets it false, and then onTicketSure only checks the code; nothing in this
	 * class sets it back to true.
	 */
	boolean isChargeIn = true;
	/**
	 * Voucher id applied to the new order; an empty string means no voucher. Only showPrice and
	 * the charge-success branch write it.
	 */
	private String selectTicket;
	private boolean isDirectPay;
	private ArrayList mRealMovieBeans;
	/**
	 * Id of the order created most recently, kept so cancelOrder can cancel it after a failed or
	 * cancelled payment.
	 */
	private String orderId;
	/**
	 * Full total of the kept items before any voucher.
	 */
	double sumPrice;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_pay);
	}

	@Override
	public void dealLogicBeforeInitView() {
		mRequestMaker = RequestMaker.getInstance();
		mDataBaseHelper = DataBaseHelper.getInstance(this);

		mAlipayCallback = new AlipayCallback(this);
		mAddOrderCompleteListener = new AddOrderCallback(this);
		mDialog = new LoadingDialog(this);
		mChargeListener = new TicketChargeCallback(this);
		mEnvcListener = new TicketEnvcCallback(this);
	}

	@Override
	public void initView() {
		mOrderListView = (CustomListView) findViewById(R.id.lv_order);
		mPriceView = (TextView) findViewById(R.id.allPrice);
		mPayBtn = (Button) findViewById(R.id.pay);

		findViewById(R.id.ll_alipay).setOnClickListener(this);
		findViewById(R.id.ll_union).setOnClickListener(this);
		alipayCheck = (ImageView) findViewById(R.id.iv_1);
		unionCheck = (ImageView) findViewById(R.id.iv_2);
		alipayCheck.setImageResource(R.drawable.btn_check_select);

		mTicketNum = (EditText) findViewById(R.id.et_ticketNum);
		mTicketStatus = (TextView) findViewById(R.id.tv_ticketStatus);
		mTicketNum.setOnClickListener(new ChargeInClickListener(this));

		myTickets = (Button) findViewById(R.id.bt_myTickets);
		myTickets.setVisibility(View.INVISIBLE);

	}

	@Override
	public void dealLogicAfterInitView() {
		Bundle bundle = getIntent().getExtras();
		isDirectPay = bundle.getBoolean("isdirectpay");
		mGwcMovieBeans = bundle.getParcelableArrayList("gwcbeans");

		// Keeps only items whose isCancel() is not 0. For example, items priced 30, 40 and 35 with
		// the last one flagged 0 give sumPrice 70 and two list rows.
		mRealMovieBeans = new ArrayList();
		Iterator it = mGwcMovieBeans.iterator();
		while (it.hasNext()) {
			GwcMovieBean gwcMovieBean = (GwcMovieBean) it.next();
			if (gwcMovieBean.isCancel() != 0) {
				sumPrice += gwcMovieBean.getPrice();
				mRealMovieBeans.add(gwcMovieBean);
			}
		}

		mOrderAdapter = new PayOrderAdapter(this, mRealMovieBeans);
		mOrderListView.setAdapter(mOrderAdapter);
		popupAdapter = new DialogAdapter(this);
		// An empty voucher id starts the screen with no voucher, so newPrice equals sumPrice.
		showPrice("", sumPrice);
		// Loads the user's existing vouchers so that onReturnEnvcSuccess can fill the popup list.
		requestMyTickets();
	}

	/**
	 * For a direct purchase with no completed trade, every passed item, cancelled ones included,
	 * is put into the cart store and the cart is flagged as changed before the screen closes.
	 */
	public void onBack(View v) {
		if(isDirectPay){
			if(!tradeReuslt){
				for(Object o : mGwcMovieBeans){
					mDataBaseHelper.insertGwcMovie((GwcMovieBean)o);
					softApplication.setCartChanged(true);
				}
			}
		}
		finish();
	}

	/**
	 * Passed to AlipayPayer.pay in turnToAlipay.
	 */
	Handler mHandler = new PayResultHandler(this);

	boolean tradeReuslt;

	TextView mTicketStatus;

	/**
	 * Reads "pay_result" from the returned intent. "success" runs handlePaySuccess. "fail" and
	 * "cancel" both cancel the stored order and open the failure screen through cancelOrder(true).
	 * Any other value leaves the toast text empty.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();
			String result = bundle.getString("pay_result");
			String str = "";
			if (result.equalsIgnoreCase("success")) {
				str = "支付成功！";
				handlePaySuccess();
				tradeReuslt = true;
			} else if (result.equalsIgnoreCase("fail")) {
				str = "支付失败！";
				tradeReuslt = false;
				cancelOrder(true);
			} else if (result.equalsIgnoreCase("cancel")) {
				str = "用户取消了支付";
				tradeReuslt = false;
				cancelOrder(true);
			}
			showToast(str);
		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.pay:
			onPay(v);
			break;
		case R.id.ll_alipay:
			isAlipay = true;
			unionCheck.setImageResource(0);
			alipayCheck.setImageResource(R.drawable.btn_check_select);
			break;
		case R.id.ll_union:
			isAlipay = false;
			alipayCheck.setImageResource(0);
			unionCheck.setImageResource(R.drawable.btn_check_select);
			break;
		// Buttons of the confirmation dialog built in createTipDialog. Confirming there always
		// orders with forceAdd false; the forced retry lives in createForceDialog.
		case R.id.btn_close:
		case R.id.btn_giveUpPay:
			mTipDialog.dismiss();
			break;
		case R.id.btn_payForSure:
			mTipDialog.dismiss();
			onPay(false);
			break;
		case R.id.tv_right:
			onTicketSure();
			break;
		case R.id.bt_myTickets:
			onWatchAllTickets();
			break;

		}
	}
	
	/**
	 * Behaviour depends on isChargeIn: it either charges a typed code into the account or only
	 * checks a voucher picked from the popup. In charge mode the price is reset to the full total
	 * first, so any earlier voucher choice is dropped before the new code is tried.
	 */
	private void onTicketSure() {
		String ticketCode = mTicketNum.getText().toString();
		if (isChargeIn) {
			hideKeyboard();
			showPrice("", sumPrice);
			if (ticketCode.length() == 0) {
				ToastUtil.showToast(this, "输入电子券编码有误，请确认后重新输入");
			} else {
				mDialog.show("充入优惠券中，请稍候...");
				RequestTask task = new RequestTask();
				task.execute(mRequestMaker.makeChargeRequest(mUserBean.getUserId(), ticketCode));
				task.setCallback(mChargeListener);
			}
		} else {
			checkEncvIsUseful(ticketCode);
		}
	}

	/**
	 * msgStatus is parsed as an int, and only 0 through 3 change anything. In case 3, a face value
	 * that fails to parse counts as 0. A value of 20 against a total of 70 shows 50, while 80
	 * shows 0. checkEncvIsUseful then clears the field and restores the full price with no voucher
	 * selected.
	 */
	final void onReturnChargeSuccess(TicketChargeResponse response) {
		TicketChargeBean bean = response.ticketChargeBeans;
		switch (Integer.parseInt(bean.getMsgStatus())) {
		case 0:
			mTicketStatus.setText("电子券已作废或已过期");
			break;
		case 1:
			mTicketStatus.setText("电子券已被使用");
			mTicketNum.setText("");
			break;
		case 2:
			mTicketStatus.setText("电子券不存在");
			mTicketNum.setText("");
			break;
		case 3:
			mTicketStatus.setText("电子券充入成功");
			TicketBean encvBean = new TicketBean();
			double epkPerval = 0.0;
			try {
				epkPerval = Double.parseDouble(bean.getEpkPerval());
			} catch (Exception e) {
			}
			
			if (epkPerval < sumPrice) {
				showPrice(encvBean.getEvcnId(), CommonUtil.subtractNumbers(sumPrice, epkPerval));
			} else {
				showPrice(encvBean.getEvcnId(), 0.0);
			}
			encvBean.setEpkName("刚才充入的电子券");
			encvBean.setEpkPerval(epkPerval);
			selectTicket = bean.getEvcnId();
			encvBean.setEvcnId(bean.getEvcnId());
			encvBean.setEpkDateEnd("");

			checkEncvIsUseful(bean.getEvcnId());

			popupAdapter.add(encvBean);
			break;
		}
	}

	/**
	 * Clears the field and any voucher selection before the server check. The voucher id is handed
	 * to TicketCheckCallback so the response can be matched to it.
	 */
	private void checkEncvIsUseful(String evcnId) {
		mTicketNum.setText("");
		showPrice("", sumPrice);
		mDialog.show("查询优惠券中，请稍候...");
		mTicketStatus.setText("");
		RequestTask task = new RequestTask();
		task.execute(mRequestMaker.makeCheckEncvRequest(mUserBean.getUserId(), evcnId));
		task.setCallback(new TicketCheckCallback(this, evcnId));
	}

	/**
	 * A voucher is listed only when the response code is 0, its use status is "0", its overTimeTag
	 * is 0, and its city list contains the city of at least one order item. The isExist check
	 * stops a voucher from being added once per matching item when several items share a city.
	 */
	final void onReturnEnvcSuccess(TicketResponse encvResponse) {
		if (encvResponse.code == 0) {
			ArrayList<TicketBean> ticketBeans = encvResponse.ticketBeans;
			if (!ticketBeans.isEmpty()) {
				for (int i = 0; i < ticketBeans.size(); i++) {
					if (ticketBeans.get(i).getUseStatus().equals("0")) {
						for (int j = 0; j < mOrderAdapter.getCount(); j++) {
							if (ticketBeans.get(i).getOverTimeTag() == 0
									&& ticketBeans.get(i).getCityIdList().contains(mOrderAdapter.getItem(j).getCityId())
									&& !popupAdapter.isExist(ticketBeans.get(i))) {
								popupAdapter.add(ticketBeans.get(i));
							}
						}
					}
				}
				// The voucher button stays invisible unless at least one voucher qualified.
				if (popupAdapter.getCount() > 0) {
					myTickets.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private void onWatchAllTickets() {
		LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_dialog, null);
		ll.setPadding(3, 3, 3, 3);
		ListView myTickets = (ListView) ll.findViewById(R.id.lv_myTickets);
		myTickets.setAdapter(popupAdapter);
		myTickets.setOnItemClickListener(this);
		int screenWidth = DensityUtil.getScreenWidth(this);
		int screenHeight = DensityUtil.getScreenHeight(this);
		// The popup takes five sixths of the screen width and half its height; for example, a 1080
		// by 1920 screen gives 900 by 960.
		popupWindow = new PopupWindow(5 * screenWidth / 6, screenHeight / 2);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setContentView(ll);
		popupWindow.showAtLocation(findViewById(R.id.order_rl), Gravity.CENTER, 0, 0);
	}

	/**
	 * The pay button only opens the confirmation dialog; the order is created after btn_payForSure
	 * is pressed.
	 */
	public void onPay(View v) {
		createTipDialog();
	}

	/**
	 * The order total sent is always the undiscounted sumPrice. forceAdd is true only when called
	 * from createForceDialog.
	 */
	public void onPay(boolean forceAdd) {
		mDialog.show("订单生成中，请稍候...");
		RequestTask task = new RequestTask();
		task.execute(mRequestMaker.makeAddOrderRequest(mRealMovieBeans, mUserBean.getUserId(), String.valueOf(sumPrice),
				forceAdd));
		task.setCallback(mAddOrderCompleteListener);
	}

	final void callBackForEncv(AddOrderResponse response, int type) {
		// An empty selection goes straight to payment. Otherwise the voucher is applied to the new
		// order first, and TicketInfoCallback continues the flow.
		if (selectTicket.equals("")) {
			setOrder(response);
		} else {
			orderId = response.orderId;
			mDialog.show("支付中...请稍候...");
			RequestTask task = new RequestTask();
			task.execute(mRequestMaker.makeUseEncvRequest(response.orderId, selectTicket, type));
			task.setCallback(new TicketInfoCallback(this, type, response));
		}
	}

	/**
	 * Charges newPrice, the voucher-adjusted amount. Alipay requests an order string handled by
	 * mAlipayCallback, while UnionPay first fetches a transaction number through getTN.
	 */
	final void setOrder(AddOrderResponse response) {
		orderId = response.orderId;
		softApplication.setNeedGuide(true);
		softApplication.setOrdersChanged(true);
		if (isAlipay) {
			RequestTask task = new RequestTask();
			task.execute(mRequestMaker.makeAlipayOrderRequest(response.orderId, mUserBean.getUserId(),
					response.orderNum, response.orderNum, String.valueOf(newPrice)));
			task.setCallback(mAlipayCallback);
		} else {
			String userId = String.valueOf(mUserBean.getUserId());
			turnToUnionPay(response.orderId, userId, String.valueOf(newPrice));
		}
	}

	private void createTipDialog() {
		// When a discount is in effect (newPrice below sumPrice), the code field must still equal
		// selectTicket. For example, a total of 70, a newPrice of 50, a selectTicket of "A1" and a
		// field holding "A2" show a toast and reset to the full price. A total of 0 skips the
		// check.
		if (sumPrice != 0.0 && sumPrice > newPrice && !selectTicket.equals(mTicketNum.getText().toString())) {
			ToastUtil.showToast(this, "请选择正确的优惠券");
			showPrice("", sumPrice);
		} else {
			mTipDialog = new Dialog(this, R.style.full_screen_dialog);
			@SuppressWarnings("static-access")
			LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.my_dialog, null);
			ImageButton close = (ImageButton) ll.findViewById(R.id.btn_close);
			Button giveUpPay = (Button) ll.findViewById(R.id.btn_giveUpPay);
			Button payForSure = (Button) ll.findViewById(R.id.btn_payForSure);
			// These buttons use this activity as their listener, so their presses arrive in
			// onClickEvent.
			close.setOnClickListener(this);
			giveUpPay.setOnClickListener(this);
			payForSure.setOnClickListener(this);
			mTipDialog.setCanceledOnTouchOutside(true);
			mTipDialog.setContentView(ll, new LayoutParams(getScreenWidth(), LayoutParams.WRAP_CONTENT));
			mTipDialog.getWindow().setGravity(Gravity.BOTTOM);
			mTipDialog.show();
			mTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (mTipDialog.isShowing()) {
						mTipDialog.dismiss();
					}
				}
			});
		}

	}

	/**
	 * Asks whether to continue when the order list already holds a film at a close time. Its
	 * buttons use their own listeners, and "continue" calls onPay(true) to add the order anyway.
	 */
	final void createForceDialog() {
		mTipDialog = new Dialog(this, R.style.full_screen_dialog);
		@SuppressWarnings("static-access")
		LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.my_dialog, null);
		ImageButton close = (ImageButton) ll.findViewById(R.id.btn_close);
		TextView mDialogTitle = (TextView) ll.findViewById(R.id.tv_dialog);
		mDialogTitle.setText("提示");
		TextView mDialogMessage = (TextView) ll.findViewById(R.id.tv_content);
		mDialogMessage.setText("您的订单中已有时间相近的影片，是否继续?");
		Button giveUpPay = (Button) ll.findViewById(R.id.btn_giveUpPay);
		giveUpPay.setText("不购买");
		Button payForSure = (Button) ll.findViewById(R.id.btn_payForSure);
		payForSure.setText("继续购买");

		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mTipDialog.dismiss();
			}
		});
		giveUpPay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mTipDialog.dismiss();
			}
		});
		payForSure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mTipDialog.dismiss();
				onPay(true); // force add order
			}
		});

		mTipDialog.setCanceledOnTouchOutside(true);
		mTipDialog.setContentView(ll, new LayoutParams(getScreenWidth(), LayoutParams.WRAP_CONTENT));
		mTipDialog.getWindow().setGravity(Gravity.BOTTOM);
		mTipDialog.show();
		mTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (mTipDialog.isShowing()) {
					mTipDialog.dismiss();
				}
			}
		});
	}

	/**
	 * Opens the result screen with flag 2 and leaves this activity open.
	 */
	final void handlePayFail() {
		Intent intent = new Intent(this, SuccessOrFalseActivity.class);
		intent.putExtra("successOrFalse", 2);
		startActivity(intent);
	}

	/**
	 * For a cart purchase, the cart is rebuilt to hold only items whose isCancel() is 0, which are
	 * the items not paid for here. The result screen then opens with flag 1, and this activity
	 * finishes.
	 */
	final void handlePaySuccess() {
		if (!isDirectPay) {
			softApplication.setCartChanged(true);
			ArrayList data = new ArrayList();
			Iterator it = mGwcMovieBeans.iterator();
			while (it.hasNext()) {
				GwcMovieBean gwcMovieBean = (GwcMovieBean) it.next();
				if (gwcMovieBean.isCancel() == 0) {
					data.add(gwcMovieBean);
				}
			}
			mDataBaseHelper.clearGwcMovies();
			it = data.iterator();
			while (it.hasNext()) {
				GwcMovieBean gwcMovieBean = (GwcMovieBean) it.next();
				mDataBaseHelper.insertGwcMovie(gwcMovieBean);
			}
		}
		softApplication.setOrdersChanged(true);
		softApplication.setNeedGuide(true);
		Intent intent = new Intent(this, SuccessOrFalseActivity.class);
		intent.putExtra("successOrFalse", 1);
		startActivity(intent);
		finish();
		tradeReuslt = true;
	}

	/**
	 * Used for an order that needs no charge. The result goes to PayResultCallback instead of a
	 * payment channel.
	 */
	final void requestZeroPay(AddOrderResponse response) {
		RequestTask task = new RequestTask();
		task.execute(mRequestMaker.makeZeroPayRequest(response.orderId, mUserBean.getUserId()));
		task.setCallback(new PayResultCallback(this));
	}

	/**
	 * Picking a voucher switches to check mode and puts its id into the code field, so the next
	 * tv_right press checks it instead of charging it.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popupWindow.dismiss();
		onTicketSelected(popupAdapter.getItem(position).getEvcnId());
	}

	private void onTicketSelected(String ticketId) {
		isChargeIn=false;
		mTicketNum.setText(ticketId);
	}

	private void requestMyTickets() {
		RequestTask task = new RequestTask();
		task.execute(mRequestMaker.makeMyTicketsRequest(mUserBean.getUserId()));
		task.setCallback(mEnvcListener);
	}

	/**
	 * 展示合计的价格（用参数传进来的）
	 * 
	 * @param price
	 */
	final void showPrice(String selectTicket, double price) {
		this.selectTicket = selectTicket;
		// The "##.00" pattern with US symbols always writes a dot as the decimal separator, so
		// parseDouble can read it back. For example, 33.333 becomes "33.33" and 33.33, and 0.5
		// becomes ".50", which parses as 0.5. This call also overwrites selectTicket with the
		// first argument.
		DecimalFormat df = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US));
		price = Double.parseDouble(df.format(price));
		newPrice = price;
		mPriceView.setText(Html.fromHtml(String.format(getString(R.string.order_sum_price), price + "")));
	}

	private void turnToUnionPay(String orderId, String userId, String priceResult) {
		getTN(orderId, userId, priceResult);
	}

	private static final int UPPAY_WHAT = 200;

	private static final int PLUGIN_NOT_INSTALLED = -1;

	private static final int PLUGIN_NEED_UPGRADE = 2;

	/**
	 * Checks the network before requesting; the transaction number response goes to
	 * UnionpayTnCallback after the progress dialog is shown.
	 */
	private void getTN(String orderId, String userId, String price) {
		if (!NetworkUtil.isNetworkAvailable(softApplication)) {
			showToast(R.string.network_unavailable);
		} else {
			showProgressDialog();
			RequestMaker requestMaker = RequestMaker.getInstance();
			UnionpayTnCallback receiver = new UnionpayTnCallback(this);
			getNetworkData(requestMaker.makeUnionPayTnRequest(orderId, userId, price), receiver);
		}
	}

	/**
	 * Sends the cancel request for the stored orderId without a callback; only isFail decides
	 * whether the failure screen opens.
	 */
	final void cancelOrder(boolean isFail) {
		RequestTask task = new RequestTask();
		task.execute(mRequestMaker.makeCancelOrderRequest(orderId));
		if (isFail) {
			handlePayFail();
		}
	}

	/**
	 * Payment starts only when AlipayChecker reports the client as available; otherwise nothing
	 * happens.
	 */
	final void turnToAlipay(String result) {
		AlipayChecker checker = new AlipayChecker(this);
		if (checker.isAvailable()) {
			try {
				showProgressDialog();
				AlipayPayer payer = new AlipayPayer();
				payer.pay(mHandler, 1, this, result);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns null unless the parsed result has data and a sign and its status equals "T",
	 * ignoring case. For data X and sign S, the result is X&sign="S"& followed by the builder's
	 * sign type.
	 */
	final String getOrderInfo(String result) {
		String orderInfo = null;
		if (result != null) {
			OrderInfoBuilder builder = new OrderInfoBuilder(this);
			PayResult returnBean = builder.buildPayResult(result);
			if (returnBean != null && returnBean.getResultData() != null && returnBean.getSign() != null) {
				if (returnBean.getResultStatus() != null && "T".equalsIgnoreCase(returnBean.getResultStatus())) {
					orderInfo = returnBean.getResultData() + "&sign=" + "\"" + returnBean.getSign() + "\"" + "&"
							+ builder.getSignType();
				}
			}
		}
		return orderInfo;
	}

	/**
	 * Uses the same write-back as onBack for the back key, but leaves closing the screen to the
	 * superclass handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(isDirectPay){
				if(!tradeReuslt){
					for(Object o : mGwcMovieBeans){
						mDataBaseHelper.insertGwcMovie((GwcMovieBean)o);
						softApplication.setCartChanged(true);
					}
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.mTicketNum.getWindowToken(), 0);
	}
}
