/*
 * Pairs an int tabuId, which is 0 when never set, with a String content.
 */
package com.ixnono.entity;

import java.io.Serializable;

/***
 * 禁忌一些信息的基类
 * 
 */
public class TabuInfo implements Serializable {
	private int tabuId;
	private String content;

	public String getContent() {
		return content;
	}

	public int getTabuId() {
		return tabuId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTabuId(int tabuId) {
		this.tabuId = tabuId;
	}
}
