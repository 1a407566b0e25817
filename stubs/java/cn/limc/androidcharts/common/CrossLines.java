// Stand-in for Android-Charts' cn.limc.androidcharts.common.CrossLines.
package cn.limc.androidcharts.common;

public class CrossLines {
	private boolean displayCrossXOnTouch = true, displayCrossYOnTouch = true;

	public boolean isDisplayCrossXOnTouch() { return displayCrossXOnTouch; }
	public void setDisplayCrossXOnTouch(boolean display) { displayCrossXOnTouch = display; }
	public boolean isDisplayCrossYOnTouch() { return displayCrossYOnTouch; }
	public void setDisplayCrossYOnTouch(boolean display) { displayCrossYOnTouch = display; }
}
