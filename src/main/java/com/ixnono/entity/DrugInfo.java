/*
 * Describes one drug as a set of get/set properties: mostly strings, plus an int id and a float
 * price. No field is checked or derived from another.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class DrugInfo implements Serializable {

    private String company;
    private String drugAmount;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
     */
    private int drugId;
    private String drugName;
    private String drugSize;
    private String drugType;
    private String drugType1;
    /**
     * A float keeps only about seven significant digits, so larger prices lose cents; for example,
     * 123456.78f is stored as 123456.78125. Sums of many prices drift in the same way.
     */
    private float price;
    private String pym;

    public String getCompany() {
        return company;
    }

    public String getDrugAmount() {
        return drugAmount;
    }

    public int getDrugId() {
        return drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugSize() {
        return drugSize;
    }

    public String getDrugType() {
        return drugType;
    }

    public String getDrugType1() {
        return drugType1;
    }

    public float getPrice() {
        return price;
    }

    public String getPym() {
        return pym;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDrugAmount(String drugAmount) {
        this.drugAmount = drugAmount;
    }

    public void setDrugId(int drugId) {
        this.drugId = drugId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugSize(String drugSize) {
        this.drugSize = drugSize;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public void setDrugType1(String drugType1) {
        this.drugType1 = drugType1;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPym(String pym) {
        this.pym = pym;
    }
}
