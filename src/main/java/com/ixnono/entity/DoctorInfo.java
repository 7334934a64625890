/*
 * Carries one doctor's profile as plain strings plus a list of DoctorPaibanInfo entries held in
 * Data. Every member is a plain get/set pair, so an instance is filled through setters after
 * construction. Because it is Serializable, it can be serialized only when each entry in Data is
 * serializable too, and DoctorPaibanInfo is.
 */
package com.ixnono.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class DoctorInfo implements Serializable {

    private String doctorId;
    private String areaId;
    private String registerId;
    private String depName;
    private String jobTitle;
    private String doctorImg;
    private String doctorName;
    private String doctorIntro;
    private String doctorDesc;
    /**
     * Starts false, so a new instance reports no progress until setShowPorgress(true) is called.
     * The accessor pair names the bean property "showPorgress".
     */
    private boolean isShowPorgress=false;

    /**
     * Starts as an empty list, so getData never returns null unless setData is given null.
     */
    private ArrayList<DoctorPaibanInfo> Data=new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public ArrayList<DoctorPaibanInfo> getData() {
        return Data;
    }

    /**
     * Exposes the field depName under the property name deptName, so anything that maps by
     * property name must use deptName.
     */
    public String getDeptName() {
        return depName;
    }

    public String getDoctorDesc() {
        return doctorDesc;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public String getDoctorIntro() {
        return doctorIntro;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getRegisterId() {
        return registerId;
    }

    public boolean isShowPorgress() {
        return isShowPorgress;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show up here.
     */
    public void setData(ArrayList<DoctorPaibanInfo> data) {
        Data = data;
    }

    public void setDeptName(String depName) {
        this.depName = depName;
    }

    public void setDoctorDesc(String doctorDesc) {
        this.doctorDesc = doctorDesc;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public void setDoctorIntro(String doctorIntro) {
        this.doctorIntro = doctorIntro;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setShowPorgress(boolean showPorgress) {
        isShowPorgress = showPorgress;
    }
}
