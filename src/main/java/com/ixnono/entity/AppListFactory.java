/*
 * Reads and writes the saved list of AppStore entries through one shared ShareSave instance,
 * always under the key "appStore", so what setLocalUserInfo stores is what getLocalUserInfo reads
 * back. Both methods pass the caller's Context through and let IO and class-loading exceptions
 * reach the caller.
 */
package com.ixnono.entity;

import android.content.Context;

import java.io.IOException;
import java.util.List;

public class AppListFactory {
	
	/**
	 * Public and static, so every caller in the process shares this one instance.
	 */
	public  static ShareSave<List<AppStore>>  shareSave = new ShareSave<List<AppStore>>();
	
	
	
	public static  List<AppStore> getLocalUserInfo(Context context) throws IOException, ClassNotFoundException{
		return shareSave.getLocalObject(context,"appStore");
	}
	
	public static void setLocalUserInfo(Context context,List<AppStore> appStores) throws IOException{
		shareSave.setLocalObject(context, appStores, "appStore");
	}
}
