/*
 * ListView that measures all its rows at full height instead of scrolling, for use inside a
 * scrolling page.
 */
package com.brameria.shafamovie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 订单列表：放在可滚动页面里的 ListView，按全部行的高度展开
 */
public class CustomListView extends ListView {

	public CustomListView(Context context) {
		super(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in its top two bits, so MAX_VALUE >> 2 is the largest size it
		// can hold; AT_MOST with it lets ListView measure every row.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
