/*
 * Carries one mood record as four string fields with getters only, and is Serializable under a
 * fixed version id.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 心情记录：s 得分，t 时间(毫秒)，d 心情，c 文字
 */
public class XqJsonObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private String s;
	private String t;
	private String d;
	private String c;
	public String getS() {
		return s;
	}
	public String getT() {
		return t;
	}
	public String getD() {
		return d;
	}
	public String getC() {
		return c;
	}
}
