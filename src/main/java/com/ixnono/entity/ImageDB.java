/*
 * Records one image entry for a user: ids, an int status, a time string and a DayOfImage object,
 * each with a get/set pair.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class ImageDB implements Serializable {
	private static final long serialVersionUID = -4327770931078493637L;
	private int id;
	private int imgId;	
	private int userId;
	private DayOfImage img;
	private int status;
	private String tm;
	public int getId() {
		return id;
	}
	public DayOfImage getImg() {
		return img;
	}
	public int getImgId() {
		return imgId;
	}
	public int getStatus() {
		return status;
	}
	public String getTm() {
		return tm;
	}
	public int getUserId() {
		return userId;
	}
	/**
	 * Returns 200 on every call and has no field or setter behind it, so bean-based readers see a
	 * read-only width that never changes.
	 */
	public int getWidth(){
		return 200;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImg(DayOfImage img) {
		this.img = img;
	}
	public void setImgId(int imgId) {
		this.imgId = imgId;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTm(String tm) {
		this.tm = tm;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}

}
