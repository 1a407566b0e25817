// Stand-in for the RotateLoading library's com.victor.loading.rotate.RotateLoading (spinner view).
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {
	private final Paint paint = new Paint();
	private boolean isStart;

	public RotateLoading(Context context, AttributeSet attrs) { super(context, attrs); }

	public void start() { isStart = true; invalidate(); }
	public void stop() { isStart = false; invalidate(); }
	public boolean isStart() { return isStart; }

	@Override
	protected void onDraw(Canvas canvas) {
		// Draws one still arc; the library animates rotating arcs.
		if (isStart) canvas.drawArc(0, 0, getWidth(), getHeight(), 0, 270, false, paint);
	}
}
