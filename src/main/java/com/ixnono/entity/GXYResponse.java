/*
 * Carries the six string readings listed in the comment above the class. The only constructor sets
 * all six together, and each can then be read or replaced through its own get/set pair.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * "BLOOD_PRESSURE": "收缩压",
              "DIASTOLIC_BLOOD_PRESSURE": "舒张压",
              "HEART_RATE_BEGIN": "脉率",
              "SYMPTOM_OTHER": "症状",
              "SFRQ": "随访时间",
              "XCYY": "下次预约时间"
 */
public class GXYResponse implements Serializable {
	private String BLOOD_PRESSURE;//收缩压
	private String DIASTOLIC_BLOOD_PRESSURE;//舒张压
	private String HEART_RATE_BEGIN;//脉率
	private String SYMPTOM_OTHER;//症状
	private String SFRQ;//随访时间
	private String XCYY;//下次预约时间
	
	/**
	 * There is no no-arg constructor, so tools that must build instances through one cannot create
	 * this type. All six parameters are Strings, so callers must pass them in exactly the declared
	 * order, because a swap still compiles.
	 */
	public GXYResponse(String BLOOD_PRESSURE, String DIASTOLIC_BLOOD_PRESSURE,
			String HEART_RATE_BEGIN, String SYMPTOM_OTHER, String SFRQ,
			String XCYY) {
		this.BLOOD_PRESSURE = BLOOD_PRESSURE;
		this.DIASTOLIC_BLOOD_PRESSURE = DIASTOLIC_BLOOD_PRESSURE;
		this.HEART_RATE_BEGIN = HEART_RATE_BEGIN;
		this.SYMPTOM_OTHER = SYMPTOM_OTHER;
		this.SFRQ = SFRQ;
		this.XCYY = XCYY;
	}
	/**
	 * Both letters after "get" are capitals, so JavaBeans naming keeps property names such as
	 * BLOOD_PRESSURE in uppercase.
	 */
	public String getBLOOD_PRESSURE() {
		return BLOOD_PRESSURE;
	}
	public String getDIASTOLIC_BLOOD_PRESSURE() {
		return DIASTOLIC_BLOOD_PRESSURE;
	}
	public String getHEART_RATE_BEGIN() {
		return HEART_RATE_BEGIN;
	}
	public String getSFRQ() {
		return SFRQ;
	}
	public String getSYMPTOM_OTHER() {
		return SYMPTOM_OTHER;
	}
	public String getXCYY() {
		return XCYY;
	}
	/**
	 * The field is assigned without "this." and this works only because the parameter name differs
	 * from the field. Renaming the parameter to BLOOD_PRESSURE would assign it to itself and leave
	 * the field unchanged, and the same holds for the setters below.
	 */
	public void setBLOOD_PRESSURE(String bLOODPRESSURE) {
		BLOOD_PRESSURE = bLOODPRESSURE;
	}
	public void setDIASTOLIC_BLOOD_PRESSURE(String dIASTOLICBLOODPRESSURE) {
		DIASTOLIC_BLOOD_PRESSURE = dIASTOLICBLOODPRESSURE;
	}
	public void setHEART_RATE_BEGIN(String hEARTRATEBEGIN) {
		HEART_RATE_BEGIN = hEARTRATEBEGIN;
	}
	public void setSFRQ(String sFRQ) {
		SFRQ = sFRQ;
	}
	public void setSYMPTOM_OTHER(String sYMPTOMOTHER) {
		SYMPTOM_OTHER = sYMPTOMOTHER;
	}
	public void setXCYY(String xCYY) {
		XCYY = xCYY;
	}
	
}
