/*
 * Hosts the app's main tabs inside a left overlay drawer that holds the city picker. onCreate
 * attaches the drawer, makes every tab fragment, adds only the home fragment, and hands tab
 * changes to MainTabListener. A switch shows a fragment that is already added or adds it once
 * under its tag, and currentTag records the shown fragment's tag so the next switch can find and
 * hide it. onResume acts on flags kept in SoftApplication, and the back key closes the drawer or
 * needs a second press within 2 seconds to exit.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.service.LocationReceiver;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

public class MainActivity extends BaseActivity {

	HomeFragment homeFragment;
	HDFragment hdFragment;
	/**
	 * Must name a fragment that has been added, since switchToUser looks it up by this tag to hide
	 * it.
	 */
	String currentTag;
	private UserInfoFragment userInfoFragment;
	private GwcFragment gwcFragment;
	private RadioGroup tabGroup;
	private RadioButton cartButton;
	/**
	 * Starts at 0, so the first back press always shows the toast.
	 */
	private long lastBackPressTime;
	/**
	 * Set on logout and acted on in the next onResume.
	 */
	private boolean logoutPending = false;
	DiscoverFragment discoverFragment;
	WaitPayOrderFragment ddFragment;
	private CitySelectFragment citySelectFragment;
	private MenuDrawer menuDrawer;

	private void initMenuDrawer(Bundle savedInstanceState) {
		this.mFragmentManager = getSupportFragmentManager();
		this.menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.OVERLAY, Position.LEFT,
				0);
		this.menuDrawer.setContentView(R.layout.tabhost_content);
		// With touch turned off, the drawer opens only from code, as in showCitySelect.
		this.menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
		// The division comes first and is integer: a 1080-pixel screen gives 1080 / 5 * 4 = 864,
		// and a 1084-pixel one also gives 864.
		this.menuDrawer.setMenuSize(getScreenWidth() / 5 * 4);
	}

	/**
	 * Only shows or adds the cart fragment; it does not hide the fragment named by the old
	 * currentTag.
	 */
	void switchToGwc(FragmentTransaction transaction) {
		this.currentTag = "gwcfragment";
		if (this.gwcFragment.isAdded()) {
			transaction.show(this.gwcFragment).commit();
		} else {
			transaction.add(R.id.tabhost_content_frame,
					this.gwcFragment, "gwcfragment").commit();
		}
		SoftApplication.instance.setOrderState(1);
		SoftApplication.instance.setNetworkReady(false);
	}

	private void initFragments() {
		this.tabGroup = (RadioGroup) findViewById(R.id.main_radio);
		this.cartButton = (RadioButton) findViewById(R.id.cart_station);
		this.homeFragment = HomeFragment.getInstance();
		this.gwcFragment = GwcFragment.getInstance();
		this.discoverFragment = DiscoverFragment.getInstance();
		this.ddFragment = WaitPayOrderFragment.getInstance();
		this.userInfoFragment = UserInfoFragment.getInstance();
		hdFragment = HDFragment.getInstance();
		// Tag of the first shown fragment, matching the tag it is added under below.
		currentTag = "syfragment";
		getSupportFragmentManager().beginTransaction()
				.add(R.id.tabhost_content_frame, this.homeFragment, currentTag)
				.commit();
	}

	private void initListeners() {
		this.tabGroup
				.setOnCheckedChangeListener(new MainTabListener(this));
	}

	private void switchToUser() {
		// No tab stays checked while the user page is shown.
		this.tabGroup.clearCheck();
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// Must run before currentTag changes, since it finds the fragment that is on screen now.
		Fragment currentFragment = getSupportFragmentManager()
				.findFragmentByTag(currentTag);
		transaction.hide(currentFragment);
		this.currentTag = "userfragment";
		// An already-added fragment is shown and told to reload the user; a new one is added under
		// "userfragment".
		if (this.userInfoFragment.isAdded()) {
			transaction.show(this.userInfoFragment).commit();
			this.userInfoFragment.reFreshUser();
		} else {
			transaction.add(R.id.tabhost_content_frame,
					this.userInfoFragment, this.currentTag).commit();
		}
		SoftApplication.instance.setNetworkReady(false);
	}

	public void showCitySelect() {
		// Falls back to a placeholder label when no city has been located.
		final String city = LocationReceiver.city != null ? LocationReceiver.city
				: "请选择";
		final CitySelectFragment fragment = CitySelectFragment.getInstance(
				city, FromType.MAIN);
		// The list of the last opening is removed, so the drawer holds one list.
		if (citySelectFragment != null) {
			ensureTransaction().remove(citySelectFragment);
		}
		citySelectFragment = fragment;
		// The new list goes into the drawer's menu container, and the pending transactions are
		// committed before the drawer opens.
		attachFragment(this.menuDrawer.getMenuContainer().getId(),
				fragment, this.mCurrentFragmentMenuTag);
		commitTransactions();
		this.menuDrawer.openMenu(true);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void dealLogicBeforeInitView() {
	}

	@Override
	protected void doSomeForUserLogout() {
		this.logoutPending = true;
	}

	@Override
	public void initView() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only the city name reaches the home fragment; cityId is not used here.
	 */
	public void onCitySelected(String cityName, int cityId) {
		this.menuDrawer.closeMenu(true);
		this.homeFragment.updateCity(cityName);
	}

	@Override
	public void onClickEvent(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initMenuDrawer(savedInstanceState);
		initFragments();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// An open or opening drawer takes the back press, so closing the drawer never exits.
			int drawerState = menuDrawer.getDrawerState();
			if ((drawerState == MenuDrawer.STATE_OPEN)
					|| (drawerState == MenuDrawer.STATE_OPENING)) {
				this.menuDrawer.closeMenu();

			} else if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
				// More than 2000 ms since the last press gives a warning and records the time.
				// Presses at 10,000 ms and 11,500 ms warn and then exit; if the second came at
				// 12,500 ms instead, the 2,500 ms gap warns again.
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				this.lastBackPressTime = System.currentTimeMillis();

			} else {
				// The location service is stopped before the process ends.
				SoftApplication.instance.stopLocationService();
				System.exit(0);

			}

		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean switchedToCart = false;
		// Checking the cart button fires the group's change listener, so the cart tab is switched
		// to; the flag is cleared so this happens once.
		if (softApplication.isShowCartTab()) {
			cartButton.setChecked(true);
			softApplication.setShowCartTab(false);
			switchedToCart = true;
		}
		// switchedToCart stops the cart from also being refreshed in the same resume in which it
		// was just selected.
		if (this.tabGroup.getCheckedRadioButtonId() == R.id.cart_station
				&& softApplication.isCartChanged() && !switchedToCart) {
			this.gwcFragment.refeshStatus();
		}
		// After a logout, the home tab is checked.
		if (this.logoutPending) {
			this.tabGroup.check(R.id.homepage_station);
			this.logoutPending = false;
		}
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		// Any open drawer is closed whenever the fragments resume.
		this.menuDrawer.closeMenu(true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the current menu tag under this key.
		outState.putString("com.brameria.shafamovie.MainFragment.content",
				mCurrentFragmentMenuTag);
	}

	public void onUserTabClicked() {
		// Users who are not logged in are sent to the login screen instead of the user page.
		if (SoftApplication.instance.isLoggedIn()) {
			switchToUser();
			return;
		}
		startActivity(new Intent(this, CheckLoginActivity.class));
	}

	@Override
	public void setContentLayout() {

	}
}
