/*
 * Holds one set of physical-exam results as plain String fields, along with an IDENTITY_NUMBER
 * value, and exposes each field through a matching getter and setter. No method parses, converts
 * or cross-checks anything, so each string comes back exactly as it was set, and a field that was
 * never set reads back as null. The class implements Serializable without declaring a
 * serialVersionUID, so the Java runtime derives one from the class shape. Adding, removing or
 * retyping a field changes that identifier, and older serialized copies then cannot be read back.
 */
package com.ixnono.entity;

import java.io.Serializable;

public class PhysicalExamInfo implements Serializable {
	/**
	 * Every field is a String, so values such as HEIGHT, WEIGHT or PULSE keep whatever text was
	 * set; code that does arithmetic on them must parse that text and handle input that is not a
	 * number.
	 */
	private String ALANINE;
	private String ALBUMIN;
	private String BC;
	private String BILIRUBIN;
	/**
	 * The four BLOOD_PRESSURE fields are independent, and nothing pairs the _P and _S values of
	 * one side, so a caller can set one and leave the other null.
	 */
	private String BLOOD_PRESSURE_LEFT_P;
	private String BLOOD_PRESSURE_LEFT_S;
	private String BLOOD_PRESSURE_RIGHT_P;
	private String BLOOD_PRESSURE_RIGHT_S;
	private String BMI;
	private String BREATHING_RATE;
	private String BUN;
	private String B_OTHER;
	private String ECG;
	/**
	 * FBGLUCOSEE and FBGLUCOSEH differ only in their last letter and are stored separately, so
	 * take care not to swap them when mapping data in or out.
	 */
	private String FBGLUCOSEE;
	private String FBGLUCOSEH;
	private String FECALBLOOD;
	private String FUNDUS;
	private String GHEMOGLOBIN;
	private String HBSURFACE;
	private String HEALTH_ASSESSMENT;
	private String HEALTH_EXCEPTION;
	private String HEIGHT;
	private String HEMOGLOBIN;
	/**
	 * HIGHCHOLESTEROL, LOWCHOLESTEROL and TCHOLESTEROL are three unrelated strings here; none of
	 * them is derived from or checked against the others.
	 */
	private String HIGHCHOLESTEROL;
	private String IDENTITY_NUMBER;
	private String KETONE;
	private String LEUKOCYTE;
	private String LOWCHOLESTEROL;
	private String MICROURINE;
	private String PLATELET;
	private String PULSE;
	private String SCREATININE;
	private String SERUM;
	private String SERUMPC;
	private String SODIUM;
	private String TBILIRUBIN;
	private String TCHOLESTEROL;
	private String TEMPERATURE;
	private String TJSJ;
	private String TRIGLYCERIDE;
	private String UOBLOOD;
	private String URINE;
	private String U_OTHER;
	private String U_PROTEIN;
	/**
	 * VERYBC, VERYECG, VERYFUNDUS and VERYXRAYFILM are separate from BC, ECG, FUNDUS and XRAYFILM.
	 * Setting one field of a pair leaves its partner unchanged, so code that needs both must fill
	 * each one itself.
	 */
	private String VERYBC;
	private String VERYECG;
	private String VERYFUNDUS;
	private String VERYXRAYFILM;
	private String WAISTLINE;
	private String WEIGHT;
	private String XRAYFILM;
	
	/**
	 * The no-argument constructor sets nothing, so a new instance starts with all 51 fields null
	 * and is filled only through the setters.
	 */
	public PhysicalExamInfo(){
		
	}

	/**
	 * Getters hand back the stored reference with no default; because String is immutable, callers
	 * can change the object's state only through the setters.
	 */
	public String getALANINE() {
		return ALANINE;
	}

	public String getALBUMIN() {
		return ALBUMIN;
	}

	public String getBC() {
		return BC;
	}

	public String getBILIRUBIN() {
		return BILIRUBIN;
	}

	public String getBLOOD_PRESSURE_LEFT_P() {
		return BLOOD_PRESSURE_LEFT_P;
	}

	public String getBLOOD_PRESSURE_LEFT_S() {
		return BLOOD_PRESSURE_LEFT_S;
	}

	public String getBLOOD_PRESSURE_RIGHT_P() {
		return BLOOD_PRESSURE_RIGHT_P;
	}

	public String getBLOOD_PRESSURE_RIGHT_S() {
		return BLOOD_PRESSURE_RIGHT_S;
	}

	public String getBMI() {
		return BMI;
	}

	public String getBREATHING_RATE() {
		return BREATHING_RATE;
	}

	public String getBUN() {
		return BUN;
	}

	public String getB_OTHER() {
		return B_OTHER;
	}

	public String getECG() {
		return ECG;
	}

	public String getFBGLUCOSEE() {
		return FBGLUCOSEE;
	}

	public String getFBGLUCOSEH() {
		return FBGLUCOSEH;
	}

