/*
 * Common base for the app's activities. onCreate loads the saved user from preferences, marks the
 * application as logged in when that user has a nonzero id, hides the title bar, registers a
 * receiver for the logout broadcast, and then calls the subclass hooks in a fixed order:
 * setContentLayout, dealLogicBeforeInitView, initView, dealLogicAfterInitView. Clicks go from
 * onClick to the abstract onClickEvent. It also keeps one pending fragment transaction, which is
 * built by ensureTransaction and attachFragment and flushed by commitTransactions, tracks one
 * progress dialog at a time, and offers toast and screen-size helpers.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.BadTokenException;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.util.NetworkUtil;

/**
 * 
 * 标题：BaseActivity
 * 
 */
public abstract class BaseActivity extends SherlockFragmentActivity implements
		OnClickListener {

	/** 是否允许全屏 */
	public boolean isAllowFullScreen;

	/** 子类是否使用 options menu */
	public boolean hasMenu = false;

	protected Resources resources;

	/** 定义Fragment管理类 */
	protected FragmentManager mFragmentManager;

	/** 定义Fragment事务 */
	protected FragmentTransaction mFragmentTransaction;

	/** 当前显示的菜单标记 */
	protected String mCurrentFragmentMenuTag;

	protected SharedPrefHelper mSharedPrefHelper;

	/**
	 * Loaded once in onCreate and can be null, as the check there allows; subclasses may reload
	 * it, as CardManagerActivity does in onResume.
	 */
	protected UserBean mUserBean;
	
	protected SoftApplication softApplication;

	/**
	 * Only one dialog is tracked; showProgressDialog dismisses a still-showing one before
	 * replacing it.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Created together with the activity; it is registered in onCreate and unregistered in
	 * onDestroy, and that pairing must be kept.
	 */
	private BroadcastReceiver logoutReceiver = new LogoutReceiver(this);

	/**
	 * Reattaches a detached fragment, or adds one that was never added, into the shared pending
	 * transaction; a null or already attached fragment leaves it untouched. Nothing appears on
	 * screen until commitTransactions runs.
	 */
	protected void attachFragment(int layout, Fragment f, String tag) {
		if (f != null) {
			if (f.isDetached()) {
				ensureTransaction();
				mFragmentTransaction.attach(f);
			} else if (!f.isAdded()) {
				ensureTransaction();
				mFragmentTransaction.add(layout, f, tag);
			}
		}
	}

	/**
	 * Commits only when something was queued, then clears the field so the next ensureTransaction
	 * begins a new transaction instead of reusing a committed one.
	 */
	protected void commitTransactions() {
		if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
			mFragmentTransaction.commit();
			mFragmentTransaction = null;
		}
	}

	/**
	 * Returns a dialog that is neither shown nor tracked, so the caller owns it, unlike the dialog
	 * from showProgressDialog.
	 */
	public ProgressDialog createProgressDialog(String text) {
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(text);
		return progressDialog;
	}

	public abstract void dealLogicAfterInitView();
	public abstract void dealLogicBeforeInitView();

	/**
	 * Only the tracked dialog is affected; if it exists but is not showing, the field is kept.
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	protected void doSomeForUserLogout(){};

	/**
	 * Creates the transaction from mFragmentManager only on first use, with a fade transition, and
	 * returns the same one until commitTransactions clears it.
	 */
	protected FragmentTransaction ensureTransaction() {
		if (mFragmentTransaction == null) {
			mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		}
		return mFragmentTransaction;
	}

	/**
	 * Without a network, it shows the network_unavailable toast and the callback is never called,
	 * so callers must not wait for it in that case.
	 */
	public void getNetworkData(ApiRequest apiRequest,
			final ResponseCallback callback) {
		if (NetworkUtil.isNetworkAvailable(softApplication)) {
			softApplication.runTask(apiRequest, callback);
		} else {
			showToast(R.string.network_unavailable);
		}
	}

	public int getScreenHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	public int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	
	public abstract void initView();

	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}

	public abstract void onClickEvent(View view);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.resources = getResources();
		mSharedPrefHelper = SharedPrefHelper.getInstance(this);
		mUserBean = mSharedPrefHelper.getUserBean();
		softApplication = (SoftApplication) this.getApplicationContext();		
		//检查用户登陆信息
		if(mUserBean!=null&&mUserBean.getUserId()!=0){
			softApplication.setLoggedIn(true);
		}
		
		// Subclasses must set isAllowFullScreen in a field initializer or constructor, because it
		// is read here; both branches request a window feature, which must happen before
		// setContentView, so this comes before setContentLayout.
		if (isAllowFullScreen) {
			setFullScreen(true);
		} else {
			setFullScreen(false);
		}
		
		IntentFilter logoutFilter = new IntentFilter(Constants.USER_LOGOUT);
		registerReceiver(logoutReceiver, logoutFilter);
		
		// setContentLayout must come first so that initView's findViewById calls find views, and
		// dealLogicAfterInitView may rely on the fields set by the two hooks before it.
		setContentLayout();
		dealLogicBeforeInitView();
		initView();
		dealLogicAfterInitView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate; a receiver left registered would
		// outlive the activity.
		unregisterReceiver(logoutReceiver);
	}

	public abstract void setContentLayout();

	/**
	 *  设置全屏
	 */
	public void setFullScreen(boolean isFullScreen) {
		if (isFullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
					LayoutParams.FLAG_FULLSCREEN);
		} else {
			/** 屏幕不全屏，但要隐藏标题栏 */
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}

	/**
	 * Any dialog still showing is dismissed first; a BadTokenException, thrown when the window can
	 * no longer host a dialog, is printed instead of crashing.
	 */
	public void showProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		try {
			progressDialog.show();
		} catch (BadTokenException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as showProgressDialog() but with the caller's message.
	 */
	public void showProgressDialog(String value) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(value);
		try {
			progressDialog.show();
		} catch (BadTokenException e) {
			e.printStackTrace();
		}
	}

	public void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

	public void showToastLong(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
}
