/*
 * Keeps a horizontal offset as a fraction of the view's own width and applies it as the x
 * position. The view is fully opaque except at exactly plus or minus one, where it becomes
 * transparent. Every change is reported to an optional listener.
 */
package com.ixrenix.trade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A container whose horizontal position is set as a fraction of its own
 * width, for use in translate animations.
 */
public class FractionTranslateLayout extends RelativeLayout {
	private int width;
	private float fractionX;
	private OnLayoutTranslateListener translateListener;

	public FractionTranslateLayout(Context context) {
		super(context);
	}

	public FractionTranslateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FractionTranslateLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public float getFractionX() {
		return fractionX;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setFractionX(final float fractionX) {
		this.fractionX = fractionX;
		// width comes from onSizeChanged, so before the first layout it is 0 and x is set to 0;
		// with a width of 400, a fraction of 0.5 puts x at 200.
		setX(width > 0 ? width * fractionX : 0);

		if (fractionX != 1f && fractionX != -1f) {
			if ((fractionX < 1f || fractionX > -1f) && getAlpha() != 1f)
				setAlpha(1f);
		} else
			setAlpha(0f);

		if (translateListener != null)
			translateListener.onTranslate(this, fractionX);
	}

	public void setOnLayoutTranslateListener(
			OnLayoutTranslateListener translateListener) {
		this.translateListener = translateListener;
	}

}
