/*
 * Lets the user edit a preset promotional text and post it to one of four targets chosen by the
 * "sharetype" extra: 0 QZone, 1 Weibo, 2 WeChat friend, 3 WeChat timeline. The code relies on
 * dealLogicBeforeInitView running before initView, because initView fills the edit box from
 * shareContent. It also relies on initView running before dealLogicAfterInitView, which creates
 * only the client the chosen target needs and writes the title. A click on anything but the back
 * button reads the edited text and, when it is not blank, dispatches on shareType to the matching
 * share method. Weibo posts directly with a stored valid token; otherwise it starts SSO
 * authorization, whose result comes back through onActivityResult.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.util.ToastUtil;
import com.brameria.shafamovie.widget.LoadingDialog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 分享界面
 */
public class ShareActivity extends BaseActivity {
	private EditText shareEditText;

	private String shareContent;

	Tencent tencent;

	/**
	 * Loaded from SharedPrefHelper only for share type 1; if it is null or its session is invalid,
	 * shareToWeibo starts authorization instead of posting.
	 */
	Oauth2AccessToken accessToken;

	private WeiboAuth weiboAuth;

	/**
	 * Kept in a field so onActivityResult can forward the authorization result to it; it stays
	 * null until a Weibo authorization starts.
	 */
	private SsoHandler ssoHandler;

	private IWXAPI wxApi;

	/**
	 * Values 0 to 3 pick a target; any other value leaves the title unset and makes share clicks
	 * do nothing beyond reading the text.
	 */
	private int shareType;

	private TextView titleText;

	SharedPrefHelper userManager;

	LoadingDialog progressDialog;
	
	private StatusesAPI statusesApi;
	
	/**
	 * Created once with the field, so every Weibo post from this screen reports to the same
	 * listener.
	 */
	private RequestListener requestListener = new ShareRequestListener(this);

	/**
	 * Adds the current millisecond time to the string, so each request gets a fresh tag: if the
	 * clock reads 12345, "text" becomes "text12345", and null becomes just "12345".
	 */
	private String appendTimestamp(String string) {
		return string == null ? String.valueOf(System.currentTimeMillis()) : string + System.currentTimeMillis();
	}

	/**
	 * 分享至QQ空间
	 */
	private void shareToQZone() {
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", shareContent);
		params.putString("summary", "http://www.cinema-app.example");
		params.putString("targetUrl", "http://www.qqzone.com");
		ArrayList<String> imageUrls = new ArrayList<String>();
		params.putStringArrayList("imageUrl", imageUrls);
		// The parameter bundle is handed to a runnable on a new thread, so the click handler
		// returns without waiting for it.
		new Thread(new QZoneShareRunnable(this, this, params)).start();
	}

	/**
	 * 发送到微信 toTimeline=true,表示发送到微信朋友圈 toTimeline=false，表示发送给微信好友
	 */
	private void shareTextToWeChat(boolean toTimeline) {
		WXTextObject textObj = new WXTextObject();
		textObj.text = shareContent;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = shareContent;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction tag makes each WeChat request distinct, as traced in appendTimestamp.
		req.transaction = appendTimestamp("text");
		req.message = msg;
		req.scene = toTimeline ? 1 : 0;
		wxApi.sendReq(req);
	}

	void shareToWeibo() {
		if (accessToken != null && accessToken.isSessionValid()) {
			statusesApi = new StatusesAPI(accessToken);
			statusesApi.update(shareContent, null, null, requestListener);
			progressDialog.show("发送消息中，请稍候...");
		} else {
			// The auth request carries the app key, a redirect address and a comma-separated scope
			// list; SSO then runs with it.
			weiboAuth = new WeiboAuth(this, Constants.SINAWEIBO_USER_APPKEY, "https://api.weibo.com/oauth2/default.html",
					"email,direct_messages_read,direct_messages_write,"
							+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
							+ "follow_app_official_microblog," + "invitation_write");
			ssoHandler = new SsoHandler(this, weiboAuth);
			ssoHandler.authorize(new SsoAuthListener(this));
		}
	}

