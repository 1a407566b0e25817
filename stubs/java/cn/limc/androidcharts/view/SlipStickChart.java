// Stand-in for Android-Charts' cn.limc.androidcharts.view.SlipStickChart (scrollable stick chart, base of the XXViews charts).
package cn.limc.androidcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import cn.limc.androidcharts.common.CrossLines;
import cn.limc.androidcharts.common.IDataCursor;
import cn.limc.androidcharts.entity.DateValueEntity;
import cn.limc.androidcharts.entity.IChartData;
import cn.limc.androidcharts.entity.IStickEntity;
import cn.limc.androidcharts.entity.LineEntity;
import cn.limc.androidcharts.event.IDisplayCursorListener;
import cn.limc.androidcharts.event.ITouchable;
import cn.limc.androidcharts.event.OnTouchGestureListener;
import cn.limc.androidcharts.event.TouchedIndexListener;

public abstract class SlipStickChart extends View implements ITouchable, IDataCursor {
	protected IChartData<IStickEntity> stickData;
	protected List<LineEntity<DateValueEntity>> linesData;
	protected int displayFrom, displayNumber, minDisplayNumber;
	protected PointF touchPoint;
	protected final CrossLines crossLines = new CrossLines();
	protected final Paint paint = new Paint();
	protected double maxValue, minValue;
	protected float dataQuadrantPaddingTop, dataQuadrantPaddingBottom, dataQuadrantPaddingLeft, dataQuadrantPaddingRight;
	/**
	 * Colors, fonts, display flags and the date format are only stored. This stub draws no axes,
	 * border, grid lines or titles, unlike the Android-Charts grid charts, which draw them.
	 */
	protected int axisXColor, axisYColor, borderColor, crossLinesColor = Color.GRAY;
	protected int latitudeColor, latitudeFontColor, latitudeFontSize, longitudeColor, longitudeFontColor, longitudeFontSize;
	protected boolean displayLatitude, displayLatitudeTitle, displayLongitude, displayLongitudeTitle;
	protected String axisXDateTargetFormat;
	protected IDisplayCursorListener onDisplayCursorListener;
	protected OnTouchGestureListener onTouchGestureListener = new OnTouchGestureListener();
	protected TouchedIndexListener touchedIndexListener;
	private float lastX;

	public SlipStickChart(Context context) { super(context); }
	public SlipStickChart(Context context, AttributeSet attrs) { super(context, attrs); }

	public IChartData<IStickEntity> getStickData() { return stickData; }
	public void setStickData(IChartData<IStickEntity> stickData) { this.stickData = stickData; }
	public void setDisplayFrom(int displayFrom) { this.displayFrom = displayFrom; }
	public void setDisplayNumber(int displayNumber) { this.displayNumber = displayNumber; }
	public void setMinDisplayNumber(int minDisplayNumber) { this.minDisplayNumber = minDisplayNumber; }
	public PointF getTouchPoint() { return touchPoint; }
	public void setTouchPoint(PointF touchPoint) { this.touchPoint = touchPoint; }
	public CrossLines getCrossLines() { return crossLines; }
	public void setDisplayCrossXOnTouch(boolean display) { crossLines.setDisplayCrossXOnTouch(display); }
	public void setDisplayCrossYOnTouch(boolean display) { crossLines.setDisplayCrossYOnTouch(display); }
	public void setOnDisplayCursorListener(IDisplayCursorListener listener) { onDisplayCursorListener = listener; }
	public void setOnTouchGestureListener(OnTouchGestureListener listener) { onTouchGestureListener = listener; }
	public void setTouchedIndexListener(TouchedIndexListener listener) { touchedIndexListener = listener; }
	public void setMaxValue(double maxValue) { this.maxValue = maxValue; }
	public void setMinValue(double minValue) { this.minValue = minValue; }
	public void setDataQuadrantPaddingTop(float padding) { dataQuadrantPaddingTop = padding; }
	public void setDataQuadrantPaddingBottom(float padding) { dataQuadrantPaddingBottom = padding; }
	public void setDataQuadrantPaddingLeft(float padding) { dataQuadrantPaddingLeft = padding; }
	public void setDataQuadrantPaddingRight(float padding) { dataQuadrantPaddingRight = padding; }
	public void setAxisXColor(int color) { axisXColor = color; }
	public void setAxisYColor(int color) { axisYColor = color; }
	public void setBorderColor(int color) { borderColor = color; }
	public void setCrossLinesColor(int color) { crossLinesColor = color; }
	public void setLatitudeColor(int color) { latitudeColor = color; }
	public void setLatitudeFontColor(int color) { latitudeFontColor = color; }
	public void setLatitudeFontSize(int size) { latitudeFontSize = size; }
	public void setLongitudeColor(int color) { longitudeColor = color; }
	public void setLongitudeFontColor(int color) { longitudeFontColor = color; }
	public void setLongitudeFontSize(int size) { longitudeFontSize = size; }
	public void setDisplayLatitude(boolean display) { displayLatitude = display; }
	public void setDisplayLatitudeTitle(boolean display) { displayLatitudeTitle = display; }
	public void setDisplayLongitude(boolean display) { displayLongitude = display; }
	public void setDisplayLongitudeTitle(boolean display) { displayLongitudeTitle = display; }
	public void setAxisXDateTargetFormat(String format) { axisXDateTargetFormat = format; }

