/*
 * Describes one index by its name, id, grade, state and weight, along with the list of IndexItem
 * entries under it. Unlike IndexItem, it does not implement Serializable.
 */
package com.ixnono.entity;

import java.util.List;

public class IndexInfo {
    private String state;
    private int grade;
    private int indexId;
    private String weight;
    private String indexName;
    /**
     * Stays null until setItemList runs. Each IndexItem carries its own indexId, and nothing here
     * checks that it matches this object's indexId.
     */
    private List<IndexItem> itemList;

    public int getGrade() {
        return grade;
    }

    public int getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public List<IndexItem> getItemList() {
        return itemList;
    }

    public String getState() {
        return state;
    }

    public String getWeight() {
        return weight;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setItemList(List<IndexItem> itemList) {
        this.itemList = itemList;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