	/**
	 * 分享至微信好友
	 */
	private void shareToWeChatSession() {
		// The friend share only goes ahead when the WeChat app is installed; otherwise the user
		// sees a toast and nothing is sent.
		if (wxApi.isWXAppInstalled()) {
			shareTextToWeChat(false);
		} else {
			ToastUtil.showToast(this, "您的手机没有下载微信，请您下载最新版本！");
		}
	}

	/**
	 * 分享至微信朋友圈
	 */
	private void shareToWeChatTimeline() {
		// 微信支持朋友圈的最低版本号
		if (wxApi.getWXAppSupportAPI() >= 553779201) {
			shareTextToWeChat(true);
		} else {
			ToastUtil.showToast(this, "您的微信版本不支持分享到朋友圈，请您下载最新版本！");
		}
	}

	@Override
	public void onClickEvent(View v) {
		int id = v.getId();
		if (id == R.id.back_btn) {
			finish();
		} else {
			// The text is read at click time, so whatever the user typed replaces the preset text;
			// text that CommonUtil.isBlank rejects stops the share.
			shareContent = shareEditText.getText().toString();
			if (CommonUtil.isBlank(shareContent)) {
				ToastUtil.showToast(this, "分享内容不能为空！");
			} else {
				switch (shareType) {
				case 0:// 分享到qq空间
					shareToQZone();
					break;
				case 1:// 分享到微博
					shareToWeibo();
					break;
				case 2:// 分享到微信好友
					shareToWeChatSession();
					break;
				case 3:// 分享到微信朋友圈
					shareToWeChatTimeline();
					break;
				}
			}
		}

	}

	/**
	 * Read from the "shareFrom" extra, which defaults to 0 when absent; 1 selects the first preset
	 * text, and any other value selects the second.
	 */
	int shareFrom;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.share);
	}

	@Override
	public void initView() {
		shareEditText = (EditText) findViewById(R.id.share_content_ed);
		shareEditText.setText(shareContent);

		titleText = (TextView) findViewById(R.id.title_text);
	}

	@Override
	public void dealLogicBeforeInitView() {
		userManager = SharedPrefHelper.getInstance(this);
		progressDialog = new LoadingDialog(this);
		// Requires the intent to carry extras; "sharetype" defaults to 0 (QZone) when absent.
		shareType = getIntent().getExtras().getInt("sharetype");
		shareFrom = getIntent().getExtras().getInt("shareFrom", 0);
		if (shareFrom == 1) {
			shareContent = "画面爽爆了，体验妥妥的。现在起光荣宣布，俺家也有私人电影院了！猛戳→_→http://t.cn/RP7ebhI”。";
		} else {
			shareContent = "“电视不想看了，手机玩儿腻了。现在起下载沙发院线手机客户端，用手机遥控电视看院线大片！分分钟客厅变成私家电影院哦~#让快乐重返客厅#猛戳→_→http://t.cn/RP7ebhI”。";
		}

	}

	@Override
	public void dealLogicAfterInitView() {
		switch (shareType) {
		case 0:// 分享到qq空间
			tencent = Tencent.createInstance(Constants.QQ_APPID, this);
			titleText.setText(String.format(getString(R.string.activity_share_title), "QQ空间"));
			break;
		case 1:// 分享到微博
			accessToken = userManager.getWeiboToken();
			titleText.setText(String.format(getString(R.string.activity_share_title), "新浪微博"));
			break;
		case 2:// 分享到微信好友
			// wxApi is created only for types 2 and 3, the only types whose share methods use it;
			// both register the same app id.
			wxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
			wxApi.registerApp(Constants.WX_APP_ID);
			titleText.setText(String.format(getString(R.string.activity_share_title), "微信好友"));
			break;
		case 3:// 分享到微信朋友圈
			wxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
			wxApi.registerApp(Constants.WX_APP_ID);
			titleText.setText(String.format(getString(R.string.activity_share_title), "微信朋友圈"));
			break;
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request results are forwarded only after a Weibo authorization has created the
		// handler.
		if (null != ssoHandler) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}
