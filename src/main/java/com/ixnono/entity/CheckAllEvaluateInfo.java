/*
 * Serializable record of one evaluation, holding its content, the evaluator and the time, all kept
 * as strings with plain accessors and no parsing or validation.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class CheckAllEvaluateInfo implements Serializable {
	private String evaContent;// 评论内容
	private String evaDesc;// 评论人
	private String evaTime;// 评论时间
	public String getEvaContent() {
		return evaContent;
	}
	public String getEvaDesc() {
		return evaDesc;
	}
	/**
	 * Returned as the same text that was set; any date parsing is left to callers.
	 */
	public String getEvaTime() {
		return evaTime;
	}
	public void setEvaContent(String evaContent) {
		this.evaContent = evaContent;
	}
	public void setEvaDesc(String evaDesc) {
		this.evaDesc = evaDesc;
	}
	public void setEvaTime(String evaTime) {
		this.evaTime = evaTime;
	}
	
}
