// Stand-in for Android-Charts' cn.limc.androidcharts.entity.OHLCEntity (app's fork: long dates).
package cn.limc.androidcharts.entity;

public class OHLCEntity implements IStickEntity {
	private final double open, high, low, close;
	private final long date;

	public OHLCEntity(double open, double high, double low, double close, long date) {
		this.open = open;
		this.high = high;
		this.low = low;
		this.close = close;
		this.date = date;
	}

	public double getOpen() { return open; }
	public double getHigh() { return high; }
	public double getLow() { return low; }
	public double getClose() { return close; }
	public long getDate() { return date; }
}
