/*
 * Serializable pair of a department name and its list of DoctorPaibanInfo entries.
 */
package com.ixnono.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 排班信息
 */
public class PaiBanByTimeInfo implements Serializable {
	private String deptName;
	private List<DoctorPaibanInfo> doctorList;
	public String getDeptName() {
		return deptName;
	}
	public List<DoctorPaibanInfo> getDoctorList() {
		return doctorList;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	/**
	 * The list is stored by reference, not copied, so later changes by the caller show through
	 * getDoctorList.
	 */
	public void setDocotorList(List<DoctorPaibanInfo> doctorList) {
		this.doctorList = doctorList;
	}
}
