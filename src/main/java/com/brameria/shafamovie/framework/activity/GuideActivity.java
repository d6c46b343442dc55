/*
 * Shows a three-page image guide in a ViewPager. dealLogicBeforeInitView reads the listLoad extra
 * and builds one full-size ImageView per page. dealLogicAfterInitView then attaches a
 * GuidePagerAdapter and a GuidePagerPageListener, each given this activity, to the pager found in
 * initView.
 */
package com.brameria.shafamovie.framework.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

	SharedPrefHelper settingsManager;
	ArrayList loadItems;
	ViewPager viewPager;
	ArrayList pageViews;
	GuidePagerAdapter pagerAdapter;
	boolean dragSettled;
	private ViewPager.OnPageChangeListener pageChangeListener=new GuidePagerPageListener(this);
	@Override
	public void dealLogicAfterInitView() {
	
		// Needs viewPager, which initView sets.
		pagerAdapter=new GuidePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// getExtras() must be non-null; a missing listLoad key leaves loadItems null.
		loadItems = getIntent().getExtras().getParcelableArrayList("listLoad");
		settingsManager = SharedPrefHelper.getInstance(this);
		pageViews = new ArrayList();
		for (int i = 0; i < 3; i++) {
			// FIT_XY stretches each image to fill the page.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Page order is guide_bg_1, guide_bg_3, guide_bg_2, so the second page uses the third
			// drawable.
			switch (i) {
			case 0:
				imageView.setImageResource(R.drawable.guide_bg_1);
				break;
			case 1:
				imageView.setImageResource(R.drawable.guide_bg_3);
				break;
			case 2:
				imageView.setImageResource(R.drawable.guide_bg_2);
				break;
			}
			pageViews.add(imageView);
		}
	}

	@Override
	public void initView() {
		viewPager = (ViewPager) findViewById(R.id.guide_pager);
	}

	@Override
	public void onClickEvent(View v) {

	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_guide);

	}

}
