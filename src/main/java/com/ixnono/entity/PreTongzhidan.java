/*
 * Carries one set of registration details as seven String fields with plain getters and setters;
 * nothing is parsed or checked, and fields that were never set read as null.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class PreTongzhidan  implements Serializable{
	
	private String tranFlow;
	private String regTime;
	private String depName;
	private String type;
	private String doctor;
	private String regID;
	private String JZDay;
	public String getDepName() {
		return depName;
	}
	public String getDoctor() {
		return doctor;
	}
	public String getJZDay() {
		return JZDay;
	}
	public String getRegID() {
		return regID;
	}
	public String getRegTime() {
		return regTime;
	}
	public String getTranFlow() {
		return tranFlow;
	}
	public String getType() {
		return type;
	}
	
	public void setDepName(String depName) {
		this.depName = depName;
	}
	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}
	/**
	 * Unlike the other setters, this one needs no this. prefix, because the parameter jZDay
	 * differs in case from the field JZDay.
	 */
	public void setJZDay(String jZDay) {
		JZDay = jZDay;
	}
	public void setRegID(String regID) {
		this.regID = regID;
	}
	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}
	public void setTranFlow(String tranFlow) {
		this.tranFlow = tranFlow;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	
	
}
