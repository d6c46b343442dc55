/*
 * Shows a result page whose title, message, success or failure image and action button are chosen
 * by the "successOrFalse" extra. Values 1 to 6 cover order payment, film sharing and set-top box
 * adding, each as success then failure. All setup happens in initView; both logic hooks are empty.
 * Four share buttons, routed through onClickEvent, open ShareActivity with sharetype 1 for Weibo,
 * 0 for QZone, 2 for WeChat friend and 3 for WeChat timeline.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.shafamovie.R;

public class SuccessOrFalseActivity extends BaseActivity {
	private TextView titleText;
	private ImageView statusImage;
	private TextView messageText;
	private Button actionButton;
	private LinearLayout buttonContainer;
	private int resultType;
	
	/**
	 * The listeners are built when the fields are initialized, each with this activity, and one
	 * listener object is shared by every case that uses it.
	 */
	private View.OnClickListener backListener = new BackClickListener(this);
	private View.OnClickListener secondaryListener = new ResultCloseListener(this);
	private View.OnClickListener resultCloseListener = new ResultCloseListener(this);
	/**
	 * Used only by case 6, set-top box failure; every other case sets backListener on the button.
	 */
	private View.OnClickListener manageListener = new ManageClickListener(this);
	
	/**
	 * The four open methods differ only in the sharetype value that ShareActivity dispatches on.
	 */
	private void openWeiboShare(){
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("sharetype", 1);
		startActivity(intent);
	}
	
	private void openQZoneShare(){
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("sharetype", 0);
		startActivity(intent);
	}
	
	private void openWeChatSessionShare(){
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("sharetype", 2);
		startActivity(intent);
	}
	
	private void openWeChatTimelineShare(){
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("sharetype", 3);
		startActivity(intent);
	}

	/**
	 * Has the signature of a layout click handler and just closes the page.
	 */
	public void backPress(View view) {
		finish();
	}

	@Override
	public void onClickEvent(View v) {
		// Ids other than the four share buttons are ignored.
		int id = v.getId();
		if (id == R.id.btn_weibo) {
			openWeiboShare();
		} else if (id == R.id.btn_qqzone) {
			openQZoneShare();
		} else if (id == R.id.btn_wxfriend) {
			openWeChatSessionShare();
		} else if (id == R.id.btn_wxmoment) {
			openWeChatTimelineShare();
		}

	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.successorfalse);
	}

	@Override
	public void initView() {
		buttonContainer = (LinearLayout) findViewById(R.id.action_container);
		// The container starts hidden, and only case 1 makes it visible again.
		buttonContainer.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.result_title_text);
		messageText = (TextView) findViewById(R.id.status_info_text);
		statusImage = (ImageView) findViewById(R.id.status_image);
		actionButton = (Button) findViewById(R.id.action_btn);

		// Requires the intent to carry extras; a value outside 1 to 6 leaves the texts and image
		// from the layout and sets no listener on the button.
		resultType = getIntent().getExtras().getInt("successOrFalse");

		switch (resultType) {
		case 1://订单支付成功
			titleText.setText("订单支付");
			messageText.setText("订单支付成功！");
			statusImage.setImageResource(R.drawable.forgetpwd_success);
			actionButton.setText("返回");
			actionButton.setOnClickListener(backListener);
			buttonContainer.setVisibility(View.VISIBLE);
			break;
		case 2://订单支付失败
			titleText.setText("订单支付");
			messageText.setText("订单支付失败！");
			statusImage.setImageResource(R.drawable.forgetpwd_fail);
			actionButton.setText("返回");
			actionButton.setOnClickListener(backListener);
			break;
		case 3://影片分享成功
			titleText.setText("影片分享");
			messageText.setText("影片分享成功！");
			statusImage.setImageResource(R.drawable.forgetpwd_success);
			actionButton.setText("返回影片详情页");
			actionButton.setOnClickListener(backListener);
			break;
		case 4://影片分享失败
			titleText.setText("影片分享");
			messageText.setText("影片分享失败！");
			statusImage.setImageResource(R.drawable.forgetpwd_fail);
			actionButton.setText("返回影片详情页");
			actionButton.setOnClickListener(backListener);
			break;
		case 5://机顶盒添加成功
			titleText.setText("添加机顶盒");
			messageText.setText("机顶盒添加成功！");
			statusImage.setImageResource(R.drawable.forgetpwd_success);
			actionButton.setText("返回机顶盒管理");
			actionButton.setOnClickListener(backListener);
			break;
		case 6://机顶盒添加失败
			titleText.setText("添加机顶盒");
			messageText.setText("机顶盒添加失败");
			statusImage.setImageResource(R.drawable.forgetpwd_fail);
			actionButton.setText("返回机顶盒管理");
			actionButton.setOnClickListener(manageListener);
			break;
		}

	}

	@Override
	public void dealLogicBeforeInitView() {
	}
	
	@Override
	public void dealLogicAfterInitView() {
	}
}
