/*
 * Registration form: onSignup checks phone, code, password, confirmation and city in a fixed order
 * and shows the first problem in one shared, centered toast. A verification-code request goes to
 * VeriCodeCallback, which is built with this screen; the VeriCodeScreen methods at the end expose
 * the dialog, the code button, the toast and the counting flag. The city comes from the located
 * city at start, from a right-side drawer holding a CitySelectFragment, or from CitySelectActivity
 * via onActivityResult. When no city id is known, onSignup first asks the server for the id by
 * name. The signup request reports to SignupListener, and saveUser stores a user and raises three
 * app flags.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.client.android.MipcaActivityCapture;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.service.LocationReceiver;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.widget.LoadingDialog;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * 注册界面
 * */
public class SignupActivity extends BaseActivity implements VeriCodeScreen {
	private EditText nameEdit, phoneEdit, codeEdit, passwordEdit, confirmPasswordEdit, inviteCodeEdit, referralEdit,
			remarkEdit;

	Button getCodeButton;

	private RequestMaker dataService;

	private VeriCodeCallback veriCodeCallback;

	private SignupListener signupListener;

	private SharedPrefHelper userManager;

	private TextView cityText;
	
	private MenuDrawer menuDrawer;

	private CitySelectFragment citySelectFragment;

	LoadingDialog progressDialog;

	/**
	 * Holds the latest city-id lookup so onLogin can cancel it before leaving.
	 */
	PendingRequest pendingRequest;

	/**
	 * While true, onGetVeriCode ignores taps; only setCodeCounting changes it.
	 */
	boolean codeCounting = false;

	/**
	 * -1 means no id is known yet; onSignup treats -1 and 0 alike and looks the id up by city
	 * name.
	 */
	int cityId = -1;

	/**
	 * One Toast is reused for every message, so a new message replaces the text of the one on
	 * screen instead of stacking.
	 */
	Toast toast;

	// 保存用户信息
	void saveUser(UserBean userBean) {
		// The user is saved first, then the logged-in, guide and orders-changed flags are set on
		// the application.
		userManager.saveUserBean(userBean);
		softApplication.setLoggedIn(true);
		softApplication.setNeedGuide(true);
		softApplication.setOrdersChanged(true);
	}

	private void openCitySelect(String cityName) {
		// The list of the last opening is removed, so the drawer holds one list.
		if (citySelectFragment != null) {
			ensureTransaction().remove(citySelectFragment);
		}
		// A new fragment receives the city text currently shown; attaching and committing go
		// through BaseActivity helpers, and the drawer opens animated only after the commit.
		citySelectFragment = CitySelectFragment.getInstance(cityName, FromType.SIGNUP);
		attachFragment(menuDrawer.getMenuContainer().getId(), citySelectFragment,
				mCurrentFragmentMenuTag);
		commitTransactions();
		menuDrawer.openMenu(true);
	}

	private void requestCityCode(String cityName) {
		// The lookup is started, then given its callback, then kept in pendingRequest so it can be
		// cancelled.
		RequestTask requestTask = new RequestTask();
		requestTask.execute(RequestMaker.getInstance().getCityIdRequest(cityName));
		requestTask.setCallback(new CityCodeListener(this));
		pendingRequest = new PendingRequest(requestTask);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1211 is the scanner opened by onDecode, whose "result" extra fills the
		// invite code; 1103 comes from onCitySelect. A null data intent changes nothing.
		switch (requestCode) {
		case 1211:
			if (data != null) {
				inviteCodeEdit.setText(data.getStringExtra("result"));
			}
			break;
		case 1103:
			// The city picked in CitySelectActivity is the one onSignup sends.
			if (data != null) {
				cityText.setText(data.getStringExtra("city_name"));
				cityId = data.getExtras().getInt("city_id");
			}
			break;
		}
	}

	/**
	 * Closes the drawer and stores statecode both app-wide and in this screen; a statecode of 0 or
	 * -1 still makes onSignup look the id up by name.
	 */
	public void selectCity(String city, int statecode) {
		menuDrawer.closeMenu(true);
		cityText.setText(city);
		SoftApplication.cityId = statecode;
		cityId = statecode;
	}

	@Override
	public void onClickEvent(View v) {
		int id = v.getId();
		if (id == R.id.city_select_textview) {
			openCitySelect(cityText.getText().toString());
		}
	}

	public void onGetVeriCode(View view) {
		// Taps during a countdown do nothing, and here the phone number is only checked for
		// blankness, not for onSignup's 11-digit rule.
		if (!codeCounting) {
			String phoneNum = phoneEdit.getText().toString().trim();
			if (!CommonUtil.isBlank(phoneNum)) {
				progressDialog.show("验证码获取中，请稍候...");
				RequestTask requestTask = new RequestTask();
				requestTask.execute(dataService.getVeriCodeRequest(phoneNum));
				requestTask.setCallback(veriCodeCallback);
			} else {
				toast.setText("请输入手机号码");
				toast.show();
			}
		}
	}

	public void onDecode(View view) {
		Intent intent = new Intent(this, MipcaActivityCapture.class);
		startActivityForResult(intent, 1211);
	}

	/* 返回键 */
	public void onBack(View view) {
		finish();
	}

	/* 请选择 */
	public void onCitySelect(View view) {
		Intent intent = new Intent(this, CitySelectActivity.class);
		intent.putExtra("fromtype", 1);
		startActivityForResult(intent, 1103);
	}

