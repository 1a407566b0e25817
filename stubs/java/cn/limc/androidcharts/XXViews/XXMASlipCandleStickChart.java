// Stand-in for the app's Android-Charts fork view cn.limc.androidcharts.XXViews.XXMASlipCandleStickChart (candles + MA lines).
package cn.limc.androidcharts.XXViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.List;

import cn.limc.androidcharts.entity.DateValueEntity;
import cn.limc.androidcharts.entity.LineEntity;
import cn.limc.androidcharts.entity.OHLCEntity;
import cn.limc.androidcharts.view.SlipStickChart;

public class XXMASlipCandleStickChart extends SlipStickChart {
	private int positiveStickFillColor, negativeStickFillColor, positiveStickBorderColor, negativeStickBorderColor, crossStarColor;

	public XXMASlipCandleStickChart(Context context) { super(context); }
	public XXMASlipCandleStickChart(Context context, AttributeSet attrs) { super(context, attrs); }

	public List<LineEntity<DateValueEntity>> getLinesData() { return linesData; }
	public void setLinesData(List<LineEntity<DateValueEntity>> linesData) { this.linesData = linesData; }
	public void setPositiveStickFillColor(int color) { positiveStickFillColor = color; }
	public void setNegativeStickFillColor(int color) { negativeStickFillColor = color; }
	public void setPositiveStickBorderColor(int color) { positiveStickBorderColor = color; }
	public void setNegativeStickBorderColor(int color) { negativeStickBorderColor = color; }
	public void setCrossStarColor(int color) { crossStarColor = color; }

	@Override
	protected void drawSticks(Canvas canvas) {
		float w = stickWidth();
		for (int i = displayFrom; i < displayTo(); i++) {
			OHLCEntity e = (OHLCEntity) stickData.get(i);
			paint.setColor(e.getClose() >= e.getOpen() ? positiveStickFillColor : negativeStickFillColor);
			canvas.drawLine(x(i) + w / 2, y(e.getHigh()), x(i) + w / 2, y(e.getLow()), paint);
			canvas.drawRect(x(i) + 1, y(Math.max(e.getOpen(), e.getClose())), x(i) + w - 1, y(Math.min(e.getOpen(), e.getClose())), paint);
		}
	}
}
