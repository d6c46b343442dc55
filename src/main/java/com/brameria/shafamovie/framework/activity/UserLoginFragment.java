/*
 * Logs the user in with phone and password, or through QQ or Sina Weibo, and reports every success
 * to the LoginCallback given to newInstance. Every request goes through send, which shows the wait
 * dialog, and every reply dismisses it before branching on the code. A third-party account the
 * server does not log in is sent to CompleteUserInfoActivity, and that screen reports back through
 * onActivityResult, as SignupActivity does. Logins finished here end in saveLogin, which stores
 * the user and the app-wide flags before calling back.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.bean.UserResponse;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.DigestUtil;
import com.brameria.shafamovie.widget.LoadingDialog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 登录界面：手机号和密码登录，QQ、新浪微博登录，注册和找回密码的入口
 */
public class UserLoginFragment extends BaseFragment implements View.OnClickListener {

	/** SignupActivity and CompleteUserInfoActivity answer with result 1201 and "issuccess" */
	private static final int REQUEST_SIGNUP = 1201;
	/**
	 * onActivityResult checks only the result code, so this request and REQUEST_SIGNUP are handled
	 * alike.
	 */
	private static final int REQUEST_COMPLETE = 1202;

	/**
	 * Set only by newInstance, and called without a null check in saveLogin and onActivityResult,
	 * so the fragment must be created through newInstance.
	 */
	private LoginCallback loginCallback;

	private EditText phoneEdit, pwdEdit;

	private LoadingDialog loadingDialog;

	private SsoHandler ssoHandler;

