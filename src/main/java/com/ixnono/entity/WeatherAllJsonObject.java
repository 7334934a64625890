/*
 * Holds a weather reply entirely as strings: the city and score; day one's date, temperature,
 * weather, wind, air quality and clothing text; and the weather, temperature and wind for days two
 * and three. Nothing is parsed or converted, so numeric values stay as text and callers must parse
 * them.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 天气信息：城市、环境得分、今天及后两天的天气、温度、风力，空气质量(pm)和穿衣指数
 */
public class WeatherAllJsonObject implements Serializable {
	private static final long serialVersionUID = 1L;
	private String city;
	private String score;
	/**
	 * Only day one carries a date; days two and three are known only by the 2 and 3 suffixes.
	 */
	private String date1;
	private String temperature1;
	private String pm;
	private String weather1;
	private String wind1;
	private String cyDes;
	private String weather2;
	private String temperature2;
	private String wind2;
	private String weather3;
	private String temperature3;
	private String wind3;

	public String getCity() {
		return city;
	}
	public String getScore() {
		return score;
	}
	public String getDate1() {
		return date1;
	}
	public String getTemperature1() {
		return temperature1;
	}
	public String getPm() {
		return pm;
	}
	public String getWeather1() {
		return weather1;
	}
	public String getWind1() {
		return wind1;
	}
	public String getCyDes() {
		return cyDes;
	}
	public String getWeather2() {
		return weather2;
	}
	public String getTemperature2() {
		return temperature2;
	}
	public String getWind2() {
		return wind2;
	}
	public String getWeather3() {
		return weather3;
	}
	public String getTemperature3() {
		return temperature3;
	}
	public String getWind3() {
		return wind3;
	}
}
