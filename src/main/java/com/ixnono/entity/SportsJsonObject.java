/*
 * Carries one sport record as four string fields read through getters only, and is Serializable
 * under a fixed version id.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 运动记录：s 得分，t 时间(毫秒)，c 时长(15分钟为一单位)，d 运动名称
 */
public class SportsJsonObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private String s;
	private String t;
	private String c;
	private String d;
	public String getS() {
		return s;
	}
	public String getT() {
		return t;
	}
	public String getC() {
		return c;
	}
	public String getD() {
		return d;
	}
}
