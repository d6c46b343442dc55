/*
 * Edits the logged-in user's account: it shows the username and phone, sends a verification code
 * to the account phone, submits changes, toggles a hidden password panel and logs out.
 * BaseActivity hooks run setContentLayout, then dealLogicBeforeInitView (helpers, animations, a
 * shared toast and the loading dialog), then initView, which fills the fields from mUserBean and
 * wires the listeners. The VeriCodeScreen methods expose the dialog, the message toast, the code
 * button and the counting flag; VeriCodeCallback is given this screen.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.framework.db.DataBaseHelper;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.preference.SharedPrefHelper;
import com.brameria.shafamovie.util.CommonUtil;
import com.brameria.shafamovie.widget.LoadingDialog;
import com.tencent.tauth.Tencent;

public class ModifyPwdActivity extends BaseActivity implements VeriCodeScreen {
    EditText confirmPwdEdit;
    Button getVeriCodeButton;
    ImageView captchaView;
    EditText usernameEdit;
    EditText newPwdEdit;
    EditText veriCodeEdit;
    EditText phoneEdit;
    EditText oldPwdEdit;
    ImageView toggleImage;

    LoadingDialog loadingDialog;
    LinearLayout pwdPanel;
    RequestMaker requestMaker;
    Toast toast;
    /**
     * Dialog enter and exit animations, loaded in dealLogicBeforeInitView.
     */
    Animation inAnimation = null;
    Animation outAnimation = null;

    /**
     * True while a code count-down runs; onGetVeriCode ignores taps during that time.
     */
    boolean codeCounting = false;
    private DataBaseHelper dataBaseHelper;

    private SoftApplication app;
    /**
     * These listeners are built with this activity at field initialisation, before any view
     * exists.
     */
    private View.OnClickListener logoutListener = new LogoutClickListener(this);
    private View.OnClickListener panelToggleListener = new PwdPanelToggleListener(this);
    public View.OnClickListener submitListener = new PwdSubmitListener(this);
    private VeriCodeCallback veriCodeCallback;

    VeriCodeCountDownTimer countDownTimer;
    private TextView submitView;
    private TextView logoutView;
    private LinearLayout togglePanel;

    /**
     * Clears the session in order: the signature, the database tables, the application flags, the
     * stored user, login and settings data, and the Tencent login session. It then closes this
     * screen, opens the login screen and broadcasts "user_logout".
     */
    final void logout() {
        app.resetSignature();
        this.dataBaseHelper.clearTables();
        app.setNeedGuide(true);
        app.setShowCartTab(false);
        app.setOrdersChanged(true);
        // MainActivity.onResume checks the cart-changed flag before refreshing the cart tab.
        app.setCartChanged(true);
        this.mSharedPrefHelper.clearUserInfo();
        this.mSharedPrefHelper.clearLoginInfo();
        mSharedPrefHelper.clearSettings();

        Tencent.createInstance("YOUR_QQ_APP_ID",
                getApplicationContext()).logout(
                getApplicationContext());
        finish();
        startActivity(new Intent(this, CheckLoginActivity.class));
        sendBroadcast(new Intent("user_logout"));
    }

    final void requestNickname(boolean needFinish, String nickName) {

        RequestTask requestTask = new RequestTask();
        // The request is built by getModifyPwdRequest from the user id and nickName, and
        // needFinish goes to the callback.
        requestTask.execute(requestMaker.getModifyPwdRequest(mUserBean.getUserId(), nickName));
        requestTask.setCallback(new NickNameCallback(this, needFinish));
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void dealLogicBeforeInitView() {
        this.requestMaker = RequestMaker.getInstance();
        this.app = SoftApplication.instance;
        this.dataBaseHelper = DataBaseHelper.getInstance(this);
        this.veriCodeCallback = new VeriCodeCallback(this);
        // mSharedPrefHelper is set here, and logout relies on it.
        this.mSharedPrefHelper = SharedPrefHelper.getInstance(this);
        this.inAnimation = AnimationUtils.loadAnimation(this,
                R.anim.dialog_enter);
        this.outAnimation = AnimationUtils.loadAnimation(this,
                R.anim.dialog_exit);

        // One toast is reused with its text replaced, so quick repeated messages do not queue up.
        this.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initView() {
        usernameEdit = (EditText) findViewById(R.id.et_username);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        newPwdEdit = (EditText) findViewById(R.id.et_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_pwd);
        pwdPanel = (LinearLayout) findViewById(R.id.layout_hidden);
        oldPwdEdit = (EditText) findViewById(R.id.et_old_pwd);
        toggleImage = (ImageView) findViewById(R.id.iv_toggle);
        togglePanel = (LinearLayout) findViewById(R.id.titlebar_right);
        submitView = (TextView) findViewById(R.id.commit_tv);

        getVeriCodeButton = (Button) findViewById(R.id.btn_get_vericode);
        veriCodeEdit = (EditText) findViewById(R.id.et_vericode);
        captchaView = (ImageView) findViewById(R.id.iv_captcha);

        usernameEdit.setText(mUserBean.getUsername());
        phoneEdit.setText(mUserBean.getPhone());
        // The phone field is read-only and filled with the account phone, which onGetVeriCode
        // compares against.
        phoneEdit.setEnabled(false);
        submitView.setOnClickListener(submitListener);
        togglePanel.setOnClickListener(panelToggleListener);
        // The password panel starts hidden, and panelToggleListener opens it.
        pwdPanel.setVisibility(View.GONE);

        logoutView = (TextView) findViewById(R.id.get_code_tv);
        // This view triggers the logout listener.
        logoutView.setOnClickListener(this.logoutListener);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onClickEvent(View view) {

    }

    public void onGetVeriCode(View view) {
        if (this.codeCounting)
            return;
        // Checks run in order: a blank phone, then a phone that differs from the account's, each
        // with its own toast. Only a match shows the dialog and sends the request.
        String phone = phoneEdit.getText().toString().trim();
        if (!CommonUtil.isBlank(phone)) {
            if (mUserBean.getPhone().equals(phone)) {
                loadingDialog.show("验证码获取中，请稍候...");
                RequestTask task = new RequestTask();
                task.execute(this.requestMaker.getVeriCodeRequest(phone));
                task.setCallback(this.veriCodeCallback);
            } else {
                toast.setText("该手机号和帐号不对应");
                toast.show();
            }
        } else {
            toast.setText("请输入手机号码");
            toast.show();
        }
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.frag_modify_pwd);
    }

    @Override
    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void showCodeMessage(String msg) {
        toast.setText(msg);
        toast.show();
    }

    @Override
    public Button getCodeButton() {
        return getVeriCodeButton;
    }

    @Override
    public void setCodeCounting(boolean counting) {
        codeCounting = counting;
    }
}
