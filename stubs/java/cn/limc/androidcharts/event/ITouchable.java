// Stand-in for Android-Charts' cn.limc.androidcharts.event.ITouchable.
package cn.limc.androidcharts.event;

import android.graphics.PointF;

public interface ITouchable {
	void touchDown(PointF pt);
	void touchMoved(PointF pt);
	void touchUp(PointF pt);
}
