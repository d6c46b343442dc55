/*
 * Handles the reply to an add-card request made from AddCardActivity. The loading dialog is closed
 * first, whatever the outcome. With code 0 it replaces the stored user's card list with the
 * returned cards, saves the user, opens SuccessOrFalseActivity with value 5 and finishes
 * AddCardActivity. A null reply or any other code opens the same screen with value 6 and leaves
 * AddCardActivity open, so the user can try again.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Intent;

import com.brameria.shafamovie.framework.bean.AddCardResponse;
import com.brameria.shafamovie.framework.network.ResponseCallback;

class AddCardCompleteListener implements ResponseCallback<AddCardResponse> {

	final AddCardActivity activity;
	AddCardCompleteListener(AddCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onComplete(AddCardResponse response, String msg) {
		activity.loadingDialog.dismiss();
			if(response != null){
				if (response.code == 0) {
					// Clear followed by addAll swaps the contents but keeps the same list object
					// that mUserBean holds, so the user saved on the next line carries the new
					// cards.
					activity.mUserBean.getSmartCardBeans().clear();
					activity.mUserBean.getSmartCardBeans().addAll(response.smartCardBeans);
					activity.mSharedPrefHelper.saveUserBean(activity.mUserBean);
					Intent intent = new Intent(activity,SuccessOrFalseActivity.class);
					intent.putExtra("successOrFalse", 5);
					activity.startActivity(intent);
					activity.finish();
				}else {
					Intent intent = new Intent(activity,SuccessOrFalseActivity.class);
					intent.putExtra("successOrFalse", 6);
					activity.startActivity(intent);
				}
			}else{
				Intent intent = new Intent(activity,SuccessOrFalseActivity.class);
				intent.putExtra("successOrFalse", 6);
				activity.startActivity(intent);
			}
		}

	
}
