/*
 * Redeems an e-ticket code for the logged-in user. onChargeTicket rejects an empty code; otherwise
 * it shows a loading dialog and sends the charge request with the user id through a RequestTask
 * whose callback is ChargeResultCallback. showChargeResult maps the status in a
 * TicketChargeResponse to a message.
 */
package com.brameria.shafamovie.framework.activity;

import android.view.View;
import android.widget.EditText;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.TicketChargeResponse;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.util.ToastUtil;
import com.brameria.shafamovie.widget.LoadingDialog;

/**
 * 
 * 标题：ChargeTicketActivity
 *
 */
public class ChargeTicketActivity extends BaseActivity{
	private EditText cardCodeEdit;
	private RequestMaker requestService;
	private ChargeResultCallback chargeCallback;
	LoadingDialog loadingDialog;

	/**
	 * 显示充值结果
	 */
	final void showChargeResult(TicketChargeResponse response)
	{		
		// The status string is parsed as an int: 0 expired or void, 1 already used, 2 not found, 3
		// success; any other number shows nothing, and a non-numeric status throws
		// NumberFormatException.
		switch(Integer.parseInt(response.ticketChargeBeans.getMsgStatus()))
		{
			case 0: ToastUtil.showToast(this, "电子券已作废或已过期");
				return; 
			case 1: ToastUtil.showToast(this, "电子券已被使用");
				return;   
			case 2: ToastUtil.showToast(this, "电子券不存在");
				return; 
			case 3: ToastUtil.showToast(this, "恭喜你，电子券充入成功");
				break;
		}
	}

	@Override
	public void dealLogicAfterInitView() {
		
	}

	@Override
	public void dealLogicBeforeInitView() {
		requestService = RequestMaker.getInstance();
		chargeCallback = new ChargeResultCallback(this);
		loadingDialog = new LoadingDialog(this);
	}

	@Override
	public void initView() {
		cardCodeEdit = (EditText)findViewById(R.id.cardcode_edit);
	}

	@Override
	public void onClickEvent(View view) {
		
	}

	public void onBack(View view)
	{
		finish();
	}
	
	public void onChargeTicket(View view)
	{
		String cardCode = cardCodeEdit.getText().toString(); 
		// Only an empty string is rejected here, and the text is sent untrimmed.
		if(cardCode.length() == 0)
		{
			ToastUtil.showToast(this, "输入电子券编码有误，请确认后重新输入");
		}
		else
		{
			loadingDialog.show("充入优惠券中，请稍候...");
			//执行优惠券充值网络请求
			RequestTask task = new RequestTask();
			task.execute(requestService.makeChargeRequest(mUserBean.getUserId(), cardCode));
			task.setCallback(chargeCallback);
		}
	}
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_chargeticket);
	}
}
