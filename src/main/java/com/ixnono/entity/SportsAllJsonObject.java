/*
 * Bundles a state code, a day string, a list of SportsJsonObject records and a PublicScores
 * object. Because the class is Serializable, the list and the scores must also be serializable for
 * an instance to be written.
 */
package com.ixnono.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Sports 表对应的Bean
 *
 */
public class SportsAllJsonObject implements Serializable {
	
	private static final long serialVersionUID = 4335050368275833669L;
	private String stateCode;
	private String day;
	private List<SportsJsonObject> record;
	private PublicScores scores;
	
	public String getDay() {
		return day;
	}
	public PublicScores getScores() {
		return scores;
	}
	/**
	 * getSports and setSports read and write the field named record.
	 */
	public List<SportsJsonObject> getSports() {
		return record;
	}
	public String getStateCode() {
		return stateCode;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setScores(PublicScores scores) {
		this.scores = scores;
	}
	public void setSports(List<SportsJsonObject> sports) {
		this.record = sports;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	
	
}
