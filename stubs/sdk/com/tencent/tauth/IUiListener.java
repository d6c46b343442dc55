// Stand-in for the QQ open SDK's answer listener (share, sign-in).
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