	public void touchDown(PointF pt) { touch(pt); }
	public void touchMoved(PointF pt) { touch(pt); }
	public void touchUp(PointF pt) { touch(pt); }

	// 记下触点，把触点下的柱子序号告诉监听者
	private void touch(PointF pt) {
		touchPoint = pt;
		int size = size(), to = Math.min(displayFrom + displayNumber, size) - 1;
		if (touchedIndexListener != null && size > 0) {
			float w = stickWidth();
			int index = w > 0 ? displayFrom + (int) ((pt.x - dataQuadrantPaddingLeft) / w) : displayFrom;
			touchedIndexListener.onTouchedIndex(this, Math.max(0, Math.min(index, to)));
		}
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			onTouchGestureListener.onTouchDown(this, event);
			return true;
		case MotionEvent.ACTION_MOVE:
			slip(event.getX());
			onTouchGestureListener.onTouchMoved(this, event);
			return true;
		case MotionEvent.ACTION_UP:
			onTouchGestureListener.onTouchUp(this, event);
			return true;
		}
		return super.onTouchEvent(event);
	}

	// 横向拖过整根柱子的宽度时移动显示窗口
	private void slip(float x) {
		float w = stickWidth();
		int steps = w > 0 ? (int) ((x - lastX) / w) : 0;
		if (steps == 0) return;
		lastX += steps * w;
		int from = Math.max(0, Math.min(displayFrom - steps, size() - displayNumber));
		if (from == displayFrom) return;
		displayFrom = from;
		if (onDisplayCursorListener != null) onDisplayCursorListener.onCursorChanged(this, displayFrom, displayNumber);
		postInvalidate();
	}

	protected int size() { return stickData == null ? 0 : stickData.size(); }
	protected int displayTo() { return Math.min(displayFrom + displayNumber, size()); }
	protected float stickWidth() { return (getWidth() - dataQuadrantPaddingLeft - dataQuadrantPaddingRight) / Math.max(displayNumber, 1); }
	protected float x(int index) { return dataQuadrantPaddingLeft + (index - displayFrom) * stickWidth(); }
	protected float y(double value) {
		float h = getHeight() - dataQuadrantPaddingTop - dataQuadrantPaddingBottom;
		return dataQuadrantPaddingTop + (float) ((maxValue - value) / (maxValue - minValue) * h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (displayTo() > displayFrom) {
			maxValue = -Double.MAX_VALUE;
			minValue = Double.MAX_VALUE;
			for (int i = displayFrom; i < displayTo(); i++) {
				maxValue = Math.max(maxValue, stickData.get(i).getHigh());
				minValue = Math.min(minValue, stickData.get(i).getLow());
			}
			if (maxValue == minValue) maxValue = minValue + 1;
			drawSticks(canvas);
			drawLines(canvas);
		}
		if (touchPoint != null) {
			paint.setColor(crossLinesColor);
			if (crossLines.isDisplayCrossXOnTouch()) canvas.drawLine(touchPoint.x, 0, touchPoint.x, getHeight(), paint);
			if (crossLines.isDisplayCrossYOnTouch()) canvas.drawLine(0, touchPoint.y, getWidth(), touchPoint.y, paint);
		}
	}

	protected abstract void drawSticks(Canvas canvas);

	protected void drawLines(Canvas canvas) {
		if (linesData == null) return;
		float half = stickWidth() / 2;
		for (LineEntity<DateValueEntity> line : linesData) {
			List<DateValueEntity> data = line.getLineData();
			paint.setColor(line.getLineColor());
			for (int i = displayFrom + 1; i < Math.min(displayTo(), data.size()); i++)
				canvas.drawLine(x(i - 1) + half, y(data.get(i - 1).getValue()), x(i) + half, y(data.get(i).getValue()), paint);
		}
	}
}
