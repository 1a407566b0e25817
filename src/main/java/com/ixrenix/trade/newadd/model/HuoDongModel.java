/*
 * Serializable bean with three String fields and one boolean field, plus plain accessors and no
 * logic.
 */
package com.ixrenix.trade.newadd.model;

import java.io.Serializable;

public class HuoDongModel implements Serializable {
	private String famount;
	private String flastupdate;
	private boolean fstate;
	private String ftype_s;
	
	public String getFamount() {
		return famount;
	}
	
	public String getFlastupdate() {
		return flastupdate;
	}
	
	public String getFtype_s() {
		return ftype_s;
	}
	
	/**
	 * The boolean uses the isFstate accessor form rather than getFstate, following JavaBean
	 * naming.
	 */
	public boolean isFstate() {
		return fstate;
	}
	
	public void setFamount(String famount) {
		this.famount = famount;
	}
	
	public void setFlastupdate(String flastupdate) {
		this.flastupdate = flastupdate;
	}
	
	public void setFstate(boolean fstate) {
		this.fstate = fstate;
	}
	
	public void setFtype_s(String ftype_s) {
		this.ftype_s = ftype_s;
	}
}
