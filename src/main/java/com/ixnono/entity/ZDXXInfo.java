/*
 * Holds one diagnosis as three strings: name, time and doctor. The only constructor takes all
 * three, so the class has no no-argument constructor.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class ZDXXInfo implements Serializable{
	private String zdmc;// 诊断名称
	private String zdsj;// 诊断时间
	private String zdys;// 诊断医生

	public ZDXXInfo(String zdmc, String zdsj, String zdys) {
		super();
		this.zdmc = zdmc;
		this.zdsj = zdsj;
		this.zdys = zdys;
	}

	public String getZdmc() {
		return zdmc;
	}

	public String getZdsj() {
		return zdsj;
	}
	
	public String getZdys() {
		return zdys;
	}
	
	public void setZdmc(String zdmc) {
		this.zdmc = zdmc;
	}
	
	public void setZdsj(String zdsj) {
		this.zdsj = zdsj;
	}
	
	public void setZdys(String zdys) {
		this.zdys = zdys;
	}
	
}
