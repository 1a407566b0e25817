// Stand-in for Android-Charts' cn.limc.androidcharts.entity.IStickEntity (app's fork: long dates).
package cn.limc.androidcharts.entity;

public interface IStickEntity {
	double getHigh();
	double getLow();
	long getDate();
}
