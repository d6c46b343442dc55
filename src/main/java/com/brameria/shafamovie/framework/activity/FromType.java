/*
 * Value-only enum; the constants carry no data or methods.
 */
package com.brameria.shafamovie.framework.activity;

/**
 * 城市选择的来源：NORMAL 为 CitySelectActivity（返回结果），MAIN 为主界面的抽屉，SIGNUP 为注册页的抽屉
 */
public enum FromType {
	NORMAL, MAIN, SIGNUP
}
