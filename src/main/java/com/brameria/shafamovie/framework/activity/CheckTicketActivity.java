/*
 * Shows the user's tickets in one list with two tabs, unused and used. The ticket request, with a
 * loading dialog and TicketListCallback, is sent from dealLogicAfterInitView, which runs once from
 * the base onCreate and again on every onResume. onReturnEnvcSuccess splits a TicketResponse by
 * use status into the two adapters, and onCheckChanged swaps the tab images and sets the list to
 * the adapter chosen by showingUsed.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.UnUsedTicketAdapter;
import com.brameria.shafamovie.adapter.UsedTicketAdapter;
import com.brameria.shafamovie.framework.bean.TicketBean;
import com.brameria.shafamovie.framework.bean.TicketResponse;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.widget.LoadingDialog;

import java.util.ArrayList;

public class CheckTicketActivity extends BaseActivity implements
		OnItemClickListener {
	private ListView mlistView;
	private UsedTicketAdapter mUsedAdapter;
	private UnUsedTicketAdapter mUnusedAdapter;

	private TicketListCallback mListener;

	private ImageView unusedTab, usedTab;

	private RequestMaker mRequestMaker;

	/**
	 * false, the default, means the unused tab; setTabAdapter and onItemClick both choose by this
	 * flag.
	 */
	private boolean showingUsed;

	LoadingDialog mDialog;
	private void setTabAdapter() {
		if (showingUsed) {
			mlistView.setAdapter(mUsedAdapter);
		} else {
			mlistView.setAdapter(mUnusedAdapter);
		}
	}

	public void backPress(View view) {
		finish();
	}

	@Override
	public void dealLogicAfterInitView() {

		mDialog.show("查询中");
		RequestTask requestTask = new RequestTask();
		requestTask.execute(mRequestMaker.makeMyTicketsRequest(mUserBean
				.getUserId()));
		requestTask.setCallback(mListener);

	}

	@Override
	public void dealLogicBeforeInitView() {
		mRequestMaker = RequestMaker.getInstance();
		mListener = new TicketListCallback(this);
		mDialog = new LoadingDialog(this);
		// Both adapters start with empty lists, so switching tabs before any response shows an
		// empty list.
		mUsedAdapter = new UsedTicketAdapter(new ArrayList<TicketBean>(), this);
		mUnusedAdapter = new UnUsedTicketAdapter(new ArrayList<TicketBean>(),
				this);

	}

	public void gotoCharge(View view) {
		 startActivity(new Intent(this, ChargeTicketActivity.class));
	}

	@Override
	public void initView() {
		mlistView = (ListView) findViewById(R.id.ticket_list);

		unusedTab = (ImageView) findViewById(R.id.check_tb1);
		usedTab = (ImageView) findViewById(R.id.check_tb2);
		unusedTab.setBackgroundResource(R.drawable.tb_ticket_unused_pre);
		usedTab.setBackgroundResource(R.drawable.tb_ticket_used_nor);

		mlistView.setOnItemClickListener(this);

	}

	@Override
	public void onClickEvent(View view) {

	}
	
	

	public void onCheckChanged(View view) {
		switch (view.getId()) {
		case R.id.ticket_unused:
			unusedTab.setBackgroundResource(R.drawable.tb_ticket_unused_pre);
			usedTab.setBackgroundResource(R.drawable.tb_ticket_used_nor);
			showingUsed = false;
			setTabAdapter();
			break;
		case R.id.ticket_used:
			usedTab.setBackgroundResource(R.drawable.tb_ticket_used_pre);
			unusedTab.setBackgroundResource(R.drawable.tb_ticket_unused_nor);
			showingUsed = true;
			setTabAdapter();
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (!showingUsed) {
			// The tapped position goes to the adapter of the tab currently shown.
			mUnusedAdapter.setvisiblePos(position);
		} else {
			mUsedAdapter.setvisiblePos(position);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sends the request again on each resume, so a ticket charged in ChargeTicketActivity
		// shows up on return.
		dealLogicAfterInitView();
	}

	public void onReturnEnvcSuccess(TicketResponse response) {
		// Only code 0 updates anything. With an empty ticket list the adapters keep their previous
		// contents, but the current tab's adapter is still set.
		if (response.code == 0) {
			
			ArrayList<TicketBean> ticketBeans = response.ticketBeans;
			if (!ticketBeans.isEmpty()) {
				ArrayList<TicketBean> usedTicketBeans = new ArrayList<TicketBean>();

				ArrayList<TicketBean> unusedTicketBeans = new ArrayList<TicketBean>();
				for (int i = 0; i < ticketBeans.size(); i++) {
					// Use status "0" means unused and any other value means used; for statuses
					// "0", "1", "2" that gives one unused and two used tickets. A null status
					// throws.
					if (!ticketBeans.get(i).getUseStatus().equals("0")) {
						usedTicketBeans.add(ticketBeans.get(i));
					} else {
						unusedTicketBeans.add(ticketBeans.get(i));
					}
				}

				mUnusedAdapter.setList(unusedTicketBeans);
				mUsedAdapter.setList(usedTicketBeans);
			}
			setTabAdapter();
		}
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_check_ticket);
	}

}
