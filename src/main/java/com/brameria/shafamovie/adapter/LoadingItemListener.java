/*
 * Callback that receives the LoadingBean whose banner page was tapped.
 */
package com.brameria.shafamovie.adapter;

import com.brameria.shafamovie.framework.bean.LoadingBean;

public interface LoadingItemListener {
	void onLoadingSelected(LoadingBean loadingBean);
}
