// Stand-in for Android-Charts' cn.limc.androidcharts.entity.LineEntity.
package cn.limc.androidcharts.entity;

import java.util.List;

public class LineEntity<T extends DateValueEntity> {
	private List<T> lineData;
	private String title;
	private int lineColor;

	public List<T> getLineData() { return lineData; }
	public void setLineData(List<T> lineData) { this.lineData = lineData; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public int getLineColor() { return lineColor; }
	public void setLineColor(int lineColor) { this.lineColor = lineColor; }
}
