/*
 * Receives a RequestTask's parsed result and raw reply on the main thread.
 */
package com.brameria.shafamovie.framework.network;

/**
 * 请求结果回调：response 为解析后的结果（请求失败时为 null），result 为服务器返回的原文。
 */
public interface ResponseCallback<T> {

	void onComplete(T response, String result);
}
