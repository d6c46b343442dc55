package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's answer listener (share, sign-in).
 */
public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
