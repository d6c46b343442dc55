// Stand-in for the QQ open SDK's error answer.
package com.tencent.tauth;

public class UiError {

	public int errorCode;

	public String errorMessage;
}
