/*
 * Abstract base for the app's fragments. On creation it loads the shared preference helper and the
 * stored user bean, so subclasses can read both as fields.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragment;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends SherlockFragment
{
	protected SharedPrefHelper mSharedPrefHelper;
	protected UserBean mUserBean;

	/**
	 * Delegates to the host activity, so this works only while the fragment is attached;
	 * getActivity() returns null otherwise.
	 */
	public SharedPreferences getSharedPreferences(String name, int mode)
	{
		return getActivity().getSharedPreferences(name, mode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both fields stay null until this runs, so a subclass must call super.onCreate before
		// using them.
		mSharedPrefHelper = SharedPrefHelper.getInstance(getActivity());
		mUserBean = mSharedPrefHelper.getUserBean();
	}

}
