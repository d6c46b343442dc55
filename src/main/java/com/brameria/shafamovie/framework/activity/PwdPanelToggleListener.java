/*
 * Shows or hides the password panel with an animation and flips the arrow icon to match.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.brameria.shafamovie.R;

/**
 * 密码修改面板切换监听器
 * 
 */
class PwdPanelToggleListener implements OnClickListener {
	final ModifyPwdActivity activity;

	PwdPanelToggleListener(ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// isShown decides the direction, so each click reverses the current state.
		if (activity.pwdPanel.isShown()) {
			activity.toggleImage.setImageResource(R.drawable.sy_xiajiantou);
			activity.pwdPanel.startAnimation(activity.outAnimation);
			activity.pwdPanel.setVisibility(View.GONE);
		} else {
			activity.toggleImage.setImageResource(R.drawable.sy_shangjiantou);
			activity.pwdPanel.startAnimation(activity.inAnimation);
			activity.pwdPanel.setVisibility(View.VISIBLE);
			// When the panel opens, the old password field gets focus, ready for input.
			activity.oldPwdEdit.requestFocus();
		}
	}

}
