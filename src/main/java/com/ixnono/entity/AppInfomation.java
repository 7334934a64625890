/*
 * Serializable holder for an app's name and package name with plain accessors and no validation;
 * both fields are null until set.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * app 的实体
 */
public class AppInfomation implements Serializable {
	
	String appName;
	
	String packagName;

	public String getAppName() {
		return appName;
	}

	public String getPackagName() {
		return packagName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setPackagName(String packagName) {
		this.packagName = packagName;
	}
	
	
	
}
