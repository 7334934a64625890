/*
 * Pairs a DoctorInfo with a sort-key string and a name string. The constructor sets all three, and
 * the fields are also public, so they can be read or replaced without the accessors.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class DoctorInfoWithSort implements Serializable {

    /**
     * Makes no copy and checks nothing, so a null doctorInfo stays null and the same DoctorInfo
     * object is shared with the caller.
     */
    public DoctorInfoWithSort(DoctorInfo doctorInfo, String sorts, String doctorInfoName){
        this.doctorInfo=doctorInfo;
        this.sorts=sorts;
        this.doctorInfoName=doctorInfoName;
    }
    public String sorts;
    public DoctorInfo doctorInfo;
    public String doctorInfoName;

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getDoctorInfoName() {
        return doctorInfoName;
    }

    public String getSorts() {
        return sorts;
    }

    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public void setDoctorInfoName(String doctorInfoName) {
        this.doctorInfoName = doctorInfoName;
    }

    public void setSorts(String sorts) {
        this.sorts = sorts;
    }
}
