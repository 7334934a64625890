/*
 * Serializable record of one child's registration data. It covers identity, birth details,
 * parents' names, phones and workplaces, schools, residence type, registration details and service
 * status. Every field is a String set and read through plain accessors, with no validation,
 * conversion or defaults, so unset fields are null.
 */
package com.ixnono.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the fields, and changing them makes
 * previously serialized objects fail to read back.
 */
public class ChildrenInfo implements Serializable {

	private String address;//详细地址

	private String area;//所属社区

	private String birthcard;//出生证编码

	/**
	 * Date, time and weight are kept as free text, so parsing and units are left to callers.
	 */
	private String birthdate;//出生日期

	private String birthtime;//出生时间

	private String birthweight;//出生体重

	private String cellphone;//儿童手机号码

	private String code;

	private String cuscode;//儿童编号

	private String domicileplace;//户籍地址

	private String email;//邮箱

	private String fcellphone;//父亲手机号码

	private String fcompany;//父亲工作单位

	private String fname;//父亲姓名

	private String fphone;//父亲电话

	private String hospital;//接生医院

	private String identity;//身份证

	private String junior;//初中/高中

	private String kindergarten;//幼儿园

	/**
	 * Stored as received; no set of allowed values is enforced here.
	 */
	private String level;//查询结果类型

	private String liveattr;//固定/流动

	private String mcellphone;//母亲手机号码

	private String mcompany;//母亲工作单位

	private String mname;//母亲姓名

	private String mphone;//母亲电话

	private String name;//儿童姓名

	private String nation;//民族

	private String phone;//儿童电话

	private String primary;//小学/初中

	private String regaddress;//登记地址

	/**
	 * Yes/no style values such as this one and times are strings rather than booleans, so callers
	 * compare text.
	 */
	private String regchange;//新生儿修改内容是否成功

	private String regdate;//登记时间

	private String register;//登记医生/护士名称

	private String regname;//新生儿姓名

	private String remark;//备注

	/**
	 * Stored as given; nothing here restricts it to the two values named.
	 */
	private String sex;//性别: 男、女

	private String state;
	
	private String times;//是否已服务

	/**
	 * Its accessors are getmHBsAg and setmHBsAg and keep the m prefix, so JavaBeans-based tools
	 * see the property as mHBsAg.
	 */
	private String mHBsAg; //乙肝

	/**
	 * Getters return the stored reference, which is null when never set.
	 */
	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getBirthcard() {
		return birthcard;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public String getBirthtime() {
		return birthtime;
	}

	public String getBirthweight() {
		return birthweight;
	}

	public String getCellphone() {
		return cellphone;
	}

	public String getCode() {
		return code;
	}

	public String getCuscode() {
		return cuscode;
	}

	public String getDomicileplace() {
		return domicileplace;
	}

	public String getEmail() {
		return email;
	}

	public String getFcellphone() {
		return fcellphone;
	}

	public String getFcompany() {
		return fcompany;
	}

	public String getFname() {
		return fname;
	}

	public String getFphone() {
		return fphone;
	}

	public String getHospital() {
		return hospital;
	}

	public String getIdentity() {
		return identity;
	}

	public String getJunior() {
		return junior;
	}

	public String getKindergarten() {
		return kindergarten;
	}

	public String getLevel() {
		return level;
	}

	public String getLiveattr() {
		return liveattr;
	}

	public String getMcellphone() {
		return mcellphone;
	}

	public String getMcompany() {
		return mcompany;
	}

	public String getMname() {
		return mname;
	}

	public String getMphone() {
		return mphone;
	}

	public String getName() {
		return name;
	}

	public String getNation() {
		return nation;
	}

	public String getPhone() {
		return phone;
	}

	public String getPrimary() {
		return primary;
	}

	public String getRegaddress() {
		return regaddress;
	}

	public String getRegchange() {
		return regchange;
	}

	public String getRegdate() {
		return regdate;
	}

	public String getRegister() {
		return register;
	}

	public String getRegname() {
		return regname;
	}

	public String getRemark() {
		return remark;
	}

	public String getSex() {
		return sex;
	}

	public String getState() {
		return state;
	}

	public String getTimes() {
		return times;
	}
	
	public String getmHBsAg() {
		return mHBsAg;
	}
	public void setmHBsAg(String mHBsAg) {
		this.mHBsAg = mHBsAg;
	}

	/**
	 * Setters accept any value, including null and empty strings, without checks.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBirthcard(String birthcard) {
		this.birthcard = birthcard;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public void setBirthtime(String birthtime) {
		this.birthtime = birthtime;
	}

	public void setBirthweight(String birthweight) {
		this.birthweight = birthweight;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCuscode(String cuscode) {
		this.cuscode = cuscode;
	}

	public void setDomicileplace(String domicileplace) {
		this.domicileplace = domicileplace;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFcellphone(String fcellphone) {
		this.fcellphone = fcellphone;
	}

	public void setFcompany(String fcompany) {
		this.fcompany = fcompany;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public void setFphone(String fphone) {
		this.fphone = fphone;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public void setJunior(String junior) {
		this.junior = junior;
	}

	public void setKindergarten(String kindergarten) {
		this.kindergarten = kindergarten;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLiveattr(String liveattr) {
		this.liveattr = liveattr;
	}

	public void setMcellphone(String mcellphone) {
		this.mcellphone = mcellphone;
	}

	public void setMcompany(String mcompany) {
		this.mcompany = mcompany;
	}

	public void setMname(String mname) {
		this.mname = mname;
	}

	public void setMphone(String mphone) {
		this.mphone = mphone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPrimary(String primary) {
		this.primary = primary;
	}

	public void setRegaddress(String regaddress) {
		this.regaddress = regaddress;
	}

	public void setRegchange(String regchange) {
		this.regchange = regchange;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	public void setRegister(String register) {
		this.register = register;
	}

	public void setRegname(String regname) {
		this.regname = regname;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTimes(String times) {
		this.times = times;
	}

}
