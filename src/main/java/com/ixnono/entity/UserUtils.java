/*
 * Keeps the user id, channel id and push title in static fields backed by default
 * SharedPreferences. Getters treat an empty string as not yet loaded and read preferences only in
 * that case; setters update the static value first and then commit it.
 */
package com.ixnono.entity;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * 
 * 用户管理信息
 *
 */
public class UserUtils {
	private static UserInfo user ;
	
	private static String UserId = "";
	private static String ChannelId = "";
	private static String PushTitle = "";
	
	
	/** 获取ChannelId */
	public static String getChannelId(Context context) {
		// A stored empty value or a failed read leaves ChannelId empty, so each later call retries
		// the preference read; a null context skips the read and returns the cached value.
		if (context != null && ChannelId.equals("")) {
			try {
				ChannelId = PreferenceManager
						.getDefaultSharedPreferences(context).getString(
								"channelId", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This logs the channel id on every call, even when it is empty.
		Log.e("getChannelIdaaaa", ChannelId);
		return ChannelId;
	}

	public static String getPushTitle() {
		if (PushTitle.equals("")) {
			try {
				PushTitle = PreferenceManager.getDefaultSharedPreferences(
						MyApp.getInstance().getApplicationContext()).getString(
						"title", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return PushTitle;
	}

	
	/** 获取userId */
	public static String getUserId(Context context) {
		if (context == null)
			return UserId;
		if (UserId.equals("")) {
			try {
				UserId = PreferenceManager.getDefaultSharedPreferences(context)
						.getString("userId", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return UserId;
	}

	/** 设置ChannelId */
	public static void setChannelId(String channelId, Context context) {
		// The log runs before the assignment, so it shows the previous channel id, not the new
		// one.
		Log.e("setChannelId", ChannelId);
		ChannelId = channelId;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putString("channelId", channelId).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 设置 pushTitle */
	public static void setPushTitle(String Title) {
		PushTitle = Title;
		try {
			PreferenceManager.getDefaultSharedPreferences(
					MyApp.getInstance().getApplicationContext()).edit()
					.putString("title", Title).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 设置userId */
	public static void setUserId(String userId, Context context) {
		// The static field is set before the write, so it keeps the new value even if committing
		// to preferences throws and the exception is caught.
		UserId = userId;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putString("userId", userId).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
