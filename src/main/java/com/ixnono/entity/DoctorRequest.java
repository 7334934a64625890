/*
 * Bundles seven string values for a request about a doctor. The only constructor sets all seven
 * together, and setters can change them one at a time. Unlike most of the other entity types here,
 * it does not implement Serializable.
 */
package com.ixnono.entity;

public class DoctorRequest {

    private String date;
    private String idCard;
    private String registerNo;
    private String regId;
    private String code;
    private String doctorId;
    private String areaId;

    /**
     * All seven parameters are Strings, so passing two of them in the wrong order still compiles.
     * There is no no-arg constructor, so tools that create instances through one cannot build this
     * type.
     */
    public DoctorRequest(String date,String idCard,String registerNo,String regId,
                         String code,String doctorId,String areaId){
        this.date=date;
        this.idCard=idCard;
        this.registerNo=registerNo;
        this.regId=regId;
        this.code=code;
        this.doctorId=doctorId;
        this.areaId=areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRegId() {
        return regId;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }
}
