// Stand-in for Android-Charts' cn.limc.androidcharts.entity.ColoredStickEntity (app's fork: long dates).
package cn.limc.androidcharts.entity;

public class ColoredStickEntity implements IStickEntity {
	private final double high, low;
	private final long date;
	private final int color;

	public ColoredStickEntity(double high, double low, long date, int color) {
		this.high = high;
		this.low = low;
		this.date = date;
		this.color = color;
	}

	public double getHigh() { return high; }
	public double getLow() { return low; }
	public long getDate() { return date; }
	public int getColor() { return color; }
}
