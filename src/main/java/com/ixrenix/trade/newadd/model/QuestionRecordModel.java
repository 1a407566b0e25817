/*
 * Serializable bean for one question list entry with plain accessors. It holds a subset of
 * QuestionDetailModel's fields and omits fanswer, fisAnswer, ftelephone and fSolveTime.
 */
package com.ixrenix.trade.newadd.model;

import java.io.Serializable;

public class QuestionRecordModel implements Serializable {
	private String fcreateTime;
	private String fdesc;
	private int fid;
	/**
	 * As in QuestionDetailModel, the status is stored both as an int code here and as text in
	 * fstatus_s, and the two are set separately.
	 */
	private int fstatus;
	private String fstatus_s;
	private int ftype;
	private String ftype_s;
	
	public String getFcreateTime() {
		return fcreateTime;
	}
	
	public String getFdesc() {
		return fdesc;
	}
	
	public int getFid() {
		return fid;
	}
	
	public int getFstatus() {
		return fstatus;
	}
	
	public String getFstatus_s() {
		return fstatus_s;
	}
	
	public int getFtype() {
		return ftype;
	}
	
	public String getFtype_s() {
		return ftype_s;
	}
	
	public void setFcreateTime(String fcreateTime) {
		this.fcreateTime = fcreateTime;
	}
	
	public void setFdesc(String fdesc) {
		this.fdesc = fdesc;
	}
	
	public void setFid(int fid) {
		this.fid = fid;
	}
	
	public void setFstatus(int fstatus) {
		this.fstatus = fstatus;
	}
	
	public void setFstatus_s(String fstatus_s) {
		this.fstatus_s = fstatus_s;
	}
	
	public void setFtype(int ftype) {
		this.ftype = ftype;
	}
	
	public void setFtype_s(String ftype_s) {
		this.ftype_s = ftype_s;
	}
}
