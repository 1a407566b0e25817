/*
 * Serializable bean for one question with its full details, holding plain getters and setters
 * only. Status and type each come twice, as an int code (fstatus, ftype) and as a String with the
 * _s suffix, and nothing here keeps the pair in step. Both can be set independently, so a caller
 * that changes one must set the other too.
 */
package com.ixrenix.trade.newadd.model;

import java.io.Serializable;

public class QuestionDetailModel implements Serializable {
	private String fanswer;
	private String fcreateTime;
	private String fdesc;
	private int fid;
	/**
	 * fisAnswer is an int, not a boolean, so it can hold any integer the caller sets.
	 */
	private int fisAnswer;
	private int fstatus;
	private String fstatus_s;
	private String ftelephone;
	private int ftype;
	private String ftype_s;
	private String fSolveTime;
	
	public String getFanswer() {
		return fanswer;
	}
	
	public String getFcreateTime() {
		return fcreateTime;
	}
	
	public String getFdesc() {
		return fdesc;
	}
	
	public int getFid() {
		return fid;
	}
	
	public int getFisAnswer() {
		return fisAnswer;
	}
	
	public int getFstatus() {
		return fstatus;
	}
	
	public String getFstatus_s() {
		return fstatus_s;
	}
	
	public String getFtelephone() {
		return ftelephone;
	}
	
	public int getFtype() {
		return ftype;
	}
	
	public String getFtype_s() {
		return ftype_s;
	}
	
	/**
	 * These accessors use a lowercase f before the capital S (getfSolveTime and setfSolveTime),
	 * unlike the other accessors. Anything that maps by accessor name sees the property as
	 * fSolveTime.
	 */
	public String getfSolveTime() {
		return fSolveTime;
	}
	
	public void setFanswer(String fanswer) {
		this.fanswer = fanswer;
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
	
	public void setFisAnswer(int fisAnswer) {
		this.fisAnswer = fisAnswer;
	}
	
	public void setFstatus(int fstatus) {
		this.fstatus = fstatus;
	}
	
	public void setFstatus_s(String fstatus_s) {
		this.fstatus_s = fstatus_s;
	}
	
	public void setFtelephone(String ftelephone) {
		this.ftelephone = ftelephone;
	}
	
	public void setFtype(int ftype) {
		this.ftype = ftype;
	}
	
	public void setFtype_s(String ftype_s) {
		this.ftype_s = ftype_s;
	}
	
	public void setfSolveTime(String fSolveTime) {
		this.fSolveTime = fSolveTime;
	}
}
