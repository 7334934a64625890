/*
 * Wraps one WeatherAllJsonObject together with a day and a state code as a single Serializable
 * unit.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class WeatherInfoHisJsonObject implements Serializable {
	
	private static final long serialVersionUID = -8321696513969082831L;
	private WeatherAllJsonObject record;
	private String day;
	private String stateCode;
	
	
	public String getDay() {
		return day;
	}
	public String getStateCode() {
		return stateCode;
	}
	
	/**
	 * The WeatherInfoMessage accessors are the only way to reach the field record.
	 */
	public WeatherAllJsonObject getWeatherInfoMessage() {
		return record;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	
	public void setWeatherInfoMessage(WeatherAllJsonObject record) {
		this.record = record;
	}
	

}
