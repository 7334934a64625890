/*
 * Stores a total and five separate int scores, each with a plain get/set pair.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 总评分 及 各项评分
 */
public class IndexScore implements Serializable {

	private static final long serialVersionUID = 3164833948306524967L;
	/**
	 * sum is stored, not computed; for example, calling setYdScore(10) leaves sum unchanged.
	 * Callers must update it themselves if it should stay equal to the total of the five scores.
	 */
	private int sum;
	private int ydScore;
	private int xqScore;
	private int ztScore;
	private int ssScore;
	private int tqScore;


	public int getSsScore() {
		return ssScore;
	}
	public int getSum() {
		return sum;
	}
	public int getTqScore() {
		return tqScore;
	}
	public int getXqScore() {
		return xqScore;
	}
	public int getYdScore() {
		return ydScore;
	}
	public int getZtScore() {
		return ztScore;
	}
	public void setSsScore(int ssScore) {
		this.ssScore = ssScore;
	}
	public void setSum(int sum) {
		this.sum = sum;
	}
	public void setTqScore(int tqScore) {
		this.tqScore = tqScore;
	}
	public void setXqScore(int xqScore) {
		this.xqScore = xqScore;
	}
	public void setYdScore(int ydScore) {
		this.ydScore = ydScore;
	}
	public void setZtScore(int ztScore) {
		this.ztScore = ztScore;
	}

}
