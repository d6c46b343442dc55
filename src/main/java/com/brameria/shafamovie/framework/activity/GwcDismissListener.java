/*
 * Dismiss listener bound to a GwcFragment; its onDismiss is empty, so dismissing the dialog
 * triggers no action.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.DialogInterface;

class GwcDismissListener implements DialogInterface.OnDismissListener {

	final GwcFragment fragment;
	GwcDismissListener(GwcFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		
	}
}
