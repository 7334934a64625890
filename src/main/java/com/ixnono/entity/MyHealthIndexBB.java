/*
 * Plain holder for a list of HealthIndexBB entries, a state code, and five pairs of an int average
 * with a string description; unlike most of its neighbours it is not Serializable.
 */
package com.ixnono.entity;

import java.util.List;

public class MyHealthIndexBB {
	/**
	 * getBbs returns this same list, so edits made by a caller change the list held here.
	 */
	private List<HealthIndexBB> bbs;
	/**
	 * The int averages default to 0, so an average never set cannot be told apart from a real 0.
	 */
	private int ssAVG;
	private String ssDesc;
	/**
	 * Kept as text, with no check or conversion here.
	 */
	private String stateCode;
	private int tqAVG;
	private String tqDesc;
	private int xqAVG;
	private String xqDesc;
	private int ydAVG;
	private String ydDesc;
	private int ztAVG;
	private String ztDesc;
	public List<HealthIndexBB> getBbs() {
		return bbs;
	}
	public int getSsAVG() {
		return ssAVG;
	}
	public String getSsDesc() {
		return ssDesc;
	}
	public String getStateCode() {
		return stateCode;
	}
	public int getTqAVG() {
		return tqAVG;
	}
	public String getTqDesc() {
		return tqDesc;
	}
	public int getXqAVG() {
		return xqAVG;
	}
	public String getXqDesc() {
		return xqDesc;
	}
	public int getYdAVG() {
		return ydAVG;
	}
	public String getYdDesc() {
		return ydDesc;
	}
	public int getZtAVG() {
		return ztAVG;
	}
	public String getZtDesc() {
		return ztDesc;
	}
	public void setBbs(List<HealthIndexBB> bbs) {
		this.bbs = bbs;
	}
	public void setSsAVG(int ssAVG) {
		this.ssAVG = ssAVG;
	}
	public void setSsDesc(String ssDesc) {
		this.ssDesc = ssDesc;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public void setTqAVG(int tqAVG) {
		this.tqAVG = tqAVG;
	}
	public void setTqDesc(String tqDesc) {
		this.tqDesc = tqDesc;
	}
	public void setXqAVG(int xqAVG) {
		this.xqAVG = xqAVG;
	}
	public void setXqDesc(String xqDesc) {
		this.xqDesc = xqDesc;
	}
	public void setYdAVG(int ydAVG) {
		this.ydAVG = ydAVG;
	}
	public void setYdDesc(String ydDesc) {
		this.ydDesc = ydDesc;
	}
	public void setZtAVG(int ztAVG) {
		this.ztAVG = ztAVG;
	}
	public void setZtDesc(String ztDesc) {
		this.ztDesc = ztDesc;
	}
	
}
