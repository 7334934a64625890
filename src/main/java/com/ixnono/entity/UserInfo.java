/*
 * Carries one user's profile and login fields as a Serializable bean; UserInfoFactory stores it in
 * preferences through Java serialization and reads it back.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 
 * 用户基本信息
 *
 */
public class UserInfo implements Serializable{

	/**
	 * Stored copies are read back only when this serialVersionUID matches. Changing it makes every
	 * previously saved UserInfo fail to deserialize, so the factory's read throws instead of
	 * returning the old profile.
	 */
	private static final long serialVersionUID = 4188097873920770686L;
	private String phoneNumber;
	private String account;
	private String passWord;
	private String headImg;
	/**
	 * area and userId are ints, so a fresh instance reports 0 for both rather than null, and code
	 * cannot tell an unset value from a real 0.
	 */
	private int area;
	/**
	 * name and realName are separate fields with no link between them; setting one leaves the
	 * other as it was.
	 */
	private String name;
	private String bornDate;
	private String realName;
	private String sex;
	private String idCard;
	private int userId;
	private String mail;
	
	public String getAccount() {
		return account;
	}
	public int getArea() {
		return area;
	}
	public String getBornDate() {
		return bornDate;
	}
	public String getHeadImg() {
		return headImg;
	}
	public String getIdCard() {
		return idCard;
	}
	public String getMail() {
		return mail;
	}
	public String getName() {
		return name;
	}
	public String getPassWord() {
		return passWord;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getRealName() {
		return realName;
	}
	public String getSex() {
		return sex;
	}
	public int getUserId() {
		return userId;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public void setBornDate(String bornDate) {
		this.bornDate = bornDate;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
}
