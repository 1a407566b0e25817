/*
 * SegmentControl calls this with the tapped segment's zero-based index.
 */
package com.ixrenix.trade.view;

/**
 * 分段选择回调：index 为被点击的段
 */
public interface OnItemSelectListener {
	void onItemSelected(int index);
}
