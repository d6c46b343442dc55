// Stand-in for the UnionPay payment plug-in's screen: it answers at once with the "pay_result"
// extra, "cancel" (not paid) unless a test set UPPayAssistEx.setPaid(true).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayPluginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		// Never "fail", which the real plug-in can also answer.
		data.putExtra("pay_result", UPPayAssistEx.paid ? "success" : "cancel");
		setResult(RESULT_OK, data);
		finish();
	}
}
