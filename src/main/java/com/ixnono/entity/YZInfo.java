/*
 * Holds one medical order as five strings, exposed through plain accessors: start time, ordering
 * doctor, clinical diagnosis, order content and executing department.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * ZLJLResponse keeps a list of these in one column by Java serialization. No serialVersionUID is
 * declared, so changing the fields changes the computed one that stored rows were written with.
 */
public class YZInfo implements Serializable{
	private String kssj;// 开始时间
	private String kzys;// 开嘱医生
	private String lczd;// 临床诊断
	private String yznr;// 医嘱内容
	private String zxks;// 执行科室
	
	public String getKssj() {
		return kssj;
	}
	
	public String getKzys() {
		return kzys;
	}
	
	public String getLczd() {
		return lczd;
	}
	
	public String getYznr() {
		return yznr;
	}
	
	public String getZxks() {
		return zxks;
	}
	
	public void setKssj(String kssj) {
		this.kssj = kssj;
	}
	
	public void setKzys(String kzys) {
		this.kzys = kzys;
	}
	
	public void setLczd(String lczd) {
		this.lczd = lczd;
	}
	
	public void setYznr(String yznr) {
		this.yznr = yznr;
	}
	
	public void setZxks(String zxks) {
		this.zxks = zxks;
	}
	
}
