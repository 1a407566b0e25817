/*
 * Serializable bean holding three int fields with plain getters and setters. Being int, any unset
 * field defaults to 0.
 */
package com.ixrenix.trade.newadd.model;

import java.io.Serializable;

public class LevelMsgModel implements Serializable {
	private int firstcharge; // 是否首次充值
	private int flevel;
	private int fscore;
	
	public int getFirstcharge() {
		return firstcharge;
	}
	
	public int getFlevel() {
		return flevel;
	}
	
	public int getFscore() {
		return fscore;
	}
	
	public void setFirstcharge(int firstcharge) {
		this.firstcharge = firstcharge;
	}
	
	public void setFlevel(int flevel) {
		this.flevel = flevel;
	}
	
	public void setFscore(int fscore) {
		this.fscore = fscore;
	}
}
