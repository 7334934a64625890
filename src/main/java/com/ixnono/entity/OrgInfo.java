/*
 * Serializable record of two int ids, an area name and two coordinate strings, built through its
 * five-argument constructor, the only one declared, and changed afterwards through setters.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class OrgInfo implements Serializable {

	private int mapId;
	/**
	 * Coordinates stay as text, so any distance or map use must parse them and handle malformed
	 * values.
	 */
	private String areaLong;
	private String areaLat;
	private int areaId;
	private String areaName;
	
	public OrgInfo(int mapId, String areaLong, String areaLat, int areaId,
			String areaName) {
		super();
		this.mapId = mapId;
		this.areaLong = areaLong;
		this.areaLat = areaLat;
		this.areaId = areaId;
		this.areaName = areaName;
	}
	public int getAreaId() {
		return areaId;
	}
	public String getAreaLat() {
		return areaLat;
	}
	public String getAreaLong() {
		return areaLong;
	}
	public String getAreaName() {
		return areaName;
	}
	public int getMapId() {
		return mapId;
	}
	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	public void setAreaLat(String areaLat) {
		this.areaLat = areaLat;
	}
	public void setAreaLong(String areaLong) {
		this.areaLong = areaLong;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setMapId(int mapId) {
		this.mapId = mapId;
	}
	
}
