// Stand-in for Android-Charts' cn.limc.androidcharts.event.IDisplayCursorListener.
package cn.limc.androidcharts.event;

import cn.limc.androidcharts.common.IDataCursor;

public interface IDisplayCursorListener {
	void onCursorChanged(IDataCursor dataCursor, int displayFrom, int displayNumber);
}
