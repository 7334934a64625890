/*
 * Holds one item of an index: the parent indexId, the item's own id and name, and a weight kept as
 * a string.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class IndexItem implements Serializable {

    private int indexId;
    private int iId;
    private String iName;
    private String iweight;

    public int getIndexId() {
        return indexId;
    }

    public String getIweight() {
        return iweight;
    }

    /**
     * The lowercase letter after "get" keeps the bean property names iId and iName identical to
     * the field names.
     */
    public int getiId() {
        return iId;
    }

    public String getiName() {
        return iName;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public void setIweight(String iweight) {
        this.iweight = iweight;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiName(String iName) {
        this.iName = iName;
    }
}
