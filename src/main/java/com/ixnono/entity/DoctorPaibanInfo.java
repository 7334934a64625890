/*
 * Holds one schedule entry of the kind placed in DoctorInfo's Data list. Every field is a String
 * with a plain get/set pair and no checks.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class DoctorPaibanInfo implements Serializable {

    private String date;
    private String registerNo;
    private String deptName;
    private String doctor;
    private String doctorId;
    /**
     * Counts and prices (resCount, price, straPrice) are kept as text, so callers must parse them
     * before any arithmetic. Parsing fails on null or non-numeric text.
     */
    private String resCount;
    private String price;
    private String straPrice;
    private String HBTime;

    public String getDate() {
        return date;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getDoctorId() {
        return doctorId;
    }

    /**
     * The first two letters after "get" are both uppercase, so standard JavaBeans naming keeps the
     * property name as "HBTime" instead of lowercasing it.
     */
    public String getHBTime() {
        return HBTime;
    }

    public String getPrice() {
        return price;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public String getResCount() {
        return resCount;
    }

    public String getStraPrice() {
        return straPrice;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setHBTime(String HBTime) {
        this.HBTime = HBTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public void setResCount(String resCount) {
        this.resCount = resCount;
    }

    public void setStraPrice(String straPrice) {
        this.straPrice = straPrice;
    }
}
