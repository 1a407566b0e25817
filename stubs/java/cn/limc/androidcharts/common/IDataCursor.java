// Stand-in for Android-Charts' cn.limc.androidcharts.common.IDataCursor.
package cn.limc.androidcharts.common;

public interface IDataCursor {
	void setDisplayFrom(int displayFrom);
	void setDisplayNumber(int displayNumber);
	void setMinDisplayNumber(int minDisplayNumber);
}
