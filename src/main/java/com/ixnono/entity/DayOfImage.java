/*
 * Read-only serializable bean: with private fields and only getters, its values can come only from
 * deserialization or reflection.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 每日一图的图片：日期、原图地址（oldUrl）和缩略图地址（newUrl）
 */
public class DayOfImage implements Serializable {
	private static final long serialVersionUID = 1L;
	private String day;
	private String oldUrl;
	private String newUrl;
	public String getDay() {
		return day;
	}
	public String getOldUrl() {
		return oldUrl;
	}
	public String getNewUrl() {
		return newUrl;
	}
}
