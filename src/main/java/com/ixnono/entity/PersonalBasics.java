/*
 * Serializable record of one person's archive data as thirty-three string fields, each with a
 * plain getter and setter; nothing is parsed, validated or converted, so every value stays exactly
 * as given.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes copies serialized before the change fail to load.
 */
public class PersonalBasics implements Serializable {
	/**
	 * Two separate identifiers are kept side by side; nothing here links them or checks that
	 * either is set.
	 */
	private String daId;
	private String id;
	private String xm;
	private String xb;
	private String csrq;
	private String mz;
	private String sfzh;
	/**
	 * The underscore names carry into the accessor names, getAbo_bloodtype and setAbo_bloodtype,
	 * so anything mapping fields by accessor name must use them as written.
	 */
	private String abo_bloodtype; //  ABO血型
	private String rh_bloodtype; //  RH血型
	private String zy;
	private String whcd;
	private String hyzk;
	private String rhgx;
	private String shgx;
	private String lxrxm; //  联系人姓名
	/**
	 * Phone numbers are strings, so leading zeros and separators are kept exactly as supplied.
	 */
	private String lxrdh;// 联系人电话
	private String fjdz;//  户籍地址
	/**
	 * Kept as text, not a number, so it must be parsed before any arithmetic.
	 */
	private String cznx;//  常住年限
	private String xdz;// 现住址
	private String jwh;// 居委会
	/**
	 * Kept as a string, so leading zeros survive.
	 */
	private String yzbm;// 邮政编码
	private String dzyj;// 电子邮件
	private String brdh;// 病人电话
	private String fzysm;// 发证机关编码
	private String jddw;// 建档单位
	/**
	 * Dates and times here are plain text; comparing or sorting them needs parsing with a known
	 * format first.
	 */
	private String jdrq;//  建档日期
	private String jdr;
	private String bdsj;// 变动时间
	private String gzdw;
	private String gzd;
	private String ylfkfs;
	private String lyfs;
	private String djsj;
	/**
	 * Getters and setters run in alphabetical order rather than field order, so look fields up by
	 * name.
	 */
	public String getAbo_bloodtype() {
		return abo_bloodtype;
	}
	public String getBdsj() {
		return bdsj;
	}
	public String getBrdh() {
		return brdh;
	}
	public String getCsrq() {
		return csrq;
	}
	public String getCznx() {
		return cznx;
	}
	public String getDaId() {
		return daId;
	}
	public String getDjsj() {
		return djsj;
	}
	public String getDzyj() {
		return dzyj;
	}
	public String getFjdz() {
		return fjdz;
	}
	public String getFzysm() {
		return fzysm;
	}
	public String getGzd() {
		return gzd;
	}
	public String getGzdw() {
		return gzdw;
	}
	public String getHyzk() {
		return hyzk;
	}
	public String getId() {
		return id;
	}
	public String getJddw() {
		return jddw;
	}
	public String getJdr() {
		return jdr;
	}
	public String getJdrq() {
		return jdrq;
	}
	public String getJwh() {
		return jwh;
	}
	public String getLxrdh() {
		return lxrdh;
	}
	public String getLxrxm() {
		return lxrxm;
	}
	public String getLyfs() {
		return lyfs;
	}
	public String getMz() {
		return mz;
	}
	public String getRh_bloodtype() {
		return rh_bloodtype;
	}
	public String getRhgx() {
		return rhgx;
	}
	public String getSfzh() {
		return sfzh;
	}
	public String getShgx() {
		return shgx;
	}
	public String getWhcd() {
		return whcd;
	}
	public String getXb() {
		return xb;
	}
	public String getXdz() {
		return xdz;
	}
	public String getXm() {
		return xm;
	}
	public String getYlfkfs() {
		return ylfkfs;
	}
	public String getYzbm() {
		return yzbm;
	}
	public String getZy() {
		return zy;
	}
	/**
	 * Setters store the argument as is, null included, with no trimming or length check.
	 */
	public void setAbo_bloodtype(String abo_bloodtype) {
		this.abo_bloodtype = abo_bloodtype;
	}
	public void setBdsj(String bdsj) {
		this.bdsj = bdsj;
	}
	public void setBrdh(String brdh) {
		this.brdh = brdh;
	}
	public void setCsrq(String csrq) {
		this.csrq = csrq;
	}
	public void setCznx(String cznx) {
		this.cznx = cznx;
	}
	public void setDaId(String daId) {
		this.daId = daId;
	}
	public void setDjsj(String djsj) {
		this.djsj = djsj;
	}
	public void setDzyj(String dzyj) {
		this.dzyj = dzyj;
	}
	public void setFjdz(String fjdz) {
		this.fjdz = fjdz;
	}
	public void setFzysm(String fzysm) {
		this.fzysm = fzysm;
	}
	public void setGzd(String gzd) {
		this.gzd = gzd;
	}
	public void setGzdw(String gzdw) {
		this.gzdw = gzdw;
	}
	public void setHyzk(String hyzk) {
		this.hyzk = hyzk;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setJddw(String jddw) {
		this.jddw = jddw;
	}
	public void setJdr(String jdr) {
		this.jdr = jdr;
	}
	public void setJdrq(String jdrq) {
		this.jdrq = jdrq;
	}
	public void setJwh(String jwh) {
		this.jwh = jwh;
	}
	public void setLxrdh(String lxrdh) {
		this.lxrdh = lxrdh;
	}
	public void setLxrxm(String lxrxm) {
		this.lxrxm = lxrxm;
	}
	public void setLyfs(String lyfs) {
		this.lyfs = lyfs;
	}
	public void setMz(String mz) {
		this.mz = mz;
	}
	public void setRh_bloodtype(String rh_bloodtype) {
		this.rh_bloodtype = rh_bloodtype;
	}
	public void setRhgx(String rhgx) {
		this.rhgx = rhgx;
	}
	public void setSfzh(String sfzh) {
		this.sfzh = sfzh;
	}
	public void setShgx(String shgx) {
		this.shgx = shgx;
	}
	public void setWhcd(String whcd) {
		this.whcd = whcd;
	}
	public void setXb(String xb) {
		this.xb = xb;
	}
	public void setXdz(String xdz) {
		this.xdz = xdz;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public void setYlfkfs(String ylfkfs) {
		this.ylfkfs = ylfkfs;
	}
	public void setYzbm(String yzbm) {
		this.yzbm = yzbm;
	}
	public void setZy(String zy) {
		this.zy = zy;
	}

}
