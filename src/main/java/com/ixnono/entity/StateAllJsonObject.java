/*
 * Bundles a state code, a day, a list of StateJsonObject records and a PublicScores object so they
 * can be serialized as one unit.
 */
package com.ixnono.entity;

import java.io.Serializable;
import java.util.List;

public class StateAllJsonObject implements Serializable {
	
	private static final long serialVersionUID = -5649214104920805957L;
	private String stateCode;
	private String day;
	private List<StateJsonObject> record;
	private PublicScores scores;
	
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
	 * The Zt accessors are the only way to reach the field record.
	 */
	public List<StateJsonObject> getZt() {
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
	public void setZt(List<StateJsonObject> zt) {
		this.record = zt;
	}
	
	

}
