/*
 * One timeline entry whose constructor sets its type: the one-argument form makes a cover entry
 * with no time, and the others fix type 4 for sports, 1 for states and 3 for moods. Fields a type
 * doesn't use stay null or 0. getHour and getMinute read the stored time in the device's default
 * time zone.
 */
package com.tortaro.vas.miles.helpers;

import com.ixnono.entity.SportsJsonObject;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间轴上的一条记录。type 决定 FeedAdapter 的行样式：1 状态，2 图片，3 心情，4 运动；
 * 位置 0 的条目是封面，type 只决定封面图。
 */
public class SportsTimeItem {

	private int type;
	private int iconResource;
	private int photoResource;
	private String name;
	private String title;
	private String description;
	private String[] comments;
	private SportsJsonObject sport;
	private Date time;

	// 封面（占位）条目
	public SportsTimeItem(int type) {
		this.type = type;
	}

	// 运动记录
	public SportsTimeItem(int iconResource, String name, SportsJsonObject sport, long time) {
		this.type = 4;
		this.iconResource = iconResource;
		this.name = name;
		this.sport = sport;
		// time is milliseconds since the epoch.
		this.time = new Date(time);
	}

	// 状态记录，comments 为不好的状态
	public SportsTimeItem(int iconResource, String name, String title, String description, long time, String[] comments) {
		this.type = 1;
		this.iconResource = iconResource;
		this.name = name;
		this.title = title;
		this.description = description;
		this.time = new Date(time);
		this.comments = comments;
	}

	// 心情记录，photoResource 为心情图标
	public SportsTimeItem(int iconResource, String name, String title, String description, long time, int photoResource) {
		this.type = 3;
		this.iconResource = iconResource;
		this.name = name;
		this.title = title;
		this.description = description;
		this.time = new Date(time);
		this.photoResource = photoResource;
	}

	public int getType() {
		return type;
	}

	public int getIconResource() {
		return iconResource;
	}

	public int getPhotoResource() {
		return photoResource;
	}

	public Date getTime() {
		return time;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String[] getComments() {
		return comments;
	}

	public SportsJsonObject getSport() {
		return sport;
	}

	// 封面条目没有时间，时与分都为 0
	public int getHour() {
		return field(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return field(Calendar.MINUTE);
	}

	/**
	 * Uses a fresh Calendar in the default zone; a time of 14:05 local gives 14 for HOUR_OF_DAY
	 * and 5 for MINUTE.
	 */
	private int field(int which) {
		if (time == null)
			return 0;
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		return c.get(which);
	}
}
