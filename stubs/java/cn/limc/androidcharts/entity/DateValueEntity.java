// Stand-in for Android-Charts' cn.limc.androidcharts.entity.DateValueEntity (app's fork: long dates).
package cn.limc.androidcharts.entity;

public class DateValueEntity {
	private final float value;
	private final long date;

	public DateValueEntity(float value, long date) {
		this.value = value;
		this.date = date;
	}

	public float getValue() { return value; }
	public long getDate() { return date; }
}