	public String getFECALBLOOD() {
		return FECALBLOOD;
	}

	public String getFUNDUS() {
		return FUNDUS;
	}

	public String getGHEMOGLOBIN() {
		return GHEMOGLOBIN;
	}

	public String getHBSURFACE() {
		return HBSURFACE;
	}

	public String getHEALTH_ASSESSMENT() {
		return HEALTH_ASSESSMENT;
	}

	public String getHEALTH_EXCEPTION() {
		return HEALTH_EXCEPTION;
	}

	public String getHEIGHT() {
		return HEIGHT;
	}

	public String getHEMOGLOBIN() {
		return HEMOGLOBIN;
	}

	public String getHIGHCHOLESTEROL() {
		return HIGHCHOLESTEROL;
	}

	public String getIDENTITY_NUMBER() {
		return IDENTITY_NUMBER;
	}

	public String getKETONE() {
		return KETONE;
	}

	public String getLEUKOCYTE() {
		return LEUKOCYTE;
	}

	public String getLOWCHOLESTEROL() {
		return LOWCHOLESTEROL;
	}

	public String getMICROURINE() {
		return MICROURINE;
	}

	public String getPLATELET() {
		return PLATELET;
	}

	public String getPULSE() {
		return PULSE;
	}

	public String getSCREATININE() {
		return SCREATININE;
	}

	public String getSERUM() {
		return SERUM;
	}

	public String getSERUMPC() {
		return SERUMPC;
	}

	public String getSODIUM() {
		return SODIUM;
	}

	public String getTBILIRUBIN() {
		return TBILIRUBIN;
	}

	public String getTCHOLESTEROL() {
		return TCHOLESTEROL;
	}

	public String getTEMPERATURE() {
		return TEMPERATURE;
	}

	public String getTJSJ() {
		return TJSJ;
	}

	public String getTRIGLYCERIDE() {
		return TRIGLYCERIDE;
	}

	public String getUOBLOOD() {
		return UOBLOOD;
	}

	public String getURINE() {
		return URINE;
	}

	public String getU_OTHER() {
		return U_OTHER;
	}

	public String getU_PROTEIN() {
		return U_PROTEIN;
	}

	public String getVERYBC() {
		return VERYBC;
	}

	public String getVERYECG() {
		return VERYECG;
	}

	public String getVERYFUNDUS() {
		return VERYFUNDUS;
	}

	public String getVERYXRAYFILM() {
		return VERYXRAYFILM;
	}

	public String getWAISTLINE() {
		return WAISTLINE;
	}

	public String getWEIGHT() {
		return WEIGHT;
	}

	public String getXRAYFILM() {
		return XRAYFILM;
	}

	/**
	 * Each setter assigns without this. because its parameter name differs from the field only in
	 * the case of the first letter, and Java names are case-sensitive. If a parameter were renamed
	 * to match its field exactly, the line would assign the parameter to itself and leave the
	 * field unchanged.
	 */
	public void setALANINE(String aLANINE) {
		ALANINE = aLANINE;
	}

	public void setALBUMIN(String aLBUMIN) {
		ALBUMIN = aLBUMIN;
	}

	public void setBC(String bC) {
		BC = bC;
	}

	public void setBILIRUBIN(String bILIRUBIN) {
		BILIRUBIN = bILIRUBIN;
	}

	public void setBLOOD_PRESSURE_LEFT_P(String bLOOD_PRESSURE_LEFT_P) {
		BLOOD_PRESSURE_LEFT_P = bLOOD_PRESSURE_LEFT_P;
	}

	public void setBLOOD_PRESSURE_LEFT_S(String bLOOD_PRESSURE_LEFT_S) {
		BLOOD_PRESSURE_LEFT_S = bLOOD_PRESSURE_LEFT_S;
	}

	public void setBLOOD_PRESSURE_RIGHT_P(String bLOOD_PRESSURE_RIGHT_P) {
		BLOOD_PRESSURE_RIGHT_P = bLOOD_PRESSURE_RIGHT_P;
	}

	public void setBLOOD_PRESSURE_RIGHT_S(String bLOOD_PRESSURE_RIGHT_S) {
		BLOOD_PRESSURE_RIGHT_S = bLOOD_PRESSURE_RIGHT_S;
	}

	public void setBMI(String bMI) {
		BMI = bMI;
	}

	public void setBREATHING_RATE(String bREATHING_RATE) {
		BREATHING_RATE = bREATHING_RATE;
	}

	public void setBUN(String bUN) {
		BUN = bUN;
	}

	public void setB_OTHER(String b_OTHER) {
		B_OTHER = b_OTHER;
	}

	public void setECG(String eCG) {
		ECG = eCG;
	}

	public void setFBGLUCOSEE(String fBGLUCOSEE) {
		FBGLUCOSEE = fBGLUCOSEE;
	}

