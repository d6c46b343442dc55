/*
 * Resets a password by phone number: one button requests a verification code, and another submits
 * phone, code and new password after local checks. Both requests run as RequestTask with callbacks
 * built once in dealLogicBeforeInitView. The VeriCodeScreen methods at the end give the code
 * callback the loading dialog, the code button, a way to show messages and control of the
 * isSending flag.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.PhoneUtil;
import com.brameria.shafamovie.widget.LoadingDialog;

/**
 * 重置密码的界面
 * 
 */
public class SetNewPwdActivity extends BaseActivity implements VeriCodeScreen {

	private EditText etPhone;// 手机号码
	private EditText etCode;// 验证码
	private EditText etNewPwd;// 新密码
	private EditText etConfirmPwd;// 确认密码
	Button btnGetCode;

	private RequestMaker requestMaker;
	LoadingDialog loadingDialog;

	private VeriCodeCallback veriCodeCallback;
	private ResetListener resetListener;

	/**
	 * Changed only through setCodeCounting; while true, code requests are ignored.
	 */
	boolean isSending = false;
	ResultListener resultListener;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_setnewpwd);
	}

	@Override
	public void dealLogicBeforeInitView() {
		requestMaker = RequestMaker.getInstance();
		loadingDialog = new LoadingDialog(this);
		veriCodeCallback = new VeriCodeCallback(this);
		resetListener = new ResetListener(this);
	}

	@Override
	public void initView() {
		etPhone = (EditText) findViewById(R.id.reset_pwd_et_num);
		etCode = (EditText) findViewById(R.id.reset_pwd_et_code);
		etNewPwd = (EditText) findViewById(R.id.reset_pwd_et_new);
		etConfirmPwd = (EditText) findViewById(R.id.reset_pwd_et_sure);

		btnGetCode = (Button) findViewById(R.id.reset_pwd_btn_code);

	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.reset_pwd_back:
			finish();
			break;
		case R.id.reset_pwd_btn_code:
			// 重新获取验证码
			requestVerifyCode();
			break;
		case R.id.reset_pwd_btn_reset:
			// 提交新密码
			submitNewPwd();
			break;
		}
	}

	/**
	 * 发送获取验证码的请求
	 */
	private void requestVerifyCode() {
		// 判断是否正在发送验证码
		if (isSending) {
			return;// 如果正在发送，则直接返回
		}
		// Input is trimmed, so surrounding spaces do not fail the blank or format checks.
		String phone = etPhone.getText().toString().trim();
		// 判断手机号是否为空
		if (CommonUtil.isBlank(phone)) {
			showToast("请输入手机号码");
			return;
		}
		// 验证手机号码是否合法
		if (!PhoneUtil.isValidPhone(phone)) {
			showToast("手机号码格式不正确");
			return;
		}

		// 构建等待进度
		loadingDialog.show("验证码获取中，请稍候...");
		// The reply is handled by the shared veriCodeCallback, which can toggle isSending through
		// setCodeCounting.
		RequestTask request = new RequestTask();
		request.execute(requestMaker.getVeriCodeRequest(phone));
		request.setCallback(veriCodeCallback);
	}

	/**
	 * 提交密码找回请求
	 */
	private void submitNewPwd() {
		// The checks run in a fixed order and stop at the first failure, so exactly one toast
		// explains the problem.
		String phone = etPhone.getText().toString().trim();
		// 判断手机号是否为空
		if (CommonUtil.isBlank(phone)) {
			showToast("请输入手机号码");
			return;
		}
		
		if (!PhoneUtil.isValidPhone(phone)) {
			showToast("手机号码格式不正确");
			return;
		}
		
		// The code is only checked for being non-blank; its correctness is left to the server.
		String code = etCode.getText().toString().trim();
		// 判断验证码是否为空
		if (CommonUtil.isBlank(code)) {
			showToast("请获取验证码");
			return;
		}
		

		String newPwd = etNewPwd.getText().toString().trim();
		// 判断新密码是否为空
		if (CommonUtil.isBlank(newPwd)) {
			showToast("请输入新密码");
			return;
		} 

		// 验证新密码是否合法
		if (!CommonUtil.isValidPassword(newPwd)) {
			showToast("请输入6-16位密码,密码必须包含数字和字母");
			return;
		}

		String confirmPwd = etConfirmPwd.getText().toString().trim();
		// 判断确认密码与新密码是否一致
		if (CommonUtil.isBlank(confirmPwd) || !confirmPwd.equals(newPwd)) {
			showToast("两次输入密码不一致，请重新输入确认密码");
			return;
		}
		// 提交重置密码请求
		loadingDialog.show("密码重置中，请稍候...");
		RequestTask request = new RequestTask();
		// Only phone, code and new password are sent; the confirmation is checked locally.
		request.execute(requestMaker.resetPassword(phone, code, newPwd));
		// 设置接口请求结果回调
		request.setCallback(resetListener);

	}

	@Override
	public LoadingDialog getLoadingDialog() {
		return loadingDialog;
	}

	@Override
	public void showCodeMessage(String msg) {
		showToast(msg);
	}

	@Override
	public Button getCodeButton() {
		return btnGetCode;
	}

	@Override
	public void setCodeCounting(boolean counting) {
		// Called by the code callback to start or end the period in which new code requests are
		// ignored.
		isSending = counting;
	}

}