	/* 注册 */
	public void onSignup(View view) {
		// Each check stops at its first failure: a blank phone, or one whose length is not 11 (for
		// example a 10-digit entry), fails before the code or passwords are read.
		String phoneNum = phoneEdit.getText().toString().trim();
		if (CommonUtil.isBlank(phoneNum)) {
			toast.setText("手机号码不能为空");
			toast.show();
		} else if (phoneNum.length() != 11) {
			toast.setText("手机号码不正确");
			toast.show();
		} else {
			String verifyCode = codeEdit.getText().toString().trim();
			if (CommonUtil.isBlank(verifyCode)) {
				toast.setText("请获取验证码");
				toast.show();
			} else {
				String password = passwordEdit.getText().toString().trim();
				if (CommonUtil.isBlank(password)) {
					toast.setText("请输入密码");
					toast.show();
				} else if (!CommonUtil.isValidPassword(password)) {
					toast.setText("请输入6-16位密码,密码必须包含数字和字母");
					toast.show();
				} else {
					String confirmPassword = confirmPasswordEdit.getText().toString().trim();
					// A blank confirmation fails even when the password itself passed the checks
					// above.
					if (CommonUtil.isBlank(confirmPassword) || !confirmPassword.equals(password)) {
						toast.setText("两次输入密码不一致，请重新输入确认");
						toast.show();
					} else {
						String city = cityText.getText().toString().trim();
						// This placeholder is the text dealLogicAfterInitView sets when no city
						// was located, so it means nothing has been chosen and the drawer opens
						// instead.
						if (city.equals("请选择")) {
							openCitySelect(cityText.getText().toString());
							toast.setText("注册需要您先选择所在城市");
							toast.show();
						} else {
							// Without a city id the id is asked for by name first; CityCodeListener then
							// signs up again.
							if (cityId == -1 || cityId == 0) {
								requestCityCode(city);
								toast.setText("请求城市代码中，请稍候...");
								toast.show();
								return;
							}
							// The dialog is shown before the request starts; the request carries
							// the phone, password, code and city id.
							progressDialog.show("注册中，请稍候...");
							RequestTask requestTask = new RequestTask();
							requestTask.execute(dataService.getSignupRequest(phoneNum, password, verifyCode, cityId));
							requestTask.setCallback(signupListener);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns result code 1201 with "issuccess" false and cancels any pending city-id lookup
	 * before finishing.
	 */
	public void onLogin(View view) {
		Intent intent = new Intent();
		intent.putExtra("issuccess", false);
		setResult(1201, intent);
		if (null != pendingRequest) {
			pendingRequest.cancel();
		}
		finish();
	}

	@Override
	public void setContentLayout() {
		// The fragment manager must be set before openCitySelect attaches fragments. The drawer
		// cannot be dragged open and is four fifths of the screen width, using integer division:
		// 1080 / 5 * 4 = 864 px.
		mFragmentManager = getSupportFragmentManager();
		menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.OVERLAY, Position.RIGHT, MenuDrawer.MENU_DRAG_CONTENT);
		menuDrawer.setContentView(R.layout.signup);
		menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
		menuDrawer.setMenuSize((getScreenWidth() / 5) * 4);
	}

	@Override
	public void initView() {
		cityText = (TextView) findViewById(R.id.city_select_textview);
		nameEdit = (EditText) findViewById(R.id.et_name);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		codeEdit = (EditText) findViewById(R.id.et_verifi);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_comfirm_password);
		inviteCodeEdit = (EditText) findViewById(R.id.et_invite_code);
		referralEdit = (EditText) findViewById(R.id.et_referral);
		remarkEdit = (EditText) findViewById(R.id.et_remark);
		getCodeButton = (Button) findViewById(R.id.btn_get_verifi);
	}

	@Override
	public void dealLogicBeforeInitView() {
		dataService = RequestMaker.getInstance();
		userManager = SharedPrefHelper.getInstance(this);
		veriCodeCallback = new VeriCodeCallback(this);
		signupListener = new SignupListener(this);
		progressDialog = new LoadingDialog(this);

		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
	}

	@Override
	public void dealLogicAfterInitView() {
		// A located city fills the box and takes the app-wide id; otherwise the placeholder is
		// shown, which onSignup checks for.
		if (LocationReceiver.city != null) {
			cityText.setText(LocationReceiver.city);
			cityId = SoftApplication.cityId;
		} else {
			cityText.setText("请选择");
		}
		cityText.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open or opening drawer and consumes the key; only with the drawer
		// closed does it reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final int drawerState = menuDrawer.getDrawerState();
			if (drawerState == MenuDrawer.STATE_OPEN || drawerState == MenuDrawer.STATE_OPENING) {
				menuDrawer.closeMenu();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * These four overrides implement VeriCodeScreen, exposing the loading dialog, the shared toast
	 * and the code button, and setting the flag onGetVeriCode checks.
	 */
	@Override
	public LoadingDialog getLoadingDialog() {
		return progressDialog;
	}

	@Override
	public void showCodeMessage(String msg) {
		toast.setText(msg);
		toast.show();
	}

	@Override
	public Button getCodeButton() {
		return getCodeButton;
	}

	@Override
	public void setCodeCounting(boolean counting) {
		codeCounting = counting;
	}
}
