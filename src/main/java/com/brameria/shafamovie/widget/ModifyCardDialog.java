/*
 * Edits one smart card of a user. show fills the card id and note from the chosen list position;
 * Save sends a modify request with the trimmed note, Delete sends a delete request. Only when the
 * server replies with code 0 does it change the card in the caller's UserBean list, close and call
 * the refresh listener; on failure it shows a toast and stays open.
 */
package com.brameria.shafamovie.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.DeleteCardResponse;
import com.brameria.shafamovie.framework.bean.ModifyCardResponse;
import com.brameria.shafamovie.framework.bean.SmartCardBean;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.network.ResponseCallback;
import com.brameria.shafamovie.util.ToastUtil;

/**
 * 修改智能卡备注或删除智能卡：服务器成功后改动用户的卡列表，再通知刷新
 */
public class ModifyCardDialog extends Dialog implements View.OnClickListener {
	private Activity activity;
	private int width;
	private OnRefreshListener refreshListener;
	private UserBean user;
	private int position;
	private EditText noteEdit;
	private TextView cardIdText;

	public ModifyCardDialog(Activity activity, int width, OnRefreshListener refreshListener) {
		super(activity);
		this.activity = activity;
		this.width = width;
		this.refreshListener = refreshListener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_modify_card);
		cardIdText = (TextView) findViewById(R.id.modify_card_id);
		noteEdit = (EditText) findViewById(R.id.modify_card_note);
		findViewById(R.id.modify_card_save).setOnClickListener(this);
		findViewById(R.id.modify_card_delete).setOnClickListener(this);
		findViewById(R.id.modify_card_cancel).setOnClickListener(this);
	}

	/**
	 * Must run before any button is pressed, since onClick reads user and position; a position
	 * outside the card list throws here.
	 */
	public void show(UserBean user, int position) {
		this.user = user;
		this.position = position;
		SmartCardBean card = user.getSmartCardBeans().get(position);
		cardIdText.setText(card.getSmartCardID());
		noteEdit.setText(card.getDiscribe());
		show();
		// The width is applied after show() so it sizes the window now on screen; height wraps the
		// content.
		getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		// Every click, Cancel included, looks up the card first, so it needs the state that show()
		// stored.
		final SmartCardBean card = user.getSmartCardBeans().get(position);
		RequestTask task = new RequestTask();
		switch (v.getId()) {
		case R.id.modify_card_save:
			final String note = noteEdit.getText().toString().trim();
			task.execute(RequestMaker.getInstance().getModifyCardRequest(user.getUserId(), card.getId(), note));
			// setCallback after execute still takes effect: onPostExecute is posted to the main
			// thread and cannot run until this click handler returns.
			task.setCallback(new ResponseCallback<ModifyCardResponse>() {
				@Override
				public void onComplete(ModifyCardResponse response, String result) {
					if (response == null || response.code != 0) {
						ToastUtil.showToast(activity, "修改智能卡失败");
						return;
					}
					// Only the in-memory bean is changed; nothing here saves it.
					card.setDiscribe(note);
					dismiss();
					refreshListener.onRefresh();
				}
			});
			break;
		case R.id.modify_card_delete:
			task.execute(RequestMaker.getInstance().getDeleteCardRequest(user.getUserId(), card.getId()));
			task.setCallback(new ResponseCallback<DeleteCardResponse>() {
				@Override
				public void onComplete(DeleteCardResponse response, String result) {
					if (response == null || response.code != 0) {
						ToastUtil.showToast(activity, "删除智能卡失败");
						return;
					}
					// Removed by object rather than index, so the captured card is removed
					// wherever it sits in the list.
					user.getSmartCardBeans().remove(card);
					dismiss();
					refreshListener.onRefresh();
				}
			});
			break;
		// Cancel and any other id close without a request; the task created above is never
		// executed.
		default:
			dismiss();
		}
	}
}
