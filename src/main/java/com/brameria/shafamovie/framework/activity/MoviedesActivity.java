/*
 * Shows one movie's detail page inside a right-side overlay MenuDrawer whose menu panel hosts
 * MovieSelectFragment for choosing card, date and session. setContentLayout attaches the drawer
 * and the content layout, dealLogicBeforeInitView reads the program id and movie type from the
 * intent and creates the shared helpers, and dealLogicAfterInitView sends the detail request to
 * MovieDesCallback, which receives this activity. bindViews and showVideos rely on dataBaseHelper,
 * movieType and youkuUrls being set first. The drawer opens only after a login check, and the
 * fragment closes it again through closeDrawer.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.MovieCommentAdapter;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.db.DataBaseHelper;
import com.brameria.shafamovie.framework.bean.YoukuObject;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;
import com.brameria.shafamovie.widget.ImageGalleryAdapter;
import com.brameria.shafamovie.widget.LoadingDialog;
import com.brameria.shafamovie.widget.ScreenLayout;
import com.brameria.shafamovie.widget.VideoImgView;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class MoviedesActivity extends BaseActivity {
	LinearLayout sessionLayout;
	LinearLayout eventLayout;
	RadioGroup tabGroup;
	RadioGroup.OnCheckedChangeListener tabCheckListener=new MovieDesTabListener(this);
	ListView commentList;
	MovieCommentAdapter commentAdapter;
	ImageGalleryAdapter imageGallery;
	ScrollView detailScroll;
	String movieName;
	String imageUrl;
	int programeId;
	NetWorkImageView titleImage;
	private RelativeLayout titleLayout;
	private ImageView typeIcon;
	LoadingDialog loadingDialog;
	private VideoImgView firstVideoView;
	private VideoImgView secondVideoView;
	private VideoImgView thirdVideoView;
	private Button selectButton;
	ScreenLayout screenLayout;
	private SharedPreferences preferences;
	private MenuDrawer menuDrawer;
	private View.OnClickListener selectListener=new MovieDesActionListener(this);

	RequestMaker requestMaker;
	private DataBaseHelper dataBaseHelper;
	private int movieType;
	ViewStub contentStub;
	String[] youkuUrls;
	private View.OnClickListener imageClickListener=new MovieDesPopupListener(this);

	TextView sessionTipView;
	private TextView cartCountView;

	TextView synopsisView;
	TextView directorView;
	TextView actorsView;
	TextView minPriceView;
	TextView commentEmptyView;

	/**
	 * Builds a new fragment from the current movie fields on every call and places it in the
	 * drawer's menu container before opening the drawer with animation.
	 */
	private void openSelectFragment(int buyType)
	{
		attachFragment(menuDrawer.getMenuContainer().getId(),
				new MovieSelectFragment(buyType, programeId, movieType, movieName, imageUrl), mCurrentFragmentMenuTag);
		commitTransactions();
		menuDrawer.openMenu(true);
	}

	final void bindViews()
	{
		titleImage = ((NetWorkImageView)findViewById(R.id.purchase_movieimg));
		titleLayout = ((RelativeLayout) findViewById(R.id.moviedes_title_rl));
		// The title area fills the screen width at a 36:19 ratio using integer math; a width of
		// 720 pixels gives 720 * 19 / 36 = 380 pixels high.
		titleLayout.setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(), getScreenWidth() * 19 / 36));
		typeIcon = ((ImageView) findViewById(R.id.purchase_imgId));
		if (movieType == 0) {
			typeIcon.setVisibility(View.GONE);
		} else if (movieType == 1) {
			typeIcon.setImageResource(R.drawable.audiovisual_tag_3d);
		} else if (movieType == 2) {
			typeIcon.setImageResource(R.drawable.audiovisual_tag_dmax);
		} else {
			typeIcon.setVisibility(View.GONE);
		}
		synopsisView = ((TextView)findViewById(R.id.purchase_movie_title));
		directorView = ((TextView)findViewById(R.id.purchase_movie_type));
		actorsView = ((TextView)findViewById(R.id.purchase_time));
		tabGroup = ((RadioGroup)findViewById(R.id.top_rlname));
		selectButton = ((Button)findViewById(R.id.gw_cp_direct_purchase_button));
		cartCountView = ((TextView)findViewById(R.id.cart_count));
		// Hidden by default so an empty cart shows no badge; the count is the number of rows
		// queryGwcMovies returns.
		cartCountView.setVisibility(View.GONE);
		int count = dataBaseHelper.queryGwcMovies().size();
		if (count > 0) {
			cartCountView.setVisibility(View.VISIBLE);
			cartCountView.setText(String.valueOf(count));
		}
		sessionLayout = ((LinearLayout)findViewById(R.id.moviedesc_ll));
		firstVideoView = ((VideoImgView)findViewById(R.id.gw_cp_purchase_videoviewimg));
		secondVideoView = ((VideoImgView)findViewById(R.id.gw_cp_purchase_videoviewimg1));
		thirdVideoView = ((VideoImgView)findViewById(R.id.gw_cp_purchase_videoviewimg2));
		commentList = ((ListView)findViewById(R.id.evaluation_ll));
		commentEmptyView = ((TextView)findViewById(R.id.moviedes_comment_empty));
		eventLayout = ((LinearLayout)findViewById(R.id.activityLayout));
		minPriceView = ((TextView)findViewById(R.id.tv_info));
		detailScroll = ((ScrollView)findViewById(R.id.moviedes_scrollview));
		titleImage.setOnClickListener(imageClickListener);
		selectButton.setOnClickListener(selectListener);
	}

	/**
	 * Hides all three video slots, then shows one for each non-null entry among the first three
	 * URLs; a null array leaves all of them hidden, and entries past the third are ignored.
	 */
	final void showVideos(){
		firstVideoView.setVisibility(View.INVISIBLE);
		secondVideoView.setVisibility(View.INVISIBLE);
		thirdVideoView.setVisibility(View.INVISIBLE);
		if(youkuUrls!=null){
			if(youkuUrls.length>0&&youkuUrls[0]!=null){
				firstVideoView.set(new YoukuObject(youkuUrls[0]));
				firstVideoView.setVisibility(View.VISIBLE);
			}
			if(youkuUrls.length>1&&youkuUrls[1]!=null){
				secondVideoView.set(new YoukuObject(youkuUrls[1]));
				secondVideoView.setVisibility(View.VISIBLE);
			}
			if(youkuUrls.length>2&&youkuUrls[2]!=null){
				thirdVideoView.set(new YoukuObject(youkuUrls[2]));
				thirdVideoView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Called by MovieSelectFragment when its selection is cleared or when no program was passed to
	 * it.
	 */
	public void closeDrawer(){
		menuDrawer.closeMenu(true);
	}
	
	/**
	 * Updates the badge only when the count is positive and leaves it unchanged otherwise.
	 */
	public void refreshCartCount(){
		int count = dataBaseHelper.queryGwcMovies().size();
		if (count > 0) {
			cartCountView.setVisibility(View.VISIBLE);
			cartCountView.setText(String.valueOf(count));
		}
	}

	@Override
	public void dealLogicAfterInitView(){
		// A programeId of 0 means no program extra was found, so nothing is sent; otherwise the id
		// is stored in preferences and the detail request uses the app-wide city id.
		if(programeId!=0){
			SharedPreferences.Editor editor = this.preferences.edit();
			editor.putInt("programeId", this.programeId).commit();
			RequestTask task=new RequestTask();
			task.execute(new ApiRequest[] {requestMaker.getMovieDetail(programeId, SoftApplication.cityId)});
			task.setCallback(new MovieDesCallback(this));
		}
	}
	
	@Override
	public void dealLogicBeforeInitView(){
		requestMaker=RequestMaker.getInstance();
		// getExtras is dereferenced directly, so the activity must be started with an extras
		// bundle; movieType defaults to 0, the value that hides the type tag.
		programeId=getIntent().getExtras().getInt("programeid");
		movieType=getIntent().getExtras().getInt("movieType",0);
		screenLayout=new ScreenLayout(this,getScreenWidth());
		dataBaseHelper=DataBaseHelper.getInstance(this);
		loadingDialog=new LoadingDialog(this);
		preferences = getSharedPreferences("programeId", MODE_PRIVATE);
	}

	@Override
	public void initView()
	{
		contentStub = (ViewStub)findViewById(R.id.stub_movieDesc);
		sessionTipView=(TextView)findViewById(R.id.session_tip);
	}

	public void onBack(View view)
	{
		finish();
	}

	@Override
	public void onClickEvent(View view)
	{
		switch (view.getId())
		{
		default: 
			return;
		case R.id.title_back: 
			finish();
			// The main screen opens its cart tab when left through the title back button.
			softApplication.setShowCartTab(true);
			return;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// back key closes the drawer while it is open or opening
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			int drawerState = this.menuDrawer.getDrawerState();
			if ((drawerState == MenuDrawer.STATE_OPEN) || (drawerState == MenuDrawer.STATE_OPENING))
			{
				this.menuDrawer.closeMenu();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 点击确认按钮显示右划布局
	 */
	public void onSelectMovie(View view) {
		// A logged-in user gets the drawer: the gw_cp_unchecked view opens it with buyType 0 and
		// cart_btn_rl with buyType 1. Anyone else is sent to the login screen instead.
		if (this.softApplication.isLoggedIn()) {
			switch (view.getId()) {
			case R.id.gw_cp_unchecked:
				openSelectFragment(0);
				break;
			case R.id.cart_btn_rl:
				openSelectFragment(1);
				break;
			}
		} else {
			startActivity(new Intent(this, CheckLoginActivity.class));
			SoftApplication.instance.setNetworkReady(true);
		}
	}

	@Override
	public void setContentLayout()
	{
		this.mFragmentManager = getSupportFragmentManager();
		this.menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.OVERLAY, Position.RIGHT, MenuDrawer.MENU_DRAG_CONTENT);
		this.menuDrawer.setContentView(R.layout.activity_moviedes);
		// Touch mode none stops the drawer from being swiped open; it opens only through openMenu
		// and closes through closeMenu or the back key.
		this.menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
		// The drawer is four fifths of the screen width, dividing first: 1080 / 5 * 4 = 864
		// pixels.
		this.menuDrawer.setMenuSize(getScreenWidth() / 5 * 4);
	}

}
