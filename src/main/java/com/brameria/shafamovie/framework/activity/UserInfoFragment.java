/*
 * Shows the logged-in user's profile header and sends each row to its own activity. The avatar
 * change runs in steps. A tap opens an image picker with request 1301. onActivityResult then hands
 * the chosen image to the system crop screen, which writes to a new file on external storage. When
 * the crop returns, the file is decoded, shown and uploaded through ImageUploader with
 * ImageUploadListener. cropImageUri carries the file between those steps and is saved across
 * re-creation. The update row is handled by CheckUpdateClickListener, appUpgradDialog asks for
 * confirmation before handing the download URL to UpgradeConfirmListener, and showDownLoadNotice
 * posts a notification that opens MainActivity.
 */
package com.brameria.shafamovie.framework.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.framework.upload.ImageUploader;
import com.brameria.shafamovie.framework.upload.UploadFileParams;
import com.brameria.shafamovie.widget.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class UserInfoFragment extends BaseFragment implements  AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

	/**
	 * Request code of the crop screen; onActivityResult tells it apart from the picker's 1301.
	 */
	public static final int CROP_BIG_PICTURE = 3024;//裁剪
	
	private RoundImageView mUserImageView;	//用户头像
	
	private ImageView iv_back;
	
	private TextView mModifyView,//修改密码
	 			mCreditsView, //我的积分
	 			tv_userinfo_name ,tv_userinfo_phone;
	private RelativeLayout mServiceWebView,  //客户服务
	                    mUpdateView, //检查更新
						mTicketView,	//我的电影票
						cardManagerView;	//我的会员卡
	
	private ImageUploader mImageUploader;
	RequestMaker mRequestMaker;
	
	/**
	 * File URI the crop screen writes to. It is chosen before the crop starts and read back when
	 * the crop result arrives.
	 */
	private Uri cropImageUri;
	
	private View.OnClickListener selectImgListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// Request code 1301 is matched in onActivityResult, which then starts the crop.
			startActivityForResult(intent, 1301);
			
			
		}
	};
	
	//点击跳转到修改密码页面
	private View.OnClickListener modifyPwdListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(),ModifyPwdActivity.class);
			startActivity(intent);
		}
	};
	
	private View.OnClickListener backToMoviedes = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			getActivity().finish();
		}
	};
	
	/**
	 * Rereads the stored user and updates the name, phone and avatar. It needs a stored user to
	 * exist, and unlike initView it leaves the credits text unchanged.
	 */
	public void reFreshUser(){
		mUserBean = mSharedPrefHelper.getUserBean();
		tv_userinfo_name.setText(mUserBean.getUsername());
		tv_userinfo_phone.setText(mUserBean.getPhone());
		if(mUserBean.getImageUrl()!=null){
			// Backslashes in the stored URL become forward slashes before loading, e.g. a\b.jpg
			// becomes a/b.jpg.
			String imageUrl = mUserBean.getImageUrl().replace("\\", "/");
			ImageLoader.getInstance().displayImage(imageUrl, mUserImageView);
		}
	}
	
	/**
	 * 我的电影票
	 */
	private View.OnClickListener myTicket = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(),CheckTicketActivity.class);
			startActivity(intent);
			
		}
	};
	
	/**
	 * 我的会员卡
	 */
	private View.OnClickListener addCardManager = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),CardManagerActivity.class);
				startActivity(intent);
				
			}
		};
	
	
		//客户服务
		private View.OnClickListener toServiceWebListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),GlobalServerActivity.class);
				startActivity(intent);
			}
		};

	
	public static final int PROGRESS_UPDATE = 2;
	public static final int PROGRESS_COMPLETE = 3;
	public static final int NO_SD_CARD = 1;
	public static final int DOWNLOAD_FAILED = 4;
	/**
	 * Both are created in onCreate; showDownLoadNotice refills the same Notification object on
	 * every call.
	 */
	NotificationManager notificationManager;
	Notification notification;
	
	boolean isUpdating;
	private View.OnClickListener updateListener = new CheckUpdateClickListener(this);
	
	/**
	 * 更新提示窗口
	 * 
	 * @param isMustUpgrade
	 *            升级是否强制
	 * @param content
	 *            更新说明
	 */
	final void appUpgradDialog(boolean isMustUpgrade, String content,
			final String downurl) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("升级提示");
		String msg = "检测到新版本，确认升级";
		builder.setMessage(msg);
		// Only the positive button acts: it passes the download URL to UpgradeConfirmListener. The
		// dialog text and buttons are the same whatever isMustUpgrade and content are.
		builder.setPositiveButton("确定", new UpgradeConfirmListener(this, downurl));

		// The cancel button only closes the dialog.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.create().show();

	}
	
	File downloadAppFile;
	
	/**
	 * A Handler created together with the fragment, bound to the looper of the creating thread.
	 */
	Handler handler = new DownloadHandler(this);

	

	/**
	 * Posts notification id 0 with a custom layout, so each call replaces the previous one.
	 * Tapping it launches MainActivity as a launcher intent. It needs the fields set in onCreate
	 * and an attached activity.
	 */
	final void showDownLoadNotice() {
		Intent getAppIntent = new Intent(getActivity(), MainActivity.class);
		getAppIntent.setAction(Intent.ACTION_MAIN);
		getAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		// An explicit mutability flag is required for PendingIntents when targeting Android 12 and
		// above.
		PendingIntent contentIntent = PendingIntent.getActivity(getActivity(),
				0, getAppIntent, PendingIntent.FLAG_IMMUTABLE);
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "沙发院线";
		notification.contentView = new RemoteViews(getActivity().getPackageName(),
				R.layout.appdownload_layout);
		notification.contentIntent = contentIntent;

		notificationManager.notify(0, notification);
	}
	
	public static UserInfoFragment getInstance(){
		return new UserInfoFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The crop's output file, kept over a re-creation while the crop screen is open.
		if (savedInstanceState != null) {
			cropImageUri = savedInstanceState.getParcelable("cropImageUri");
		}
		mUpdateCompleteListener = new UpdateCompleteListener(this);
		mSharedPrefHelper = SharedPrefHelper.getInstance(getActivity());
		mImageUploader = ImageUploader.getInstance(getActivity());
		mRequestMaker = RequestMaker.getInstance();
		mUserBean = mSharedPrefHelper.getUserBean();
		notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the layout params of the XML root are not applied.
		View view = inflater.inflate(R.layout.fragment_userinfo, null);
		mUserImageView = (RoundImageView) view.findViewById(R.id.user_img);
		mUserImageView.setBackgroundResource(R.drawable.ic_showtime_right);
		//我的积分
		mCreditsView = (TextView)view.findViewById(R.id.tv_credits);
		
		iv_back=(ImageView)view.findViewById(R.id.iv_back);
		// The back arrow is hidden on this screen, though initView still wires it to finish the
		// activity.
		iv_back.setVisibility(View.GONE);
		
		//修改密码
		mModifyView = (TextView) view.findViewById(R.id.tv_userinfo_modify);
		//客户服务
		mServiceWebView = (RelativeLayout) view.findViewById(R.id.rl_web_service);
		mUpdateView = (RelativeLayout) view.findViewById(R.id.rl_user_check_update);
		
		//我的电影票
		mTicketView = (RelativeLayout)view.findViewById(R.id.rl_user_my_ticket);
		
		//我的会员卡
		cardManagerView = (RelativeLayout)view.findViewById(R.id.rl_user_card_manager);
		
		
		tv_userinfo_name = (TextView)view.findViewById(R.id.tv_userinfo_name);
		tv_userinfo_phone = (TextView)view.findViewById(R.id.tv_userinfo_phone);
		
		initView();
		return view;
	}

	/**
	 * Fills the header from the user read in onCreate, showing null name or phone as empty and
	 * credits as a number. Every click listener is attached even when no user is stored.
	 */
	private void initView() {
		if (mUserBean != null) {
			tv_userinfo_name.setText(mUserBean.getUsername() == null ? "" : mUserBean.getUsername());
			tv_userinfo_phone.setText(mUserBean.getPhone() == null ? "" : mUserBean.getPhone());
			mCreditsView.setText(String.valueOf(mUserBean.getCredits()));
			if(mUserBean.getImageUrl()!=null){
				String imageUrl = mUserBean.getImageUrl().replace("\\", "/");
				ImageLoader.getInstance().displayImage(imageUrl, mUserImageView);
			}
		}
		mUserImageView.setOnClickListener(selectImgListener);
		mModifyView.setOnClickListener(modifyPwdListener);
		mServiceWebView.setOnClickListener(toServiceWebListener);
		mUpdateView.setOnClickListener(updateListener);
		//我的电影票
		mTicketView.setOnClickListener(myTicket);
		iv_back.setOnClickListener(backToMoviedes);
		cardManagerView.setOnClickListener(addCardManager);
		
	}
	
	UpdateCompleteListener mUpdateCompleteListener;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate under the same key.
		outState.putParcelable("cropImageUri", cropImageUri);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1301：从相册选取图片后返回
		if (requestCode == 1301 && data != null) {	
			// Without result data there is no image to crop, so the branch is skipped.
			Uri selectedImgUri = data.getData();
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			
			Cursor cursor = getActivity().getContentResolver().query(selectedImgUri,filePathColumn, null, null, null);
			// A provider may answer the query with no cursor at all.
			if (cursor != null) {
				cursor.moveToFirst();
				cursor.close();
			}
			// Asks for a 120×120 crop and keeps its output URI for the CROP_BIG_PICTURE result.
			cropImageUri = cropImageUri(selectedImgUri,120,120,CROP_BIG_PICTURE);
		}else if (requestCode == CROP_BIG_PICTURE) {
			// Runs whatever the result code is. If the crop wrote no file, initImg finds no bitmap
			// and shows a toast.
			initImg(cropImageUri.getPath());
		}
	}
	
	 /**
	  * Starts the crop screen for uri with a 1:1 aspect and the given output size. The JPEG is
	  * written to icon/<current milliseconds>.jpg, and that file's URI is returned so the caller
	  * can read it back when requestCode comes in.
	  */
	 private Uri cropImageUri(Uri uri, int outputX, int outputY, int requestCode){
			File mkdirsFile = new File(Environment.getExternalStorageDirectory() + "/shafamovie/icon");
			if (!mkdirsFile.exists()) {
				mkdirsFile.mkdirs();
			} 
			Uri outPutUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/shafamovie/icon/"+System.currentTimeMillis()+".jpg"));
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", outputX);
			intent.putExtra("outputY", outputY);
			intent.putExtra("scale", true);   
			intent.putExtra(MediaStore.EXTRA_OUTPUT,outPutUri);        
			// Asks the crop screen to write to the EXTRA_OUTPUT file rather than return the bitmap
			// in the result intent.
			intent.putExtra("return-data", false);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			intent.putExtra("noFaceDetection", true);
			startActivityForResult(intent, requestCode);
			return outPutUri;
	    }
	 
	 
	 
	/**
	 * Decodes the cropped file, shows it as the avatar and uploads it as the field upload for the
	 * current user id. A file that cannot be decoded only produces a toast.
	 */
	private void initImg(String filePath) {
		Bitmap bitmap = BitmapFactory.decodeFile(filePath);
		if (bitmap == null) {
			Toast.makeText(getActivity(), "未获取到图片信息", Toast.LENGTH_SHORT).show();
		}else{
			mUserImageView.setImageBitmap(bitmap);
			// The name keeps its leading slash, e.g. /x/icon/123.jpg gives /123.jpg.
			String fileName = filePath.substring(filePath.lastIndexOf("/"));
			UploadFileParams params = new UploadFileParams("upload", filePath, fileName);
			ApiRequest request = mRequestMaker.getUploadImageRequest(mUserBean.getUserId());
			mImageUploader.upload(request, params, new ImageUploadListener(this));
		}
		
	}
    
	/**
	 * Both list callbacks are inert; the long-click one returns false, leaving the event
	 * unconsumed.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		
		
		// The header is refreshed on return only when SoftApplication reports isUserInfoChanged and a user is
		// still logged in (after a logout there is no user to show).
		if (SoftApplication.instance.isUserInfoChanged() && SoftApplication.instance.isLoggedIn()) {
			reFreshUser();
		}
	}
}
