/*
 * Empty BaseFragment; getInstance builds a new instance on every call.
 */
package com.brameria.shafamovie.framework.activity;

/**
 * 发现：MainActivity 创建它，尚未在任何标签中显示
 */
public class DiscoverFragment extends BaseFragment {

	public static DiscoverFragment getInstance() {
		return new DiscoverFragment();
	}
}
