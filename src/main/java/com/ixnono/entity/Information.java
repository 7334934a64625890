/*
 * A plain serializable value holder: one int and five strings, each reached through a matching
 * getter and setter with no checks or conversion.
 */
package com.ixnono.entity;

import java.io.Serializable;

//健康信息
public class Information implements Serializable{
	
	/**
	 * Being an int, an area never set reads as 0, while the five strings default to null; with no
	 * serialVersionUID declared, adding or renaming a field stops older serialized copies from
	 * loading.
	 */
	private int areaId;
	private String infoDate;
	private String infoDesc;
	private String infoId;
	private String infoImg;
	private String infoTitle;
	
	public int getAreaId() {
		return areaId;
	}
	public String getInfoDate() {
		return infoDate;
	}
	public String getInfoDesc() {
		return infoDesc;
	}
	public String getInfoId() {
		return infoId;
	}
	public String getInfoImg() {
		return infoImg;
	}
	public String getInfoTitle() {
		return infoTitle;
	}
	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	public void setInfoDate(String infoDate) {
		this.infoDate = infoDate;
	}
	public void setInfoDesc(String infoDesc) {
		this.infoDesc = infoDesc;
	}
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	public void setInfoImg(String infoImg) {
		this.infoImg = infoImg;
	}
	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
	}
	
	

}
