/*
 * Groups an account with six score values, all kept as Strings exactly as they were set.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class PublicScores implements Serializable {
	
	/**
	 * A fixed serialVersionUID lets serialized copies still load after compatible changes such as
	 * adding a field; changing this number makes older copies fail to deserialize.
	 */
	private static final long serialVersionUID = -317600673305589927L;
	private String account;
	private String ssScore;
	/**
	 * sum is stored on its own; nothing here adds up the other scores to produce it or checks that
	 * it matches them.
	 */
	private String sum;
	private String tqScore;
	private String xqScore;
	private String ydScore;
	private String ztScore;
	public String getAccount() {
		return account;
	}
	public String getSsScore() {
		return ssScore;
	}
	public String getSum() {
		return sum;
	}
	public String getTqScore() {
		return tqScore;
	}
	public String getXqScore() {
		return xqScore;
	}
	public String getYdScore() {
		return ydScore;
	}
	public String getZtScore() {
		return ztScore;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setSsScore(String ssScore) {
		this.ssScore = ssScore;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}
	public void setTqScore(String tqScore) {
		this.tqScore = tqScore;
	}
	public void setXqScore(String xqScore) {
		this.xqScore = xqScore;
	}
	public void setYdScore(String ydScore) {
		this.ydScore = ydScore;
	}
	public void setZtScore(String ztScore) {
		this.ztScore = ztScore;
	}

	
}
