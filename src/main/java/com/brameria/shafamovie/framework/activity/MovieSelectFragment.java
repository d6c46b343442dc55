/*
 * Drives the drawer panel where a logged-in user picks a smart card, a viewing date and a session
 * for one program, then adds it to the cart or buys it. Setup follows Android's fragment order:
 * onCreate builds the request maker and the reusable callbacks, onCreateView binds the views, and
 * onActivityCreated creates the toast and dialog before initCardView selects the first card and
 * asks for dates. Each pick in onItemClick clears what depends on it and starts the next
 * RequestTask, in the order card, dates, sessions, price, so the selection fields are filled in
 * that order. The helper listener and callback classes each receive this fragment, and its
 * package-visible methods such as initDateView, initSessionView, checkInfo and onAddCard are open
 * to them.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.SelectAdapter;
import com.brameria.shafamovie.framework.bean.GwcMovieBean;
import com.brameria.shafamovie.framework.bean.SmartCardBean;
import com.brameria.shafamovie.framework.db.DataBaseHelper;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.widget.LoadingDialog;
import com.brameria.shafamovie.widget.MyGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MovieSelectFragment extends BaseFragment implements
		OnItemClickListener {
	/**
	 * City of the selected card, sent with the date, session and price requests; it is -1 until
	 * selectCard runs.
	 */
	private int cityId = -1;
	/**
	 * City id for the card being added, set only from the city picker result in onActivityResult
	 * and sent by onAddCard; it stays -1 if no city was picked.
	 */
	private int cityIdForAdd = -1;
	private String dateString;
	private String castString;
	/**
	 * Server id of the selected card, which checkInfo tests against -1; the local cardId in
	 * onAddCard is a different value, the typed card number.
	 */
	int cardId = -1;
	String cardDes;
	private EditText mCardIdView;
	private EditText mCardCityView;
	private EditText mCardNoteView;
	private Button mConfirmBtn;
	private Button mBuyBtn;
	/**
	 * SmartCardBean list in the same order as the card picker labels, so one position indexes
	 * both.
	 */
	private List mCardList;
	private int programeId;
	private NetWorkImageView mTitleImage;
	private TextView mTitleName;
	TextView mTitlePrice;
	private TextView watchDate;
	private TextView watchSession;
	private MyGridView rg_datePicker;
	private MyGridView rg_cardPicker;
	private MyGridView rg_sessionPicker;
	private RequestMaker mRequestMaker;
	private MovieCastNumCallback mCastCompleteListener;
	private ChannelCasttimeCallback mChannelAndTimeCompleteListener;
	ProgressBar dateWait;
	ProgressBar sessionWait;
	private ImageView mMoviedesType;
	View stubInflate;
	ViewStub mStub;
	private int buyType;
	LinearLayout card_add_ll;
	ArrayList mGwcMovieBeans;
	/**
	 * Price result for the chosen session; requestPrice and clearData set it to null, so checkInfo
	 * refuses to go on until a new price arrives.
	 */
	GwcMovieBean mGwcMovieBean;
	DataBaseHelper mDataBaseHelper;
	String imageUrl="";
	/**
	 * A single Toast reused through setText, so each message replaces the last; it is created in
	 * onActivityCreated, so no check may run before that.
	 */
	Toast toast;
	String name;
	private int movieType;
	LoadingDialog mDialog;

	/**
	 * Only this constructor sets the program; the no-argument one leaves programeId and movieType
	 * at 0, which makes onActivityCreated close the drawer.
	 */
	public MovieSelectFragment(int buyType, int programeId, int movieType,
			String name, String imageUrl) {
		this.programeId = programeId;
		this.name = name;
		this.buyType = buyType;
		this.imageUrl = imageUrl;
		this.movieType=movieType;
	}

	public MovieSelectFragment() {
		
	}

	/**
	 * Checks run in a fixed order and only the first failure is shown; with a card and a date but
	 * no session, the user sees the session message even if the price is also missing.
	 */
	final boolean checkInfo() {
		if (cardId == -1) {
			toast.setText("没有获取到智能卡号，请稍候");
			toast.show();
			return false;
		}
		if (CommonUtil.isBlank(dateString)) {
			toast.setText("您还没有选择购买日期！");
			toast.show();
			return false;
		}
		if (CommonUtil.isBlank(castString)) {
			toast.setText("您还没有选择购买电影场次！");
			toast.show();
			return false;
		}
		if (CommonUtil.isBlank(cardDes)) {
			toast.setText("您还没有选择智能卡！");
			toast.show();
			return false;
		}
		if (mGwcMovieBean == null) {
			toast.setText("没有获取到场次价格，请稍候");
			toast.show();
			return false;
		}

		return true;
	}

	/**
	 * Resets the whole selection and closes the drawer through the host, which must be a
	 * MoviedesActivity or the cast throws ClassCastException.
	 */
	final void clearAllData() {
		cardDes = null;
		castString = null;
		cityId = -1;
		cardId = -1;
		dateString = null;
		mGwcMovieBean = null;
		((MoviedesActivity) getActivity()).closeDrawer();
	}

	/**
	 * Clears only what depends on the session and keeps card and date, so another session or date
	 * can be picked without requesting dates again.
	 */
	private void clearData() {
		castString = null;
		mTitlePrice.setText(null);
		mGwcMovieBean = null;
	}

	private void dealBeforeInitView() {
		mRequestMaker = RequestMaker.getInstance();
		mCastCompleteListener = new MovieCastNumCallback(this);
		mChannelAndTimeCompleteListener = new ChannelCasttimeCallback(this);
	}

	/**
	 * Reloads the user's cards; with none it hides the card picker and returns before requestDate,
	 * so no dates are fetched. Otherwise it labels each card as its description plus its city in
	 * full-width brackets and preselects the first.
	 */
	final void initCardView() {
		mUserBean = mSharedPrefHelper.getUserBean();
		mCardList = mUserBean.getSmartCardBeans();
		if (mCardList == null || mCardList.size() == 0) {
			rg_cardPicker.setVisibility(View.GONE);
			toast.setText("您没有绑定本城市的智能卡，请先购买绑定本城市的智能卡！");
			toast.show();
			return;
		}
		card_add_ll.setVisibility(View.VISIBLE);
		rg_cardPicker.setVisibility(View.VISIBLE);
		List list = new ArrayList();
		for (Iterator iterator = mCardList.iterator(); iterator
				.hasNext();) {
			SmartCardBean card = (SmartCardBean) iterator.next();
			list.add(card.getDiscribe() + "（"
					+ card.getCityName() + "）");
		}
		SelectAdapter adapter = new SelectAdapter(getActivity(), list);
		rg_cardPicker.setAdapter(adapter);
		// selectCard must come first because it sets the cityId that requestDate sends.
		selectCard(adapter, 0);
		requestDate();
	}

	/**
	 * An empty list leaves the picker empty and turns both headings into messages that no times or
	 * sessions exist.
	 */
	final void initDateView(List list) {
		SelectAdapter adapter = new SelectAdapter(getActivity(), list);
		rg_datePicker.setAdapter(adapter);
		if (list.size() > 0) {
			watchDate.setText("观看日期");
			watchSession.setText("请选择电影观看日期");
		} else {
			watchDate.setText("暂时没有电影时间");
			watchSession.setText("暂时没有电影场次");
		}
	}

	final void initSessionView(List list) {
		SelectAdapter adapter = new SelectAdapter(getActivity(), list);
		rg_sessionPicker.setAdapter(adapter);
		if (list.size() > 0) {
			watchSession.setText("观看场次");
		} else {
			watchSession.setText("暂时没有电影场次");
		}
		// A new session list invalidates any price on screen.
		mTitlePrice.setText(null);
	}

	/**
	 * Wires the add-card form inflated from the stub; the cancel button is forced visible here.
	 */
	final void initStubView(View view) {
		mCardIdView = ((EditText) view.findViewById(R.id.add_card_no));
		mCardCityView = ((EditText) view.findViewById(R.id.add_card_city));
		mCardNoteView = ((EditText) view.findViewById(R.id.add_card_note));
		Button scanButton = (Button) view.findViewById(R.id.add_card_scan);
		Button cityButton = (Button) view.findViewById(R.id.add_card_select_city);
		Button confirmButton = (Button) view.findViewById(R.id.add_card_conform);
		Button cancelButton = (Button) view.findViewById(R.id.add_card_cancel);
		cancelButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(new AddCardButtonListener(this));
		cancelButton.setOnClickListener(new HideAddCardListener(this));
		scanButton.setOnClickListener(new ScanCodeListener(this));
		cityButton.setOnClickListener(new CitySelectListener(this));
	}

	private void initView(View view) {
		mTitleImage = ((NetWorkImageView) view
				.findViewById(R.id.gw_cp_purchase_movieimg));
		mTitleName = ((TextView) view.findViewById(R.id.moviedes_name));
		mTitlePrice = ((TextView) view.findViewById(R.id.moviedes_price));
		watchDate = ((TextView) view.findViewById(R.id.right_title_watch_date));
		watchSession = ((TextView) view
				.findViewById(R.id.right_title_watch_session));
		mMoviedesType = ((ImageView) view
				.findViewById(R.id.gw_cp_purchase_typeimg));
		// 0, and any value other than 1 or 2, hides the tag; 1 shows the 3D tag and 2 the DMAX
		// tag.
		if (movieType == 0) {
			mMoviedesType.setVisibility(View.GONE);
		} else if (movieType == 1) {
			mMoviedesType.setImageResource(R.drawable.audiovisual_tag_3d);
		} else if (movieType == 2) {
			mMoviedesType.setImageResource(R.drawable.audiovisual_tag_dmax);
		} else {
			mMoviedesType.setVisibility(View.GONE);
		}
		rg_datePicker = ((MyGridView) view.findViewById(R.id.date_picker));
		rg_sessionPicker = ((MyGridView) view.findViewById(R.id.session_picker));
		rg_cardPicker = ((MyGridView) view.findViewById(R.id.cards_picker));
		rg_datePicker.setOnItemClickListener(this);
		rg_sessionPicker.setOnItemClickListener(this);
		rg_cardPicker.setOnItemClickListener(this);
		dateWait = ((ProgressBar) view.findViewById(R.id.date_progressbar));
		sessionWait = ((ProgressBar) view
				.findViewById(R.id.session_progressbar));
		mConfirmBtn = ((Button) view.findViewById(R.id.gw_cp_confirm));
		mBuyBtn = ((Button) view.findViewById(R.id.gw_cp_direct_purchase));
		card_add_ll = ((LinearLayout) view.findViewById(R.id.add_card_ll));
		mStub = ((ViewStub) view.findViewById(R.id.card_add_stub));
		card_add_ll.setOnClickListener(addCardListener);
		sessionWait.setVisibility(View.GONE);
		mTitlePrice.setText(null);
		mTitleName.setText(name);
		mTitleImage.loadBitmap(imageUrl, R.drawable.default_poster_rect);
		// buyType 0 shows only the confirm button and any other value only the direct-buy button,
		// matching the two values the host opens the drawer with.
		if (buyType == 0) {
			mConfirmBtn.setVisibility(View.VISIBLE);
			mBuyBtn.setVisibility(View.GONE);
		} else {
			mConfirmBtn.setVisibility(View.GONE);
			mBuyBtn.setVisibility(View.VISIBLE);
		}
		mConfirmBtn.setOnClickListener(mConfirmListener);
		mBuyBtn.setOnClickListener(mBuyListener);
	}

	private View.OnClickListener addCardListener = new AddCardClickListener(this);

	/**
	 * Validates the add-card form field by field and stops at the first problem with a toast; a
	 * user may hold at most five cards.
	 */
	final void onAddCard() {
		if (mUserBean.getSmartCardBeans().size() >= 5) {
			toast.setText("您最多能绑定五个机顶盒卡号。");
			toast.show();
			return;
		}
		String cardId = mCardIdView.getText().toString().trim();
		if (CommonUtil.isBlank(cardId)) {
			toast.setText("请输入智能卡号");
			toast.show();
			return;
		}
		// trim removes only outer spaces, so an inner one still fails here: "12345 67890" has
		// eleven characters but is rejected.
		if ((cardId.length() < 10) || (cardId.contains(" "))) {
			toast.setText("请输入正确的智能卡号");
			toast.show();
			return;
		}
		String cardCity = mCardCityView.getText().toString().trim();
		if (CommonUtil.isBlank(cardCity)) {
			toast.setText("请选择智能卡所属城市");
			toast.show();
			return;
		}
		String note = mCardNoteView.getText().toString().trim();
		if (CommonUtil.isBlank(note)) {
			toast.setText("请输入智能卡备注信息");
			toast.show();
			return;
		}
		// Compares the typed number with each bound card's number, skipping cards whose number is
		// null.
		for (SmartCardBean card : mUserBean.getSmartCardBeans()) {
			if ((card.getSmartCardID() != null)
					&& (card.getSmartCardID().equals(cardId))) {
				toast.setText("您已经绑定了该卡号，请输入其他卡号!");
				toast.show();
				return;
			}
		}
		// The dialog stays up while AddCardCallback awaits the response; the city sent is
		// cityIdForAdd from the picker, not the city text.
		mDialog.show("智能卡绑定中，请稍候....");
		RequestTask task = new RequestTask();
		task.execute(new ApiRequest[] { mRequestMaker.buildCardBindRequest(cardId,
				mUserBean.getUserId(), cityIdForAdd, note) });
		task.setCallback(new AddCardCallback(this));
	}

	private View.OnClickListener mConfirmListener = new AddToCartListener(this);

	private View.OnClickListener mBuyListener = new BuyNowListener(this);

	/**
	 * Empties the date grid and shows its spinner before asking for this program's dates in the
	 * selected card's city.
	 */
	private void requestDate() {
		dateWait.setVisibility(View.VISIBLE);
		rg_datePicker.setAdapter(null);
		RequestTask task = new RequestTask();
		task.execute(new ApiRequest[] { this.mRequestMaker.getMovieDates(this.programeId,
				this.cityId) });
		task.setCallback(new MovieDateCallback(this));
	}

	/**
	 * The old price is dropped first, so even when no request is sent checkInfo still fails on the
	 * price.
	 */
	private void requestPrice() {
		mGwcMovieBean = null;
		mTitlePrice.setText(null);
		// Only card and date are tested; castString comes from the session click that called this.
		if ((cardDes != null) && (dateString != null)) {
			RequestTask task = new RequestTask();
			task.execute(new ApiRequest[] { mRequestMaker.getCastPrice(programeId,
					dateString, castString, cityId) });
			task.setCallback(this.mChannelAndTimeCompleteListener);
		}
	}

	/**
	 * position indexes the adapter and mCardList alike, which holds because initCardView builds
	 * the labels in list order.
	 */
	private void selectCard(SelectAdapter adapter, int position) {
		cardDes = adapter.getItem(position);
		adapter.setPressPosition(position);
		cityId = ((SmartCardBean) mCardList.get(position)).getCityId();
		cardId = ((SmartCardBean) mCardList.get(position)).getId();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mDataBaseHelper=DataBaseHelper.getInstance(getActivity());
		// Before initCardView runs, cityId still has its start value -1, so this closes the drawer
		// when no program was passed in.
		if (programeId == 0 && cityId == -1) {
			((MoviedesActivity) getActivity()).closeDrawer();
		}
		mGwcMovieBeans=new ArrayList();
		mDialog=new LoadingDialog(getActivity());
		toast=Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
		// Must follow the toast creation, since initCardView may show a message at once.
		initCardView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1104: city picked for the new card, 1212: scanned card number
		if ((requestCode == 1104) && (data != null)) {
			mCardCityView.setText(data.getStringExtra("city_name"));
			// The city id is read through getExtras, while the name is read straight from the
			// intent.
			cityIdForAdd = data.getExtras().getInt("city_id");
		} else if ((requestCode == 1212) && (data != null)) {
			mCardIdView.setText(data.getStringExtra("result"));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dealBeforeInitView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_moviedes_container,
				container, false);
		initView(rootView);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		// A new date clears session and price, then asks for that date's sessions; the session
		// spinner is shown while the request runs.
		case R.id.date_picker:
			clearData();
			dateString = ((String) parent.getAdapter().getItem(position));
			((SelectAdapter) parent.getAdapter()).setPressPosition(position);
			sessionWait.setVisibility(View.VISIBLE);
			RequestTask task = new RequestTask();
			task.execute(new ApiRequest[] {
					mRequestMaker.getMovieCasts(programeId, cityId, dateString)});
			task.setCallback(mCastCompleteListener);
			return;
		case R.id.session_picker:
			// Picking a session triggers the price request at once.
			castString = ((String) parent.getAdapter().getItem(position));
			((SelectAdapter) parent.getAdapter()).setPressPosition(position);
			requestPrice();
			return;
		case R.id.cards_picker:
			selectCard((SelectAdapter) parent.getAdapter(), position);
			// The old card's date, session and price do not hold for the new card.
			clearData();
			// With dateString null, requestPrice sends nothing until a new date and session are
			// chosen.
			dateString = null;
			requestDate();
			// Empties the session grid so no session of the old card can still be clicked.
			initSessionView(new ArrayList());
			break;
		}
	}
}
