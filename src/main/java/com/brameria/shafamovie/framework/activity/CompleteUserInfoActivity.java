/*
 * Finishes a QQ or Sina sign-up by asking for a phone number and SMS verification code, then
 * sending them with the social id taken from the starting intent. dealLogicBeforeInitView builds
 * the request maker, callbacks, loading dialog and a reused toast, and initView binds the form.
 * onGetVeriCode and onComplete validate input, show the loading dialog and start a RequestTask.
 * That task's callback is a VeriCodeCallback, QqCallback or SinaCallback built with this activity.
 * The VeriCodeScreen methods expose the dialog, toast, code button and counting flag, and the city
 * picker and QR scanner report back through onActivityResult.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.zxing.client.android.MipcaActivityCapture;
import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.UserBean;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.widget.LoadingDialog;

public class CompleteUserInfoActivity extends BaseActivity implements VeriCodeScreen {
    private RequestMaker requestMaker;
    private SharedPrefHelper userManager;
    ButtonListener listener;
    LoadingDialog progressDialog;
    Toast toast;
    boolean isVeriCodeRunning = false;
    Button getVeriCodeBtn;
    private EditText phoneEdit;
    private EditText nameEdit;
    private EditText emailEdit;
    private EditText inviteCodeEdit;
    private EditText cityEdit;
    private EditText addressEdit;
    private EditText veriCodeEdit;
    private String qqId;
    private QqCallback qqCallback;
    private VeriCodeCallback veriCodeCallback;
    /**
     * Stays -1 until the city picker returns; onActivityResult then takes city_id, or 0 if that
     * extra is missing.
     */
    private int cityId = -1;
    private String sinaId;
    private SinaCallback sinaCallback;

    /**
     * After saving the user, marks the session logged in and raises needGuide and ordersChanged on
     * softApplication, a field inherited from BaseActivity.
     */
    final void saveUser(UserBean userBean) {
        this.userManager.saveUserBean(userBean);
        this.softApplication.setLoggedIn(true);
        this.softApplication.setNeedGuide(true);
        this.softApplication.setOrdersChanged(true);
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void dealLogicBeforeInitView() {
        this.requestMaker = RequestMaker.getInstance();
        this.userManager = SharedPrefHelper.getInstance(this);
        this.veriCodeCallback = new VeriCodeCallback(this);
        this.progressDialog = new LoadingDialog(this);
        // One toast is reused, so a new message replaces the one showing.
        this.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        this.toast.setGravity(Gravity.CENTER, 0, 0);
        // getExtras() must be non-null, so the starting intent needs at least one extra. A missing
        // qqid or sinaid key gives null here.
        this.qqId = this.getIntent().getExtras().getString("qqid");
        this.sinaId = this.getIntent().getExtras().getString("sinaid");
        this.qqCallback = new QqCallback(this);
        this.sinaCallback = new SinaCallback(this);
    }

    @Override
    public void initView() {
        this.phoneEdit = (EditText)this.findViewById(R.id.et_user_telephone);
        this.nameEdit = (EditText)this.findViewById(R.id.et_user_name);
        this.emailEdit = (EditText)this.findViewById(R.id.et_user_email);
        this.inviteCodeEdit = (EditText)this.findViewById(R.id.et_invite_code);
        this.cityEdit = (EditText)this.findViewById(R.id.et_user_city);
        this.addressEdit = (EditText)this.findViewById(R.id.et_user_address);
        this.veriCodeEdit = (EditText)this.findViewById(R.id.complete_info_vertify);
        this.getVeriCodeBtn = (Button)this.findViewById(R.id.btn_veri_code);
        this.veriCodeEdit = (EditText)this.findViewById(R.id.complete_info_vertify);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1102 pairs with onCitySelect and 1215 with onDecode. resultCode is not checked, and a
        // null data leaves the fields as they were.
        if(requestCode == 1102 && data != null) {
            this.cityEdit.setText(data.getStringExtra("city_name"));
            this.cityId = data.getExtras().getInt("city_id");
        } else if(requestCode == 1215 && data != null) {
            this.inviteCodeEdit.setText(data.getStringExtra("result"));
        }

    }

    public void onCitySelect(View view) {
        Intent intent = new Intent(this, CitySelectActivity.class);
        intent.putExtra("fromtype", 3);
        this.startActivityForResult(intent, 1102);
    }

    @Override
    public void onClickEvent(View v) {

    }

    /**
     * Checks run in order, phone then code, both trimmed. A blank phone shows its prompt and the
     * code is not looked at. The loading dialog appears and the request goes out only after both
     * checks pass.
     */
    public void onComplete(View view) {
        String phoneNum = this.phoneEdit.getText().toString().trim();
        if(CommonUtil.isBlank(phoneNum)) {
            this.toast.setText("请输入手机号码");
            this.toast.show();
        } else {
            String veriCode = this.veriCodeEdit.getText().toString().trim();
            if(CommonUtil.isBlank(veriCode)) {
                this.toast.setText("请获取验证码");
                this.toast.show();
            } else {
                this.progressDialog.show("信息添加中，请稍候...");
                // A non-null qqId wins. Otherwise the Sina request is sent, with a null sinaId
                // when neither extra was given.
                if(this.qqId != null) {
                    RequestTask requestTask = new RequestTask();
                    requestTask.execute(new ApiRequest[]{this.requestMaker.registerQqRequest(phoneNum, this.qqId, veriCode)});
                    requestTask.setCallback(this.qqCallback);
                } else {
                    RequestTask requestTask1 = new RequestTask();
                    requestTask1.execute(new ApiRequest[]{this.requestMaker.registerSinaRequest(phoneNum, this.sinaId, veriCode)});
                    requestTask1.setCallback(this.sinaCallback);
                }

            }
        }
    }

    public void onDecode(View view) {
        Intent intent = new Intent(this, MipcaActivityCapture.class);
        this.startActivityForResult(intent, 1215);
    }

    public void onGetVeriCode(View view) {
        // Taps are ignored while a countdown runs: setCodeCounting, called through VeriCodeScreen,
        // sets this flag, and only setCodeCounting(false) lets a new request start.
        if(!this.isVeriCodeRunning) {
            String phoneNum = this.phoneEdit.getText().toString().trim();
            if(CommonUtil.isBlank(phoneNum)) {
                this.toast.setText("请输入手机号码");
                this.toast.show();
            } else {
                this.progressDialog.show("验证码获取中，请稍候...");
                RequestTask requestTask = new RequestTask();
                requestTask.execute(new ApiRequest[]{this.requestMaker.getVeriCodeRequest(phoneNum)});
                requestTask.setCallback(this.veriCodeCallback);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDownDeal = false;
        // Back reports result 1201 with issuccess=false, so the caller can tell the form was
        // abandoned. Returning true consumes the key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("issuccess", false);
            this.setResult(1201, intent);
            this.finish();
            isDownDeal = true;
        } else {
            isDownDeal = super.onKeyDown(keyCode, event);
        }

        return isDownDeal;
    }

    @Override
    public void setContentLayout() {
        this.setContentView(R.layout.activity_complete_user_info);
    }

    @Override
    public LoadingDialog getLoadingDialog() {
        return progressDialog;
    }

    @Override
    public void showCodeMessage(String msg) {
        toast.setText(msg);
        toast.show();
    }

    @Override
    public Button getCodeButton() {
        return getVeriCodeBtn;
    }

    @Override
    public void setCodeCounting(boolean counting) {
        isVeriCodeRunning = counting;
    }
}
