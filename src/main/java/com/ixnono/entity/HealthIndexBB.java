/*
 * Holds one user's set of five scores, ss, tq, xq, yd and zt, together with id, userId and the
 * string bbDay. Each score is stored as three fields: an int value, an int average and a String
 * description. Every member is a plain get/set pair and each field is set on its own, so nothing
 * keeps a value, its average and its description consistent with one another.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * 健康疾病评分
 */
public class HealthIndexBB implements Serializable {

    private String bbDay;
    /**
     * id and userId both default to 0, so a record built without setting them reports 0 for each.
     */
    private int id;
    /**
     * Every int score and average also starts at 0, so a score that was never set reads the same
     * as a real score of 0.
     */
    private int ss;
    private int ssAvg;
    private String ssDesc;
    private int tq;
    private int tqAvg;
    private String tqDesc;
    private int userId;
    private int xq;
    private int xqAvg;
    private String xqDesc;
    private int yd;
    private int ydAvg;
    private String ydDesc;
    /**
     * The five groups repeat the same pattern, so adding a sixth score means adding a value, an
     * Avg and a Desc field with six matching accessors.
     */
    private int zt;
    private int ztAvg;
    private String ztDesc;

    public String getBbDay() {
        return bbDay;
    }

    public int getId() {
        return id;
    }

    public int getSs() {
        return ss;
    }

    public int getSsAvg() {
        return ssAvg;
    }

    public String getSsDesc() {
        return ssDesc;
    }

    public int getTq() {
        return tq;
    }

    public int getTqAvg() {
        return tqAvg;
    }

    public String getTqDesc() {
        return tqDesc;
    }

    public int getUserId() {
        return userId;
    }

    public int getXq() {
        return xq;
    }

    public int getXqAvg() {
        return xqAvg;
    }

    public String getXqDesc() {
        return xqDesc;
    }

    public int getYd() {
        return yd;
    }

    public int getYdAvg() {
        return ydAvg;
    }

    public String getYdDesc() {
        return ydDesc;
    }

    public int getZt() {
        return zt;
    }

    public int getZtAvg() {
        return ztAvg;
    }

    public String getZtDesc() {
        return ztDesc;
    }

    public void setBbDay(String bbDay) {
        this.bbDay = bbDay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }

    public void setSsAvg(int ssAvg) {
        this.ssAvg = ssAvg;
    }

    public void setSsDesc(String ssDesc) {
        this.ssDesc = ssDesc;
    }

    public void setTq(int tq) {
        this.tq = tq;
    }

    public void setTqAvg(int tqAvg) {
        this.tqAvg = tqAvg;
    }

    public void setTqDesc(String tqDesc) {
        this.tqDesc = tqDesc;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setXq(int xq) {
        this.xq = xq;
    }

    public void setXqAvg(int xqAvg) {
        this.xqAvg = xqAvg;
    }

    public void setXqDesc(String xqDesc) {
        this.xqDesc = xqDesc;
    }

    public void setYd(int yd) {
        this.yd = yd;
    }

    public void setYdAvg(int ydAvg) {
        this.ydAvg = ydAvg;
    }

    public void setYdDesc(String ydDesc) {
        this.ydDesc = ydDesc;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }

    public void setZtAvg(int ztAvg) {
        this.ztAvg = ztAvg;
    }

    public void setZtDesc(String ztDesc) {
        this.ztDesc = ztDesc;
    }
}
