/*
 * Holds one day's list of XqJsonObject records together with a state code and a PublicScores
 * value, through plain getters and setters.
 */
package com.ixnono.entity;

import java.io.Serializable;
import java.util.List;

public class XqAllJsonObject implements Serializable{
	private static final long serialVersionUID = -5649214104920805957L;
	private String day;
	private PublicScores scores;
	private String stateCode;
	private List<XqJsonObject> record;
	public String getDay() {
		return day;
	}
	public PublicScores getScores() {
		return scores;
	}
	public String getStateCode() {
		return stateCode;
	}
	/**
	 * The list is stored in the field record but is read and written through getXq and setXq, so
	 * both names matter when mapping this class.
	 */
	public List<XqJsonObject> getXq() {
		return record;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setScores(PublicScores scores) {
		this.scores = scores;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public void setXq(List<XqJsonObject> record) {
		this.record = record;
	}
	
}
