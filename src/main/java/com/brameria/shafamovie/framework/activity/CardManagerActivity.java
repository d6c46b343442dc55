/*
 * Lists the user's bound smart cards. On every resume it reloads the user from preferences and
 * builds a new SmartCardListAdapter over that user's card list. A long press on a card opens
 * ModifyCardDialog, which receives this activity as its OnRefreshListener; onRefresh then saves
 * the user and redraws the list. The add-card row is handled by CardAddListener.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.SmartCardListAdapter;
import com.brameria.shafamovie.widget.ModifyCardDialog;
import com.brameria.shafamovie.widget.OnRefreshListener;

public class CardManagerActivity extends BaseActivity implements
		OnItemClickListener, OnItemLongClickListener, OnRefreshListener {
	private ListView mCardListView;
	private OnClickListener addCardListener = new CardAddListener(this);
	private LinearLayout card_add_ll;
	private SmartCardListAdapter mCardListAdapter;
	private ModifyCardDialog mModifyCardDialog;

	public void backPress(View v) {
		finish();
	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void dealLogicBeforeInitView() {
	}

	@Override
	public void initView() {
		mCardListView = (ListView) findViewById(R.id.card_list);
		card_add_ll = (LinearLayout) findViewById(R.id.card_add_ll);

		// The dialog is sized from the screen width and gets this activity as its refresh
		// listener.
		mModifyCardDialog = new ModifyCardDialog(this, getScreenWidth(), this);
		mCardListView.setOnItemLongClickListener(this);
		card_add_ll.setOnClickListener(addCardListener);
	}

	@Override
	public void onClickEvent(View view) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Skips the position equal to the card count, the row one past the last card; with 3
		// cards, positions 0 to 2 open the dialog and position 3 does not.
		if (position != mUserBean.getSmartCardBeans().size()) {
			mModifyCardDialog.show(mUserBean, position);
		}

		// Returning false leaves the long press unconsumed.
		return false;
	}

	@Override
	public void onRefresh() {
		// Saves mUserBean, the object given to the dialog, before redrawing, so the change
		// survives the reload in onResume.
		mSharedPrefHelper.saveUserBean(mUserBean);
		mCardListAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here replaces mUserBean, so the adapter is rebuilt over the new list.
		mUserBean = mSharedPrefHelper.getUserBean();

		mCardListAdapter = new SmartCardListAdapter(this,
				mUserBean.getSmartCardBeans());
		mCardListView.setAdapter(mCardListAdapter);
		mCardListAdapter.notifyDataSetChanged();

	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_card_manger);
	}

}
