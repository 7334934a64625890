/*
 * Data holder extending BaseJsonObject that adds a PublicScores object and four string fields, all
 * reached through plain getters and setters.
 */
package com.ixnono.entity;

public class MealJsonObject extends BaseJsonObject {

	private static final long serialVersionUID = -3041037467238278242L;
	/**
	 * Held by reference: getScores returns the very object that was set, so changes made through
	 * it show here.
	 */
	private PublicScores scores;
	private String sc;
	private String ys;
	private String day;
	private String sg;
	
	public String getDay() {
		return day;
	}
	public String getSc() {
		return sc;
	}
	public PublicScores getScores() {
		return scores;
	}
	public String getSg() {
		return sg;
	}
	public String getYs() {
		return ys;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setSc(String sc) {
		this.sc = sc;
	}
	public void setScores(PublicScores scores) {
		this.scores = scores;
	}
	public void setSg(String sg) {
		this.sg = sg;
	}
	public void setYs(String ys) {
		this.ys = ys;
	}
	
}
