// Stand-in for the app's Android-Charts fork listener: told the index of the stick under the touch.
package cn.limc.androidcharts.event;

public interface TouchedIndexListener {
	void onTouchedIndex(ITouchable chart, int index);
}