	public static UserLoginFragment newInstance(LoginCallback loginCallback) {
		UserLoginFragment fragment = new UserLoginFragment();
		fragment.loginCallback = loginCallback;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user_login, container, false);
		phoneEdit = (EditText) view.findViewById(R.id.user_name);
		pwdEdit = (EditText) view.findViewById(R.id.user_password);
		// Every tappable view routes to onClick, which tells them apart by id. A new button needs
		// its id both here and there.
		int[] clickIds = { R.id.iv_login_back, R.id.user_login_btn, R.id.user_login_setnewpwd,
				R.id.user_signup_textview, R.id.qq_login_btn, R.id.xinlang_login_btn };
		for (int id : clickIds) {
			view.findViewById(id).setOnClickListener(this);
		}
		// Created with the view, so send and the reply handlers depend on onCreateView having run.
		loadingDialog = new LoadingDialog(getActivity());
		return view;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_login_back) {
			getActivity().finish();
		} else if (id == R.id.user_login_btn) {
			login();
		} else if (id == R.id.user_login_setnewpwd) {
			startActivity(new Intent(getActivity(), SetNewPwdActivity.class));
		} else if (id == R.id.user_signup_textview) {
			// Only sign-up is started for a result; the password reset screen returns nothing
			// here.
			startActivityForResult(new Intent(getActivity(), SignupActivity.class), REQUEST_SIGNUP);
		} else if (id == R.id.qq_login_btn) {
			// Each tap creates a new Tencent instance and a new QqLoginListener.
			Tencent.createInstance(Constants.QQ_APPID, getActivity().getApplicationContext()).login(
					getActivity(), "all", new QqLoginListener());
		} else if (id == R.id.xinlang_login_btn) {
			// Kept in a field because onActivityResult must pass the Weibo authorization result
			// back to this handler.
			ssoHandler = new SsoHandler(getActivity(), new WeiboAuth(getActivity(),
					Constants.SINAWEIBO_USER_APPKEY, Constants.SINAWEIBO_USER_REDIRECTURL,
					Constants.SINAWEIBO_USER_SCOPE));
			ssoHandler.authorize(new SinaLoginListener());
		}
	}

	private void login() {
		// Both fields are trimmed, so input made only of spaces counts as blank.
		String phone = phoneEdit.getText().toString().trim();
		// Final so the reply handler can hand the password to saveLogin.
		final String pwd = pwdEdit.getText().toString().trim();
		if (CommonUtil.isBlank(phone)) {
			showToast("请输入手机号码");
			return;
		}
		if (CommonUtil.isBlank(pwd)) {
			showToast("请输入密码");
			return;
		}
		send(RequestMaker.getInstance().getLoginRequest(phone, pwd), new ResponseCallback<UserResponse>() {
			@Override
			public void onComplete(UserResponse data, String result) {
				loadingDialog.dismiss();
				if (data == null) {
					showToast("登录失败！");
				} else if (data.code != 0) {
					showToast(data.msg);
				} else {
					saveLogin(data.userBean, pwd);
				}
			}
		});
	}

	/**
	 * QQ / 新浪微博登录：帐号已绑定手机号时直接登录，否则到 CompleteUserInfoActivity 绑定（extraKey 为
	 * "qqid" 或 "sinaid"）
	 */
	private void thirdLogin(ApiRequest request, final String extraKey, final String accountId) {
		// Any nonzero code, not only an unbound account, opens the binding screen, carrying the QQ
		// openid or Weibo uid under extraKey.
		send(request, new ResponseCallback<UserResponse>() {
			@Override
			public void onComplete(UserResponse data, String result) {
				loadingDialog.dismiss();
				if (data == null) {
					showToast("登录失败！");
				} else if (data.code == 0) {
					saveLogin(data.userBean, null);
				} else {
					Intent intent = new Intent(getActivity(), CompleteUserInfoActivity.class);
					intent.putExtra(extraKey, accountId);
					startActivityForResult(intent, REQUEST_COMPLETE);
				}
			}
		});
	}

	/**
	 * Every login path shows the wait dialog here, and each reply handler above dismisses it
	 * first, whatever the reply.
	 */
	private void send(ApiRequest request, ResponseCallback<UserResponse> callback) {
		loadingDialog.show("登录中，请稍候...");
		RequestTask requestTask = new RequestTask();
		requestTask.execute(request);
		requestTask.setCallback(callback);
	}

	/**
	 * Saves the user, marks the app logged in and, after a password login, keeps md5(password) as
	 * the signature of the user's requests.
	 */
	private void saveLogin(UserBean userBean, String pwd) {
		mSharedPrefHelper.saveUserBean(userBean);
		SoftApplication app = SoftApplication.instance;
		app.setLoggedIn(true);
		app.setNeedGuide(true);
		app.setOrdersChanged(true);
		// Third-party logins pass null and keep whatever signature the app already holds. If md5
		// throws, the exception is only printed and the login still completes without a new
		// signature.
		if (pwd != null) {
			try {
				app.setSignature(DigestUtil.md5(pwd));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs last, after the user and the flags are stored.
		loginCallback.onLoginSuccess();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Once a Weibo login has been tried, every activity result is forwarded to the SSO
		// handler, including sign-up and binding results.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		// A missing extra reads as false, so a 1201 result without "issuccess" is not taken as a
		// login.
		if (resultCode == 1201 && data != null && data.getBooleanExtra("issuccess", false)) {
			loginCallback.onLoginSuccess();
		}
	}

	private void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	/** QQ 登录结果：openid 为QQ帐号 */
	private class QqLoginListener implements IUiListener {
		@Override
		public void onComplete(Object response) {
			// The openid is not checked; the request goes out with whatever optString returns.
			String openId = ((JSONObject) response).optString("openid");
			thirdLogin(RequestMaker.getInstance().getQqLoginRequest(openId), "qqid", openId);
		}

		@Override
		public void onError(UiError e) {
			showToast("QQ登录失败！");
		}

		@Override
		public void onCancel() {
		}
	}

	/** 新浪微博登录结果：uid 为微博帐号 */
	private class SinaLoginListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			// Only the uid is taken from the authorization bundle; this login does not store the
			// token.
			String uid = Oauth2AccessToken.parseAccessToken(values).getUid();
			thirdLogin(RequestMaker.getInstance().getSinaLoginRequest(uid), "sinaid", uid);
		}

		@Override
		public void onWeiboException(WeiboException e) {
			showToast("微博登录失败！");
		}

		@Override
		public void onCancel() {
		}
	}
}
