/*
 * Groups a state code with two lists, one of GXYResponse and one of TNBResponse, each set and read
 * as a whole.
 */
package com.ixnono.entity;

import java.io.Serializable;
import java.util.List;

public class FamliyInfo implements Serializable {

	private static final long serialVersionUID = 8139875346507880266L;
	private String stateCode;
	/**
	 * Both lists stay null until their setters run, and the setters keep the caller's list rather
	 * than a copy.
	 */
	private List<GXYResponse> gxyList;
	private List<TNBResponse> tnbList;
	public List<GXYResponse> getGxyList() {
		return gxyList;
	}
	public String getStateCode() {
		return stateCode;
	}
	public List<TNBResponse> getTnbList() {
		return tnbList;
	}
	public void setGxyList(List<GXYResponse> gxyList) {
		this.gxyList = gxyList;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public void setTnbList(List<TNBResponse> tnbList) {
		this.tnbList = tnbList;
	}
}
