/*
 * Describes one outpatient visit as an ORMLite row of table zljlResponsem, keyed by id. It holds
 * patient name, sex, age, outpatient number, visit time, main diagnosis and doctor, and the list
 * of orders.
 */
package com.ixnono.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = "zljlResponsem")
public class ZLJLResponse implements Serializable{

	/**
	 * id is a plain primary key, not a generated one, so it must be set before the row is created.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String jjcfxm;// 急救抽放血门诊就诊记录
	@DatabaseField
	private String jzsj;// 就诊时间
	@DatabaseField
	private String mzh;// 门诊号
	@DatabaseField
	private String nl;// 年龄「xxx岁」
	@DatabaseField
	private String xb;// 性别
	@DatabaseField
	private String xm;// 姓名
	/**
	 * The whole ArrayList is written to a single column by Java serialization, which needs both
	 * the ArrayList and YZInfo to be Serializable. The list starts empty, so getYzList returns a
	 * list unless setYzList was given null.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ArrayList<YZInfo> yzList = new ArrayList<YZInfo>();// YZInfo 医嘱信息
	@DatabaseField
	private String zdmc;// 诊断名称（主诊断）
	@DatabaseField
	private String zdys;// 诊断医生（主诊断）

	public String getId() {
		return id;
	}

	public String getJjcfxm() {
		return jjcfxm;
	}
	
	public String getJzsj() {
		return jzsj;
	}
	
	public String getMzh() {
		return mzh;
	}
	
	public String getNl() {
		return nl;
	}
	
	public String getXb() {
		return xb;
	}
	
	public String getXm() {
		return xm;
	}
	
	public ArrayList<YZInfo> getYzList() {
		return yzList;
	}
	
	public String getZdmc() {
		return zdmc;
	}
	
	public String getZdys() {
		return zdys;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public void setJjcfxm(String jjcfxm) {
		this.jjcfxm = jjcfxm;
	}

	public void setJzsj(String jzsj) {
		this.jzsj = jzsj;
	}

	public void setMzh(String mzh) {
		this.mzh = mzh;
	}

	public void setNl(String nl) {
		this.nl = nl;
	}

	public void setXb(String xb) {
		this.xb = xb;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public void setYzList(ArrayList<YZInfo> yzList) {
		this.yzList = yzList;
	}

	public void setZdmc(String zdmc) {
		this.zdmc = zdmc;
	}

	public void setZdys(String zdys) {
		this.zdys = zdys;
	}
}
