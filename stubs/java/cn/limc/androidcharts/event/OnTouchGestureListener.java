// Stand-in for Android-Charts' cn.limc.androidcharts.event.OnTouchGestureListener.
package cn.limc.androidcharts.event;

import android.graphics.PointF;
import android.view.MotionEvent;

public class OnTouchGestureListener {
	public void onTouchDown(ITouchable touchable, MotionEvent event) {
		touchable.touchDown(new PointF(event.getX(), event.getY()));
	}

	public void onTouchMoved(ITouchable touchable, MotionEvent event) {
		touchable.touchMoved(new PointF(event.getX(), event.getY()));
	}

	public void onTouchUp(ITouchable touchable, MotionEvent event) {
		touchable.touchUp(new PointF(event.getX(), event.getY()));
	}
}