	public void setFBGLUCOSEH(String fBGLUCOSEH) {
		FBGLUCOSEH = fBGLUCOSEH;
	}

	public void setFECALBLOOD(String fECALBLOOD) {
		FECALBLOOD = fECALBLOOD;
	}

	public void setFUNDUS(String fUNDUS) {
		FUNDUS = fUNDUS;
	}

	public void setGHEMOGLOBIN(String gHEMOGLOBIN) {
		GHEMOGLOBIN = gHEMOGLOBIN;
	}

	public void setHBSURFACE(String hBSURFACE) {
		HBSURFACE = hBSURFACE;
	}

	public void setHEALTH_ASSESSMENT(String hEALTH_ASSESSMENT) {
		HEALTH_ASSESSMENT = hEALTH_ASSESSMENT;
	}

	public void setHEALTH_EXCEPTION(String hEALTH_EXCEPTION) {
		HEALTH_EXCEPTION = hEALTH_EXCEPTION;
	}

	public void setHEIGHT(String hEIGHT) {
		HEIGHT = hEIGHT;
	}

	public void setHEMOGLOBIN(String hEMOGLOBIN) {
		HEMOGLOBIN = hEMOGLOBIN;
	}

	public void setHIGHCHOLESTEROL(String hIGHCHOLESTEROL) {
		HIGHCHOLESTEROL = hIGHCHOLESTEROL;
	}

	/**
	 * setIDENTITY_NUMBER stores the value as given, with no format or length check, the same as
	 * every other setter here.
	 */
	public void setIDENTITY_NUMBER(String iDENTITY_NUMBER) {
		IDENTITY_NUMBER = iDENTITY_NUMBER;
	}

	public void setKETONE(String kETONE) {
		KETONE = kETONE;
	}

	public void setLEUKOCYTE(String lEUKOCYTE) {
		LEUKOCYTE = lEUKOCYTE;
	}

	public void setLOWCHOLESTEROL(String lOWCHOLESTEROL) {
		LOWCHOLESTEROL = lOWCHOLESTEROL;
	}

	public void setMICROURINE(String mICROURINE) {
		MICROURINE = mICROURINE;
	}

	public void setPLATELET(String pLATELET) {
		PLATELET = pLATELET;
	}

	public void setPULSE(String pULSE) {
		PULSE = pULSE;
	}

	public void setSCREATININE(String sCREATININE) {
		SCREATININE = sCREATININE;
	}

	public void setSERUM(String sERUM) {
		SERUM = sERUM;
	}

	public void setSERUMPC(String sERUMPC) {
		SERUMPC = sERUMPC;
	}

	public void setSODIUM(String sODIUM) {
		SODIUM = sODIUM;
	}

	public void setTBILIRUBIN(String tBILIRUBIN) {
		TBILIRUBIN = tBILIRUBIN;
	}

	public void setTCHOLESTEROL(String tCHOLESTEROL) {
		TCHOLESTEROL = tCHOLESTEROL;
	}

	public void setTEMPERATURE(String tEMPERATURE) {
		TEMPERATURE = tEMPERATURE;
	}

	/**
	 * TJSJ is stored like the other fields, as an unparsed string; nothing in this class gives it
	 * a format.
	 */
	public void setTJSJ(String tJSJ) {
		TJSJ = tJSJ;
	}

	public void setTRIGLYCERIDE(String tRIGLYCERIDE) {
		TRIGLYCERIDE = tRIGLYCERIDE;
	}

	public void setUOBLOOD(String uOBLOOD) {
		UOBLOOD = uOBLOOD;
	}

	public void setURINE(String uRINE) {
		URINE = uRINE;
	}

	public void setU_OTHER(String u_OTHER) {
		U_OTHER = u_OTHER;
	}

	public void setU_PROTEIN(String u_PROTEIN) {
		U_PROTEIN = u_PROTEIN;
	}

	public void setVERYBC(String vERYBC) {
		VERYBC = vERYBC;
	}

	public void setVERYECG(String vERYECG) {
		VERYECG = vERYECG;
	}

	public void setVERYFUNDUS(String vERYFUNDUS) {
		VERYFUNDUS = vERYFUNDUS;
	}

	public void setVERYXRAYFILM(String vERYXRAYFILM) {
		VERYXRAYFILM = vERYXRAYFILM;
	}

	public void setWAISTLINE(String wAISTLINE) {
		WAISTLINE = wAISTLINE;
	}

	public void setWEIGHT(String wEIGHT) {
		WEIGHT = wEIGHT;
	}

	/**
	 * Passing null to setXRAYFILM, as to any setter here, puts the field back to its initial null;
	 * no setter rejects null or empty input.
	 */
	public void setXRAYFILM(String xRAYFILM) {
		XRAYFILM = xRAYFILM;
	}
	
	
	
	
}
