// Stand-in for Android-Charts' cn.limc.androidcharts.entity.IChartData.
package cn.limc.androidcharts.entity;

public interface IChartData<T> {
	int size();
	T get(int index);
}
