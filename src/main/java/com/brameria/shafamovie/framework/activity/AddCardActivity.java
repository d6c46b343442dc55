/*
 * Screen for binding a smart card to the logged-in user. The card number can be typed or filled
 * from a QR scan (request 1212), and the city comes from CitySelectActivity (request 1104), which
 * returns a name and an id through onActivityResult. On submit, submitCard validates the fields,
 * rejects a card the user already has, then shows a loading dialog and sends the bind request
 * through a RequestTask with AddCardCompleteListener as its callback. Because of the base onCreate
 * order, the request service, callback, dialog and toast exist before the views are looked up, and
 * click listeners are attached last.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.client.android.MipcaActivityCapture;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.bean.SmartCardBean;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.widget.LoadingDialog;

public class AddCardActivity extends BaseActivity {
	private Button scanButton, submitButton;
	private RequestMaker cardService;
	private AddCardCompleteListener cardBindCallback;
	private EditText cardNumberEdit, cityEdit, remarkEdit;
	/**
	 * Holds -1 until a city result arrives in onActivityResult; submitCard sends whatever value it
	 * holds at that moment.
	 */
	private int cityId = -1;
	private Button cityButton;
	/**
	 * One toast is reused for every validation message, so each message updates the same toast
	 * instead of creating a new one.
	 */
	private Toast toast;
	LoadingDialog loadingDialog;

	/**
	 * Checks run in order and stop at the first failure: blank number, then a number shorter than
	 * 10 characters or with an inner space ("123456789" fails, "1234567890" passes; trim has
	 * already removed outer spaces), then blank city, blank remark, and finally a duplicate of an
	 * already bound card.
	 */
	private void submitCard() {
		String cardId = cardNumberEdit.getText().toString().trim();
		if (CommonUtil.isBlank(cardId)) {
			toast.setText("请输入智能卡号");
			toast.show();
			return;
		} else if (cardId.length() < 10 || cardId.contains(" ")) {
			toast.setText("请输入正确的智能卡号");
			toast.show();
			return;
		}
		String cityName = cityEdit.getText().toString().trim();
		if (CommonUtil.isBlank(cityName)) {
			toast.setText("请选择智能卡所属城市");
			toast.show();
			return;
		}
		String remark = remarkEdit.getText().toString().trim();
		if (CommonUtil.isBlank(remark)) {
			toast.setText("请输入智能卡备注信息");
			toast.show();
			return;
		}
		// Bound cards with a null id are skipped, so only an exact string match with an existing
		// card blocks the request.
		for (SmartCardBean cb : mUserBean.getSmartCardBeans()) {
			if (cb.getSmartCardID() != null
					&& cb.getSmartCardID().equals(cardId)) {
				toast.setText("您已经绑定了该卡号，请输入其他卡号!");
				toast.show();
				return;
			}
		}
		// 显示 正在等待进度条
		loadingDialog.show("智能卡绑定中，请稍候....");
		// 执行添加智能卡网络请求
		RequestTask task = new RequestTask();
		task.execute(cardService.buildCardBindRequest(cardId,
				mUserBean.getUserId(), cityId, remark));
		task.setCallback(cardBindCallback);
	}

	private void onDecode() {
		// Request code 1212 links this scan to the branch in onActivityResult that copies the
		// "result" extra into the card number field.
		Intent intent = new Intent(this, MipcaActivityCapture.class);
		//进入扫描二维码界面
		startActivityForResult(intent, 1212);// 启动返回
	}

	@Override
	public void dealLogicAfterInitView() {
		scanButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		cardService = RequestMaker.getInstance();
		cardBindCallback = new AddCardCompleteListener(this);

		loadingDialog = new LoadingDialog(this);
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
	}

	@Override
	public void initView() {
		cardNumberEdit = (EditText) findViewById(R.id.cardid_edit);
		cityEdit = (EditText) findViewById(R.id.city_edit);
		remarkEdit = (EditText) findViewById(R.id.remark_edit);
		scanButton = (Button) findViewById(R.id.scan_btn);
		submitButton = (Button) findViewById(R.id.submit_btn);
		cityButton = (Button) findViewById(R.id.selectcity_btn);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// The result code is not checked, so any return that carries data is used; the city branch
		// reads the keys that CitySelectActivity.returnCity writes.
		if (requestCode == 1104 && data != null) {
			cityEdit.setText(data.getStringExtra(Constants.CITY_NAME));
			cityId = data.getExtras().getInt(Constants.CITY_ID);
		} else if (requestCode == 1212 && data != null) {
			// The scanned text is placed as is; submitCard applies the length and space checks
			// later.
			cardNumberEdit.setText(data.getStringExtra("result")); 
		}
	}

	public void onBack(View view) {
		finish();
	}

	public void onCitySelect() {
		Intent intent = new Intent(this, CitySelectActivity.class);
		// 1104 must match the city branch in onActivityResult; FromType.NORMAL is passed under
		// "fromtype".
		intent.putExtra("fromtype", FromType.NORMAL);
		startActivityForResult(intent, 1104);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.selectcity_btn:
			onCitySelect();
			break;
		case R.id.submit_btn:
			submitCard();
			break;
		case R.id.scan_btn:
			onDecode();
			break;
		}
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_add_card);
	}
}
