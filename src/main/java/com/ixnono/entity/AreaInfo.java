/*
 * Serves two roles. Each instance is a serializable record of one area's details, with plain
 * accessors. The static CUR_ fields are a process-wide cache of the currently chosen area's name,
 * id, address and image, backed by the default SharedPreferences under keys equal to the field
 * names. Each static getter loads its value from preferences only while the cached value is empty,
 * and each static setter updates the cache before committing the new value.
 */
package com.ixnono.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.Serializable;

public class AreaInfo implements Serializable
{
    /**
     * Fixed so serialized instances stay readable after recompiling, as long as the fields remain
     * compatible.
     */
    private static final long serialVersionUID = 6705435556863763212L;
    
    private String  areaAddress;
    
    private String  areaCenterPhone;
    
    private String  areaCode;
    
    private String  areaDesc;
    
    private String  areaDetailed;
    
    
    private int  areaId;
    
    private String  areaImg;
    
    private String  areaIntro;
    
    private String  areaName;
    
    private String  areaPhone;
    
    private String  areaWebsitr;
    
    /**
     * An empty value means not loaded yet, so a key stored as empty is read from preferences again
     * on every get.
     */
    public static String CUR_AREA="";
    
    public static String CUR_AREAID="";
    
    public static String CUR_ADDRESS="";
    
    public static String CUR_AREAIMG="";
    
    
    
    /**
     * Loads the address once from preferences when the cache is empty and a Context is given; with
     * a null Context the cache is returned unchanged. A non-empty cached value is never re-read,
     * so preference writes made outside setCUR_ADDRESS are not seen afterwards.
     */
    public static String getCUR_ADDRESS(Context context) {  
        // Example: right after process start CUR_ADDRESS is empty, so a stored value, say "A", is
        // read and cached; the next call returns "A" without touching preferences.
        if (context != null && CUR_ADDRESS.equals("")) {  
                try {  
                    SharedPreferences preferences = PreferenceManager  
                            .getDefaultSharedPreferences(context);  
                    CUR_ADDRESS = preferences.getString("CUR_ADDRESS", "");  
                } catch (Exception e) {  
                    e.printStackTrace();  
                }  
         }  
         return CUR_ADDRESS;  
    } 
    
    /**
     * Same lazy load as getCUR_ADDRESS, for the key "CUR_AREA".
     */
    public static String getCUR_AREA(Context context) {  
        if (context != null && CUR_AREA.equals("")) {  
                try {  
                    SharedPreferences preferences = PreferenceManager  
                            .getDefaultSharedPreferences(context);  
                    CUR_AREA = preferences.getString("CUR_AREA", "");  
                } catch (Exception e) {  
                    e.printStackTrace();  
                }  
         }  
         return CUR_AREA;  
    } 
    
    /**
     * Same lazy load for the key "CUR_AREAID"; the id is kept as text, unlike the int areaId of
     * instances.
     */
    public static String getCUR_AREAID(Context context) {  
        if (context != null && CUR_AREAID.equals("")) {  
                try {  
                    SharedPreferences preferences = PreferenceManager  
                            .getDefaultSharedPreferences(context);  
                    CUR_AREAID = preferences.getString("CUR_AREAID", "");  
                } catch (Exception e) {  
                    e.printStackTrace();  
                }  
         }  
         return CUR_AREAID;  
    } 
    
    /**
     * Same lazy load for the key "CUR_AREAIMG".
     */
    public static String getCUR_AREAIMG(Context context) {  
        if (context != null && CUR_AREAIMG.equals("")) {  
                try {  
                    SharedPreferences preferences = PreferenceManager  
                            .getDefaultSharedPreferences(context);  
                    CUR_AREAIMG = preferences.getString("CUR_AREAIMG", "");  
                } catch (Exception e) {  
                    e.printStackTrace();  
                }  
         }  
         return CUR_AREAIMG;  
    }     
    
  
    /**
     * The cache is set before the write. If the preferences write fails, for example with a null
     * Context, the new value still holds for this process but is lost on restart.
     */
    public static void setCUR_ADDRESS(String address,Context context) {  
        CUR_ADDRESS = address;  
         try {  
             SharedPreferences preferences = PreferenceManager  
                    .getDefaultSharedPreferences(context);  
             // commit() writes synchronously on the calling thread; its boolean result is ignored.
             preferences.edit().putString("CUR_ADDRESS", address).commit(); 
         } catch (Exception e) {  
                    e.printStackTrace();  
         }  
    }
    
    /**
     * Same cache-then-commit order as setCUR_ADDRESS, for the key "CUR_AREA".
     */
    public static void setCUR_AREA(String area,Context context) {  
        CUR_AREA = area;  
        try {  
             SharedPreferences preferences = PreferenceManager  
                                    .getDefaultSharedPreferences(context);  
             preferences.edit().putString("CUR_AREA", area).commit(); 
            } catch (Exception e) {  
                    e.printStackTrace();  
            }  
    }
    
    /**
     * Same cache-then-commit order, for the key "CUR_AREAID".
     */
    public static void setCUR_AREAID(String areaid,Context context) {  
        CUR_AREAID = areaid;  
            try {  
                    SharedPreferences preferences = PreferenceManager  
                                    .getDefaultSharedPreferences(context);  
                    preferences.edit().putString("CUR_AREAID", CUR_AREAID).commit(); 
            } catch (Exception e) {  
                    e.printStackTrace();  
            }  
    }
    
    /**
     * Same cache-then-commit order, for the key "CUR_AREAIMG".
     */
    public static void setCUR_AREAIMG(String areaimg,Context context) {  
        CUR_AREAIMG = areaimg;  
            try {  
                    SharedPreferences preferences = PreferenceManager  
                                    .getDefaultSharedPreferences(context);  
                    preferences.edit().putString("CUR_AREAIMG", CUR_AREAIMG).commit(); 
            } catch (Exception e) {  
                    e.printStackTrace();  
            }  
    }
    
    /**
     * The instance accessors below touch only this object's fields; they neither read nor update
     * the static CUR_ cache.
     */
    public String getAreaAddress() {
		return areaAddress;
	}

	public String getAreaCenterPhone() {
		return areaCenterPhone;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getAreaDesc() {
		return areaDesc;
	}

	public String getAreaDetailed() {
		return areaDetailed;
	}

	public int getAreaId() {
		return areaId;
	}

	public String getAreaImg() {
		return areaImg;
	}

	public String getAreaIntro() {
		return areaIntro;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAreaPhone() {
		return areaPhone;
	}

	public String getAreaWebsitr() {
		return areaWebsitr;
	}

	public void setAreaAddress(String areaAddress) {
		this.areaAddress = areaAddress;
	}

	public void setAreaCenterPhone(String areaCenterPhone) {
		this.areaCenterPhone = areaCenterPhone;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setAreaDesc(String areaDesc) {
		this.areaDesc = areaDesc;
	}

	public void setAreaDetailed(String areaDetailed) {
		this.areaDetailed = areaDetailed;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setAreaImg(String areaImg) {
		this.areaImg = areaImg;
	}

	public void setAreaIntro(String areaIntro) {
		this.areaIntro = areaIntro;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setAreaPhone(String areaPhone) {
		this.areaPhone = areaPhone;
	}

	public void setAreaWebsitr(String areaWebsitr) {
		this.areaWebsitr = areaWebsitr;
	}

    
}
