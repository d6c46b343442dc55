/*
 * Converts dp to pixels and reads screen size in pixels from the display metrics.
 */
package com.brameria.shafamovie.util;

import android.content.Context;

/**
 * 尺寸换算与屏幕大小
 */
public class DensityUtil {

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the int cast rounds non-negative values: 3 dp at density 1.5 is 4.5,
		// giving 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
