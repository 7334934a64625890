/*
 * Holds three String values set through its only constructor, plus a COMPLIAN value that is set
 * afterwards.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 血糖统计数据对应的实体类
 *
 */
public class TNBResponse  implements Serializable{
	private String FASTING_BLOODGLUCOSE;
	private String SFRQ;
	private String XCYY;
	private String COMPLIAN;
	
	/**
	 * Declaring this constructor removes Java's implicit no-argument constructor, so instances can
	 * only be created with all three values; COMPLIAN starts null until setCOMPLIAN is called.
	 */
	public TNBResponse(String fASTING_BLOODGLUCOSE, String sFRQ, String xCYY) {
		super();
		FASTING_BLOODGLUCOSE = fASTING_BLOODGLUCOSE;
		SFRQ = sFRQ;
		XCYY = xCYY;
	}
	
	public String getCOMPLIAN() {
		return COMPLIAN;
	}
	public String getFASTING_BLOODGLUCOSE() {
		return FASTING_BLOODGLUCOSE;
	}
	public String getSFRQ() {
		return SFRQ;
	}
	public String getXCYY() {
		return XCYY;
	}
	public void setCOMPLIAN(String cOMPLIAN) {
		COMPLIAN = cOMPLIAN;
	}
	public void setFASTING_BLOODGLUCOSE(String fASTING_BLOODGLUCOSE) {
		FASTING_BLOODGLUCOSE = fASTING_BLOODGLUCOSE;
	}
	public void setSFRQ(String sFRQ) {
		SFRQ = sFRQ;
	}
	public void setXCYY(String xCYY) {
		XCYY = xCYY;
	}
	
	
}
