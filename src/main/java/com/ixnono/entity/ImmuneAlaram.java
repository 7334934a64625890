/*
 * Read-only bean of one reminder's date and vaccine, both plain strings.
 */
package com.ixnono.entity;

/**
 * 免疫提醒：预约接种（bookList）或未按时接种（uninocList）的日期和疫苗名称
 */
public class ImmuneAlaram {
	private String date;
	private String vaccine;

	public String getDate() {
		return date;
	}

	public String getVaccine() {
		return vaccine;
	}
}
