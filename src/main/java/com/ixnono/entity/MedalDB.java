/*
 * Holds one medal's image address, name and description, read through getters only; there are no
 * setters.
 */
package com.ixnono.entity;

/**
 * 勋章：图片地址、名称和说明
 */
public class MedalDB {
	private String imgUrl;
	private String name;
	private String desc;
	public String getImgUrl() {
		return imgUrl;
	}
	public String getName() {
		return name;
	}
	public String getDesc() {
		return desc;
	}
}
