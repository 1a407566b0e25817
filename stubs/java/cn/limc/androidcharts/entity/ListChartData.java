// Stand-in for Android-Charts' cn.limc.androidcharts.entity.ListChartData.
package cn.limc.androidcharts.entity;

import java.util.List;

public class ListChartData<T> implements IChartData<T> {
	private final List<T> datas;

	public ListChartData(List<T> datas) { this.datas = datas; }

	public int size() { return datas.size(); }
	public T get(int index) { return datas.get(index); }
}
