/*
 * Draws a row of page dots, the one at currentIndex in a fixed accent color and the others white.
 * It sizes itself exactly to fit the dots, whatever the parent's measure spec. setPageCount
 * requests a new layout because the width depends on the count, while setCurrentIndex only
 * redraws.
 */
package com.ixrenix.trade.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CycleIndicator extends View {
	private int pageCount;
	private int currentIndex;
	private int radius = 8;

	private int strokeWidth = 2;
	private Paint paint;
	private int gap = 18;

	public CycleIndicator(Context context) {
		super(context);
		initPaint();
	}

	public CycleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public CycleIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void drawDots(Canvas canvas) {
		for (int i = 0; i < pageCount; i++) {
			if (i == currentIndex) {
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setColor(0xFFC83935);
			} else {
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				paint.setColor(Color.WHITE);
			}
			// Dot i is centred at (radius + strokeWidth) * (2i + 1) + gap * i; with the defaults
			// 8, 2 and 18 the centres are 10, 48 and 86, and three dots need the width of 96 that
			// computeWidth gives.
			canvas.drawCircle((radius + strokeWidth) * (i * 2 + 1) + gap * i,
					radius + strokeWidth, radius, paint);
		}
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(0xFF2F82C8);
	}

	protected int computeWidth() {
		return pageCount * 2 * (radius + strokeWidth) + gap * (pageCount - 1);
	}

	public void setCurrentIndex(final int currentIndex) {
		this.currentIndex = currentIndex;
		// postInvalidate lets this be called from a thread other than the UI thread.
		postInvalidate();
	}

	protected int computeHeight() {
		return 2 * (radius + strokeWidth);
	}

	public int getGap() {
		return gap;
	}

	public int getRadius() {
		return radius;
	}

	public int getStokenWidth() {
		return strokeWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawDots(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(computeWidth(), computeHeight());
	}

	/**
	 * This setter, like setRadius and setStokenWidth, only stores the value; it takes effect at
	 * the next measure or draw, which none of them requests.
	 */
	public void setGap(int gap) {
		this.gap = gap;
	}

	public void setPageCount(int count) {
		this.pageCount = count;
		requestLayout();
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void setStokenWidth(int stokenWidth) {
		this.strokeWidth = stokenWidth;
	}
}
