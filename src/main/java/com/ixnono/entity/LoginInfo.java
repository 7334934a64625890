/*
 * Holds the signed-in user's session values in static fields, most mirrored into the default
 * SharedPreferences under keys matching their names. String getters load lazily while the cache is
 * empty, and setters write the cache and then commit. The token lives only in memory, the
 * first-run flag is read from preferences on every call with a context, and the score object is
 * stored as Base64 text of its Java serialized form. Since all state is static, serialized
 * instances carry none of it.
 */
package com.ixnono.entity;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

//用户登录信息
public class LoginInfo  implements Serializable{

	private static final long serialVersionUID = 647696051235671316L;
	//工号
	private static String ACCOUNT="";
	//密码
	private static String PASSWORD="";
	//登录状态
	private static String LOGINSTATE="";
	//登录认证
	private static String TOKEN="";
	//天气，当前城市
	private static String WEATHERCITY="";
	
	/**
	 * Only a fallback: getFirstIn overwrites it from preferences whenever a context is given, and
	 * setFirstIn never touches it.
	 */
	private static boolean isFirstIn=false;
	
	//血糖、血氧/脉率/舒张压/收缩压数据
	private static PublicScores publicScores;
	
	private static String dailyFirst="";
	
	private static String loginAccount="";

	public static String getACCOUNT(Context context) {
		if(context!=null){
			if(ACCOUNT.equals("")){
				try {
					ACCOUNT=PreferenceManager.getDefaultSharedPreferences(context).getString("ACCOUNT", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return ACCOUNT;
	}

	public static boolean getFirstIn(Context context) {
		if(context!=null){
			try {
				// Defaults to true when the key was never written, so a fresh install reports a
				// first run.
				isFirstIn=PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFirstIn", true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isFirstIn;
	}




	public static String getLOGINSTATE(Context context) {
		if(context!=null){
			if(LOGINSTATE.equals("")){
				try {
					LOGINSTATE=PreferenceManager.getDefaultSharedPreferences(context).getString("LOGINSTATE", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return LOGINSTATE;
	}

	public static String getLoginAccount(Context context) {
		if(context!=null){
			if(loginAccount.equals("")){
				try {
					loginAccount=PreferenceManager.getDefaultSharedPreferences(context).getString("loginAccount", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return loginAccount;
	}

	public static String getPASSWORD(Context context) {
		if(context!=null){
			if(PASSWORD.equals("")){
				try {
					PASSWORD=PreferenceManager.getDefaultSharedPreferences(context).getString("PASSWORD", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return PASSWORD;
	}

	public static PublicScores getPublicScores(Context context) {
		// Preferences are read only while nothing is cached; once an object is cached it is
		// returned as is.
		if(publicScores==null){
			try {
				String str=PreferenceManager.getDefaultSharedPreferences(context).getString("publicScores", "");
				// An absent or empty entry returns null without caching anything, so the next call
				// reads preferences again.
				if(str.equals("")){
					return null;
				}
				ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT));
				ObjectInputStream ois = new ObjectInputStream(bais);
				// Any decode or deserialization failure is printed and swallowed, leaving the
				// cache null, so null is returned.
				publicScores = (PublicScores)ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return publicScores;
	}

	/**
	 * The token is never persisted: it starts empty in each process, and null is normalized to the
	 * empty string.
	 */
	public static String getTOKEN() {
		if (TOKEN==null)TOKEN="";
		return TOKEN;
	}

	public static String getWEATHERCITY(Context context) {
		if(context!=null){
			if(WEATHERCITY.equals("")){
				try {
					WEATHERCITY=PreferenceManager.getDefaultSharedPreferences(context).getString("WEATHERCITY", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return WEATHERCITY;
	}

	public static String getisFirstToday(Context context) {
		String back="";
		// Unlike the other getters, a null context yields the empty string even when a value is
		// already cached.
		if(context!=null){
			if(dailyFirst.equals("")){
				try {
					dailyFirst=PreferenceManager.getDefaultSharedPreferences(context).getString("dailyFirst", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			back = dailyFirst;
		}
		return back;
		
	}

	public static void setACCOUNT(String aCCOUNT, Context context) {
		ACCOUNT = aCCOUNT;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ACCOUNT", ACCOUNT).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setFirstIn(boolean isFirst,Context context){
		try {
			// Only preferences change here; the static flag catches up on the next getFirstIn call
			// that passes a context.
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isFirstIn", isFirst).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setLOGINSTATE(String lOGINSTATE, Context context) {
		LOGINSTATE = lOGINSTATE;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("LOGINSTATE", LOGINSTATE).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void setLoginAccount(String loginAccount,Context context) {
		LoginInfo.loginAccount = loginAccount;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("loginAccount", LoginInfo.loginAccount).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setPASSWORD(String pASSWORD, Context context) {
		PASSWORD = pASSWORD;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PASSWORD", PASSWORD).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setPublicScores(PublicScores publicScores,Context context) {
		LoginInfo.publicScores = publicScores;
		//记录数据所属账号
		try {

			// Stamps the account from getACCOUNT onto the object before saving, so the stored copy
			// records its owner; this changes the caller's own object.
			if (LoginInfo.publicScores!=null)
			LoginInfo.publicScores.setAccount(getACCOUNT(context));
		}catch (Exception e){
			e.printStackTrace();
		}
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			ObjectOutputStream oos = new ObjectOutputStream(baos);  
			// Writing null stores a serialized null, which getPublicScores later decodes back to
			// null. PublicScores must be Serializable; otherwise the write throws and is printed,
			// and preferences keep the old string while memory holds the new object.
			oos.writeObject(LoginInfo.publicScores);  
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("publicScores", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setTOKEN(String tOKEN) {
		TOKEN = tOKEN;
		if (TOKEN==null)TOKEN="";
	}

	public static void setWEATHERCITY(String wEATHERCITY,Context context) {
		WEATHERCITY = wEATHERCITY;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("WEATHERCITY", WEATHERCITY).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setisFirstToday(String dailyFirst,Context context) {
		LoginInfo.dailyFirst = dailyFirst;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dailyFirst", LoginInfo.dailyFirst).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
