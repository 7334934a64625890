/*
 * Holds one evaluation's content, description and time as strings, each with a get/set pair.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class EvaListInfo implements Serializable {

	private static final long serialVersionUID = -5939958930995895513L;

	/**
	 * These fields have no access modifier, so other classes in this package can read and write
	 * them without going through the accessors.
	 */
	String evaContent;
	String evaDesc;
	String evaTime;
	public String getEvaContent() {
		return evaContent;
	}
	public String getEvaDesc() {
		return evaDesc;
	}
	public String getEvaTime() {
		return evaTime;
	}
	public void setEvaContent(String evaContent) {
		this.evaContent = evaContent;
	}
	public void setEvaDesc(String evaDesc) {
		this.evaDesc = evaDesc;
	}
	public void setEvaTime(String evaTime) {
		this.evaTime = evaTime;
	}
}
