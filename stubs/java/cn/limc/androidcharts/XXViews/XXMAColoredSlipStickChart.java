// Stand-in for the app's Android-Charts fork view cn.limc.androidcharts.XXViews.XXMAColoredSlipStickChart (coloured sticks + MA lines).
package cn.limc.androidcharts.XXViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.List;

import cn.limc.androidcharts.entity.ColoredStickEntity;
import cn.limc.androidcharts.entity.DateValueEntity;
import cn.limc.androidcharts.entity.LineEntity;
import cn.limc.androidcharts.view.SlipStickChart;

public class XXMAColoredSlipStickChart extends SlipStickChart {
	public XXMAColoredSlipStickChart(Context context) { super(context); }
	public XXMAColoredSlipStickChart(Context context, AttributeSet attrs) { super(context, attrs); }

	public void setLineData(List<LineEntity<DateValueEntity>> lineData) { linesData = lineData; }

	@Override
	protected void drawSticks(Canvas canvas) {
		float w = stickWidth();
		for (int i = displayFrom; i < displayTo(); i++) {
			ColoredStickEntity e = (ColoredStickEntity) stickData.get(i);
			paint.setColor(e.getColor());
			canvas.drawRect(x(i) + 1, y(e.getHigh()), x(i) + w - 1, y(e.getLow()), paint);
		}
	}
}
