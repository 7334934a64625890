/*
 * Serializable grouping of one area's name and string id with its list of OrgInfo entries. The
 * list is reached through getOrgInfos and setOrgInfos, although the field is named mapList.
 */
package com.ixnono.entity;

import java.io.Serializable;
import java.util.List;

public class AreaMapInfo implements Serializable {

	private String areaName;
	
	private String areaId;
	
	private List<OrgInfo> mapList;

	/**
	 * Takes the list first, then the name, then the id.
	 */
	public AreaMapInfo(List<OrgInfo> mapList, String areaName, String areaId) {
		super();
		this.mapList = mapList;
		this.areaName = areaName;
		this.areaId = areaId;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it change this object.
	 */
	public List<OrgInfo> getOrgInfos() {
		return mapList;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	
	

	public void setOrgInfos(List<OrgInfo> orgInfos) {
		this.mapList = orgInfos;
	}
}
