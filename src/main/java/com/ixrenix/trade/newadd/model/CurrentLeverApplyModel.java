/*
 * Serializable data holder for one lever apply record, with plain getters and setters and no
 * logic. Being Serializable, it can be put into a Bundle or Intent as an extra. Text fields are
 * Strings and the numeric ones are int or double. No setter validates or converts its input, so
 * each value is stored exactly as given.
 */
package com.ixrenix.trade.newadd.model;

import java.io.Serializable;

public class CurrentLeverApplyModel implements Serializable {
	// 申请时间
	private String fcreateTime;
	// id
	private int fid;
	private String fleverType;
	private String foperator;
	/**
	 * These values are doubles, so they carry binary floating-point error. For example, 0.1 is not
	 * held exactly, and that matters if they are summed or compared for equality.
	 */
	private double fpoundage;
	private double fpoundagenum;
	// 利率
	private double frate;
	/**
	 * frepay is kept as a String, while its neighbours frepaynum, frestrepay and frestrepaynum are
	 * doubles.
	 */
	private String frepay;
	private double frepaynum;
	private double frestrepay;
	private double frestrepaynum;
	
	public String getFcreateTime() {
		return fcreateTime;
	}
	
	public int getFid() {
		return fid;
	}
	
	public String getFleverType() {
		return fleverType;
	}
	
	public String getFoperator() {
		return foperator;
	}
	
	public double getFpoundage() {
		return fpoundage;
	}
	
	public double getFpoundagenum() {
		return fpoundagenum;
	}
	
	public double getFrate() {
		return frate;
	}
	
	public String getFrepay() {
		return frepay;
	}
	
	public double getFrepaynum() {
		return frepaynum;
	}
	
	public double getFrestrepay() {
		return frestrepay;
	}
	
	public double getFrestrepaynum() {
		return frestrepaynum;
	}
	
	public void setFcreateTime(String fcreateTime) {
		this.fcreateTime = fcreateTime;
	}
	
	public void setFid(int fid) {
		this.fid = fid;
	}
	
	public void setFleverType(String fleverType) {
		this.fleverType = fleverType;
	}
	
	public void setFoperator(String foperator) {
		this.foperator = foperator;
	}
	
	public void setFpoundage(double fpoundage) {
		this.fpoundage = fpoundage;
	}
	
	public void setFpoundagenum(double fpoundagenum) {
		this.fpoundagenum = fpoundagenum;
	}
	
	public void setFrate(double frate) {
		this.frate = frate;
	}
	
	public void setFrepay(String frepay) {
		this.frepay = frepay;
	}
	
	public void setFrepaynum(double frepaynum) {
		this.frepaynum = frepaynum;
	}
	
	public void setFrestrepay(double frestrepay) {
		this.frestrepay = frestrepay;
	}
	
	public void setFrestrepaynum(double frestrepaynum) {
		this.frestrepaynum = frestrepaynum;
	}
}
