/*
 * Carries one evaluation record for a user: an int tag and user id, a doctor name, and content,
 * description and timing strings, each with a plain get/set pair.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class EvaluateInfo implements Serializable {

	/**
	 * Both int fields, tag and userId, read 0 until they are set.
	 */
	private int tag;
	private String jzDay;
	private int userId;
	private String tranFlow;
	private String evaContent;
	private String evaDesc;
	private String doctorName;
	/**
	 * The property here is named evalTime, while EvaListInfo names its time evaTime, so copying
	 * between the two by property name leaves the time behind.
	 */
	private String evalTime;
	public String getDoctorName() {
		return doctorName;
	}
	public String getEvaContent() {
		return evaContent;
	}
	public String getEvaDesc() {
		return evaDesc;
	}
	public String getEvalTime() {
		return evalTime;
	}
	public String getJzDay() {
		return jzDay;
	}
	public int getTag() {
		return tag;
	}
	public String getTranFlow() {
		return tranFlow;
	}
	public int getUserId() {
		return userId;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public void setEvaContent(String evaContent) {
		this.evaContent = evaContent;
	}
	public void setEvaDesc(String evaDesc) {
		this.evaDesc = evaDesc;
	}
	public void setEvalTime(String evalTime) {
		this.evalTime = evalTime;
	}
	public void setJzDay(String jzDay) {
		this.jzDay = jzDay;
	}
	public void setTag(int tag) {
		this.tag = tag;
	}
	public void setTranFlow(String tranFlow) {
		this.tranFlow = tranFlow;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
