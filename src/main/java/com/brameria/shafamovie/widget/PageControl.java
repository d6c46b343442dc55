/*
 * Draws a centered row of equal dots, one per page. Setters store the value and redraw; only
 * setPageCount also asks for a new layout, since the measured width depends on the count.
 */
package com.brameria.shafamovie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页码指示：每页一个点，当前页用 activeDrawable，其余用 inactiveDrawable
 */
public class PageControl extends View {

	private int pageCount;

	private int currentPage;

	private Drawable activeDrawable;

	private Drawable inactiveDrawable;

	/** 点的大小与间距（dp） */
	private final int dotSize;

	private final int spacing;

	public PageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// dotSize and spacing are pixels: 8 and 6 dp times density, truncated, so 12 and 9 at
		// density 1.5.
		dotSize = (int) (8 * density);
		spacing = (int) (6 * density);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		// A new count changes the measured width, so layout is requested as well as a redraw.
		requestLayout();
		invalidate();
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		invalidate();
	}

	public void setActiveDrawable(Drawable activeDrawable) {
		this.activeDrawable = activeDrawable;
		invalidate();
	}

	public void setInactiveDrawable(Drawable inactiveDrawable) {
		this.inactiveDrawable = inactiveDrawable;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example at density 2 with 3 pages: 3*16 + 2*12 = 72 px plus padding; with 0 pages the
		// max keeps the width at 0.
		int width = pageCount * dotSize + Math.max(pageCount - 1, 0) * spacing;
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = pageCount * dotSize + Math.max(pageCount - 1, 0) * spacing;
		// Centering uses the whole view width, not the padded area.
		int left = (getWidth() - width) / 2;
		int top = (getHeight() - dotSize) / 2;
		for (int i = 0; i < pageCount; i++) {
			// A currentPage outside 0..pageCount-1 leaves every dot inactive; a null drawable
			// leaves a gap but keeps the spacing.
			Drawable dot = i == currentPage ? activeDrawable : inactiveDrawable;
			if (dot != null) {
				dot.setBounds(left, top, left + dotSize, top + dotSize);
				dot.draw(canvas);
			}
			left += dotSize + spacing;
		}
	}
}
