/*
 * Shows the shopping-cart movies stored through DataBaseHelper, with a checkbox per item, a
 * select-all box, a total price and delete and pay buttons. A bean whose isCancel() is 1 counts as
 * selected: its price goes into sumPrice and it raises mSelectNum. getGwcMovieBeans reloads the
 * shared list from the database and recomputes both totals through refreshSumPrice and refreshUi,
 * while item taps and the select-all box adjust them in place. Deleting goes through the confirm
 * dialog from createForceDialog and through deleteSelected, which rewrites the table.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.GwcListAdapter;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.db.DataBaseHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class GwcFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener {

	private LinearLayout mEmptyView;
	/**
	 * GwcListAdapter holds this same object, so once the adapter exists the list is refilled in
	 * place and never replaced.
	 */
	ArrayList mGwcMovieBeans;
	private CheckBox mAllselectBox;
	private Button deleteGwcItem;
	private View mFootView;
	private ListView mGwcListView;
	private DecimalFormat df = new DecimalFormat("0.00");
	private GwcListAdapter mGwcListAdapter;
	private RelativeLayout mGwcLayout;
	private TextView mAccountView;
	private Button mPayBtn;
	private double sumPrice;
	private SoftApplication softApplication;
	Dialog mTipDialog;
	private DataBaseHelper mDataBaseHelper;
	int mSelectNum;
	private View.OnClickListener mDeleteClickListener = new DeleteClickListener(this);

	private View.OnClickListener mPayClickListener = new PayClickListener(this);
	private boolean isCheckByItem;

	final void createForceDialog() {
		mTipDialog = new Dialog(getActivity(), R.style.exit_dialog);
		LinearLayout tip_layout = (LinearLayout) LayoutInflater.from(
				getActivity()).inflate(R.layout.custom_dialog_layout, null);
		ImageButton close = (ImageButton) tip_layout
				.findViewById(R.id.btn_close);
		TextView dialog_title = (TextView) tip_layout
				.findViewById(R.id.tv_dialog_title);
		dialog_title.setText("提示");
		TextView tv_message = (TextView) tip_layout
				.findViewById(R.id.tv_dialog_message);
		tv_message.setText("是否确定删除所选影片？");
		Button dialog_ok_btn = (Button) tip_layout.findViewById(R.id.btn_ok);
		dialog_ok_btn.setText("确定");
		Button dialog_no_btn = (Button) tip_layout.findViewById(R.id.btn_no);
		dialog_no_btn.setText("取消");
		close.setOnClickListener(new DialogCloseListener(this));
		dialog_ok_btn.setOnClickListener(new DialogConfirmListener(this));
		dialog_no_btn.setOnClickListener(new DialogCancelListener(this));
		mTipDialog.setCanceledOnTouchOutside(true);
		// The dialog spans the width from getScreenWidth, so the host must be a BaseActivity.
		mTipDialog
				.setContentView(
						tip_layout,
						new LinearLayout.LayoutParams(((BaseActivity) getActivity())
								.getScreenWidth(),
								LinearLayout.LayoutParams.WRAP_CONTENT));
		mTipDialog.getWindow().setGravity(Gravity.BOTTOM);
		mTipDialog.show();
		mTipDialog.setOnDismissListener(new GwcDismissListener(this));
	}

	/**
	 * Example: with movies A, B and C and only B selected, the table is cleared, A and C are
	 * inserted again in list order, and the list is reloaded from the database.
	 */
	final void deleteSelected() {
		// Keep only the unselected movies: clear the table and write them back
		ArrayList keptBeans = new ArrayList();
		GwcMovieBean gwcMovieBean;
		for (Iterator itr =mGwcMovieBeans.iterator();itr.hasNext();) {
		    gwcMovieBean = (GwcMovieBean)itr.next();
			if (gwcMovieBean.isCancel() == 0) {
				keptBeans.add(gwcMovieBean);
			}
		}
		mDataBaseHelper.clearGwcMovies();
		for (Iterator itr =keptBeans.iterator();itr.hasNext();) {
		    gwcMovieBean = (GwcMovieBean)itr.next();
			mDataBaseHelper.insertGwcMovie(gwcMovieBean);
		}
		getGwcMovieBeans();
	}

	/**
	 * The list is refilled in place because the adapter holds this same object. Clearing
	 * cartChanged stops onHiddenChanged from reloading again.
	 */
	private void getGwcMovieBeans() {
		mGwcMovieBeans.clear();
		mGwcMovieBeans.addAll(mDataBaseHelper.queryGwcMovies());
		refreshSumPrice();
		softApplication.setCartChanged(false);
		mGwcListAdapter.notifyDataSetChanged();
	}

	public static GwcFragment getInstance() {
		return new GwcFragment();
	}

	/**
	 * Rebuilds both totals from scratch. Example: prices 30.0 selected and 45.5 unselected give
	 * sumPrice 30.0 and mSelectNum 1.
	 */
	private void refreshSumPrice() {
		mSelectNum = 0;
		sumPrice = 0.0;
		for (Iterator iterator = mGwcMovieBeans.iterator(); iterator.hasNext();) {
			GwcMovieBean gwcMovieBean = (GwcMovieBean) iterator.next();
			if (gwcMovieBean.isCancel() == 1) {
				sumPrice = sumPrice + gwcMovieBean.getPrice();
				mSelectNum++;
			}
		}
		refreshUi();
	}

	private void refreshUi() {
		isCheckByItem = true;
		// On an empty list, 0 equals size 0 and the box is checked, but the else branch below
		// unchecks it again and hides the pay bar.
		if (mSelectNum == mGwcMovieBeans.size()) {
			mAllselectBox.setChecked(true);
		} else {
			mAllselectBox.setChecked(false);
		}
		if (mSelectNum > 0) {
			mGwcLayout.setVisibility(View.VISIBLE);
		} else {
			mAllselectBox.setChecked(false);
			mGwcLayout.setVisibility(View.GONE);
		}
		// setChecked fires no callback when the state is unchanged, so the flag is cleared here.
		isCheckByItem = false;
		// df renders two decimals, so a total of 30 shows as 30.00 inside the gwc_account_msg
		// text, which is parsed as HTML.
		mAccountView.setText(Html.fromHtml(String.format(
				getString(R.string.gwc_account_msg),
				df.format(sumPrice))));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reusing the list keeps the object any earlier holder has valid when the view is rebuilt.
		// The footer is added before setAdapter, as older ListView versions require.
		if (mGwcMovieBeans == null) {
			mGwcMovieBeans = new ArrayList();
		} else {
			mGwcMovieBeans.clear();
		}
		mGwcListView.addFooterView(mFootView);
		mGwcListAdapter = new GwcListAdapter(getActivity(), mGwcMovieBeans);
		mGwcListView.setAdapter(mGwcListAdapter);
		getGwcMovieBeans();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// When refreshUi's setChecked changes the box, the change arrives here with the flag true.
		// The flag is cleared and the beans are left alone.
		if (isCheckByItem)
			isCheckByItem = false;
		else {
			if (isChecked) {
				GwcMovieBean gwcMovieBean;
				for (Iterator itr =mGwcMovieBeans.iterator();itr.hasNext();) {
				    gwcMovieBean = (GwcMovieBean)itr.next();
					if (gwcMovieBean.isCancel() == 0) {
						gwcMovieBean.setCancel(1);
						// Only unselected beans add their price, so nothing is counted twice.
						// Example: 30.0 selected and 45.5 unselected with sumPrice 30.0 gives 75.5
						// and mSelectNum 2.
						this.sumPrice = sumPrice + gwcMovieBean.getPrice();
					}
				}
				mSelectNum = mGwcMovieBeans.size();
			} else {
				GwcMovieBean gwcMovieBean; 
				for (Iterator itr =mGwcMovieBeans.iterator();itr.hasNext();) {
				    gwcMovieBean = (GwcMovieBean)itr.next();
					if (gwcMovieBean.isCancel() == 1) {
						gwcMovieBean.setCancel(0);
						sumPrice = sumPrice - gwcMovieBean.getPrice();
					}
				}
				// These overwrite whatever the loop left: clearing every item means zero selected
				// and a total of 0.0.
				mSelectNum = 0;
				sumPrice = 0.0;
			}
			mGwcListAdapter.notifyDataSetChanged();
			mGwcLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			mAccountView.setText(Html.fromHtml(String.format(
					getString(R.string.gwc_account_msg),
					df.format(sumPrice))));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		softApplication = SoftApplication.instance;
		mDataBaseHelper = DataBaseHelper.getInstance(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_add_order, null);
		mEmptyView = (LinearLayout) view.findViewById(R.id.gwc_empty_view);
		deleteGwcItem = (Button) view.findViewById(R.id.delete_gwc_item);
		deleteGwcItem.setOnClickListener(this.mDeleteClickListener);
		mGwcLayout = (RelativeLayout) view.findViewById(R.id.gwc_layout);
		mAccountView = (TextView) view.findViewById(R.id.gwc_account);
		mGwcListView = (ListView) view.findViewById(R.id.gwc_listview);
		mAllselectBox = (CheckBox) view.findViewById(R.id.all_select_box);
		mPayBtn = (Button) view.findViewById(R.id.btn_pay);
		mPayBtn.setOnClickListener(this.mPayClickListener);
		mAllselectBox.setOnCheckedChangeListener(this);
		mGwcListView.setOnItemClickListener(this);
		mFootView = inflater.inflate(R.layout.layout_gwc_foot_view,
				mGwcListView, false);
		mGwcListView.setEmptyView(mEmptyView);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads on reshow only when isCartChanged() is true. It also needs the adapter, which
		// exists only after onActivityCreated.
		if (!hidden && softApplication.isCartChanged()) {
			sumPrice = 0.0;
			if (mGwcListAdapter != null) {
				getGwcMovieBeans();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions at or past the list size belong to the footer row and are ignored.
		if (position < mGwcMovieBeans.size()) {
			CheckBox check = (CheckBox) view.findViewById(R.id.gwc_list_item_checkBox);
			GwcMovieBean gwcMovieBean = (GwcMovieBean) mGwcMovieBeans
					.get(position);
			// The row's checkbox is toggled first, and its new state decides the direction. The
			// database and the bean both get the flag, and the count and total move by one item
			// and its price.
			check.toggle();
			if (check.isChecked()) {
				mSelectNum++;
				sumPrice = sumPrice + gwcMovieBean.getPrice();
				mDataBaseHelper.updateCancelState(gwcMovieBean.getId(), 1);
				gwcMovieBean.setCancel(1);
			} else {
				mSelectNum--;
				sumPrice = sumPrice - gwcMovieBean.getPrice();
				mDataBaseHelper.updateCancelState(gwcMovieBean.getId(), 0);
				gwcMovieBean.setCancel(0);
			}
			refreshUi();
		}
	}

	/**
	 * Resets the total and reloads the cart from the database, recomputing the count and total.
	 */
	public void refeshStatus() {
		sumPrice = 0;
		getGwcMovieBeans();
	}
}
