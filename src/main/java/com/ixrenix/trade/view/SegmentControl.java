/*
 * Draws a row of equal-width text segments taken from the layout's entries and tracks a selected
 * index. Lifting a finger selects the segment under it, redraws it white and the others gray, and
 * notifies the listener. setSelectedIndex changes the selection without a callback.
 */
package com.ixrenix.trade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 分段选择控件：标签取自布局的 android:entries，点击某段时回调其序号
 */
public class SegmentControl extends View {
	private CharSequence[] labels;
	private int selectedIndex;
	private OnItemSelectListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SegmentControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.entries });
		labels = a.getTextArray(0);
		a.recycle();
		// Without an entries attribute the array is empty, so the touch and draw code never sees
		// null.
		if (labels == null) {
			labels = new CharSequence[0];
		}
		paint.setTextAlign(Paint.Align.CENTER);
		// 14 density-independent pixels converted to pixels.
		paint.setTextSize(14 * getResources().getDisplayMetrics().density);
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		invalidate();
	}

	public void setOnSegmentControlClickListener(OnItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && labels.length > 0) {
			// Maps x to a segment and clamps it: with 3 labels across 300 px, x 250 gives 750/300
			// = 2, and x past either edge stays within 0..2.
			int index = Math.max(0, Math.min((int) (event.getX() * labels.length / getWidth()), labels.length - 1));
			setSelectedIndex(index);
			if (listener != null) {
				listener.onItemSelected(index);
			}
		}
		// Claims every event, so this view keeps the gesture and receives the ACTION_UP that
		// follows ACTION_DOWN.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Max with 1 avoids dividing by zero when there are no labels.
		float w = (float) getWidth() / Math.max(labels.length, 1);
		for (int i = 0; i < labels.length; i++) {
			paint.setColor(i == selectedIndex ? Color.WHITE : Color.GRAY);
			// Puts the baseline a third of the text size below the middle, which roughly centres
			// the text vertically.
			canvas.drawText(labels[i].toString(), w * i + w / 2, getHeight() / 2 + paint.getTextSize() / 3, paint);
		}
	}
}
