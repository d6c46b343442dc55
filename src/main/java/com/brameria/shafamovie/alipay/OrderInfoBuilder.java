/*
 * Splits a server reply made of key={value} fields joined by ';' into a PayResult, and keeps the
 * reply's sign type for later. getSignType shows a server-given type only after buildPayResult has
 * run; until then, or when a reply has none, the RSA default stays.
 */
package com.brameria.shafamovie.alipay;

import android.app.Activity;

/**
 * 解析服务器生成的支付宝订单：resultStatus={T};resultData={订单内容};sign={签名};signType={sign_type="RSA"}
 */
public class OrderInfoBuilder {

	private Activity activity;

	private String signType = "sign_type=\"RSA\"";

	public OrderInfoBuilder(Activity activity) {
		this.activity = activity;
	}

	/** 不是这种格式的返回给出 null */
	public PayResult buildPayResult(String result) {
		String status = getValue(result, "resultStatus");
		if (status == null) {
			return null;
		}
		String type = getValue(result, "signType");
		if (type != null) {
			signType = type;
		}
		return new PayResult(status, getValue(result, "resultData"), getValue(result, "sign"));
	}

	/** 拼在签名后的签名类型，如 sign_type="RSA" */
	public String getSignType() {
		return signType;
	}

	/** key={value} 中的 value；没有 key 时为 null */
	private static String getValue(String result, String key) {
		String prefix = key + "={";
		// A key counts only at the very start or right after ';'. When ";key={" is absent, indexOf
		// gives -1, so start becomes 0, and the next test tells that apart from a real match at 0.
		int start = result.startsWith(prefix) ? 0 : result.indexOf(";" + prefix) + 1;
		if (start == 0 && !result.startsWith(prefix)) {
			return null;
		}
		// The value ends at the first '}', e.g. resultStatus={T};sign={ab} gives T and ab. A
		// missing brace gives null.
		int end = result.indexOf("}", start + prefix.length());
		return end < 0 ? null : result.substring(start + prefix.length(), end);
	}
}
