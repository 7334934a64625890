/*
 * A serializable holder of six strings, each set and read through a plain getter and setter with
 * no checks; even the date is kept as unparsed text.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class JZInfo implements Serializable {

	/**
	 * Because the date is a String, no format is enforced here, so sorting or comparing needs
	 * parsing first.
	 */
	private String date;  //生产日期
	private String org;   //区域
	private String ph;    //批号
	private String sccj;  //生产厂家
	private String ym;    //疫苗名称
	private String zc;    //注册证号
	public String getDate() {
		return date;
	}
	public String getOrg() {
		return org;
	}
	public String getPh() {
		return ph;
	}
	public String getSccj() {
		return sccj;
	}
	public String getYm() {
		return ym;
	}
	public String getZc() {
		return zc;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setOrg(String org) {
		this.org = org;
	}
	public void setPh(String ph) {
		this.ph = ph;
	}
	public void setSccj(String sccj) {
		this.sccj = sccj;
	}
	public void setYm(String ym) {
		this.ym = ym;
	}
	public void setZc(String zc) {
		this.zc = zc;
	}
	
}
