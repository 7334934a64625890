/*
 * Carries one state record as three string fields with getters only, and is Serializable under a
 * fixed version id.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 状态记录：s 得分，t 时间(毫秒)，d 六位状态码(1为好的一面)
 */
public class StateJsonObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private String s;
	private String t;
	private String d;
	public String getS() {
		return s;
	}
	public String getT() {
		return t;
	}
	public String getD() {
		return d;
	}
}
