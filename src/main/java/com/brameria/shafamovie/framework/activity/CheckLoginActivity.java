/*
 * Hosts a UserLoginFragment, built with a LoginCallback tied to this activity, in R.id.main. The
 * fragment is added in dealLogicBeforeInitView, which the base onCreate calls after
 * setContentView, so the container already exists.
 */
package com.brameria.shafamovie.framework.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brameria.shafamovie.R;

public class CheckLoginActivity extends BaseActivity {

	private UserLoginFragment loginFragment;

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void dealLogicBeforeInitView() {

		loginFragment = UserLoginFragment
				.newInstance(new LoginCallback(this));
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(R.id.main, loginFragment,
				"mUserlLoginFragment"); // 添加Fragment
		ft.commit();

	}

	@Override
	public void initView() {

	}

	@Override
	public void onClickEvent(View view) {

	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activty_main);
	}

	
}
