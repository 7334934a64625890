/*
 * Routes reads and writes of the saved UserInfo through one static ShareSave under the fixed key
 * userInfo.
 */
package com.ixnono.entity;

import android.content.Context;

import java.io.IOException;

/**
 * 
 * 获取本地用户信息，或者设置用户信息
 *
 */
public class UserInfoFactory {
	
	/**
	 * Because the field is static, its cache is shared across the process, so after the first load
	 * or save every caller gets the same UserInfo object.
	 */
	public static ShareSave<UserInfo> shareSave = new ShareSave<UserInfo>();
	
	public static UserInfo getLocalUserInfo(Context context)throws IOException, ClassNotFoundException{
		return 	shareSave.getLocalObject(context, "userInfo");
		
	}
	
	public static void setLocalUserInfo(Context context, UserInfo userInfo) throws IOException{
		shareSave.setLocalObject(context, userInfo, "userInfo");
	}
}
