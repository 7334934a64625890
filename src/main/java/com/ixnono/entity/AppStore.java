/*
 * Serializable description of one app entry, with plain field accessors. It holds server data such
 * as id, name, icon and apk URLs, type, version, and the launch script's jar and function names.
 * It also holds a local icon path and a flag separating local from network entries. No
 * serialVersionUID is declared, so Java derives one from the class's fields, and changing them
 * makes previously serialized objects fail to read back.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * app 的实体
 */
public class AppStore implements Serializable {
	private int id;
	private String name;
	private String iconUrl;
	private String desc;
	private int type;//应用类型
	private String version;//版本号
	private String comp;//脚本文件的jar包名
	private String app_action;//启动app脚本文件函数名
	private String url;//android程序apk连接地址
	private String packageName;//包名
	private String onlineDate;//应用上线时间

	/**
	 * Starts as an empty string rather than null, so getLocalBitmap returns null only if null is
	 * set explicitly.
	 */
	private String localBitmap = new String();//本地文件路径

	public String getLocalBitmap() {
		return localBitmap;
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public void setLocalBitmap(String localBitmap) {
		this.localBitmap = localBitmap;
	}

	private String appPackage;//android 包名
	
	private boolean isLocal = false;  //区分本地资源和网络资源
	
	public String getAppPackage() {
		return appPackage;
	}
	public String getApp_action() {
		return app_action;
	}
	public String getComp() {
		return comp;
	}
	public String getDesc() {
		return desc;
	}
	public String getIconUrl() {
		return iconUrl;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getOnlineDate() {
		return onlineDate;
	}
	/**
	 * Reads appPackage, the same field as getAppPackage, so both accessor pairs see one value.
	 */
	public String getPackageName() {
		return appPackage;
	}
	public int getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public String getVersion() {
		return version;
	}
	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}
	public void setApp_action(String app_action) {
		this.app_action = app_action;
	}
	public void setComp(String comp) {
		this.comp = comp;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnlineDate(String onlineDate) {
		this.onlineDate = onlineDate;
	}
	/**
	 * Writes appPackage as well, so setPackageName and setAppPackage overwrite each other.
	 */
	public void setPackageName(String appPackage) {
		this.appPackage = appPackage;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	
	
}
