/*
 * Carries one weather reply: a PublicScores value and a WeatherAllJsonObject, plus whatever
 * BaseJsonObject adds, through plain getters and setters.
 */
package com.ixnono.entity;

/**
 * 天气消息返回
 */
public class WeatherInfoMessage extends BaseJsonObject{
	private static final long serialVersionUID = 1L;
	private PublicScores scores;
	private WeatherAllJsonObject weatherInfo;
	public PublicScores getScores() {
		return scores;
	}
	public WeatherAllJsonObject getWeatherInfo() {
		return weatherInfo;
	}
	public void setScores(PublicScores scores) {
		this.scores = scores;
	}
	public void setWeatherInfo(WeatherAllJsonObject weatherInfo) {
		this.weatherInfo = weatherInfo;
	}
}
