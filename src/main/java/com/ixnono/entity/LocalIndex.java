/*
 * Keeps three string settings in static fields and in the app's default SharedPreferences, so they
 * outlive a restart. Each getter reads preferences only while its cached value is the empty
 * string, and each setter updates the cache first and then commits synchronously. All state is
 * static, so a serialized instance carries none of it.
 */
package com.ixnono.entity;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.Serializable;

public class LocalIndex implements Serializable{
	
	private static final long serialVersionUID = 8585382783056894320L;
	private static String waterIndex="";//用来记录水指标
	private static String fruitIndex="";//用来记录水果指标
	private static String vegetableIndex="";//用来记录蔬菜指标
	public static String getFruitIndex(Context context) {
		if(context!=null){
			// An empty cache counts as not loaded: if the stored value is also empty or absent,
			// every call with a non-null context reads preferences again.
			if(fruitIndex.equals("")){
				try {
					fruitIndex=PreferenceManager.getDefaultSharedPreferences(context).getString("fruitIndex", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return fruitIndex;
	}
	public static String getVegetableIndex(Context context) {
		if(context!=null){
			if(vegetableIndex.equals("")){
				try {
					vegetableIndex=PreferenceManager.getDefaultSharedPreferences(context).getString("vegetableIndex", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return vegetableIndex;
	}
	public static String getWaterIndex(Context context) {
		if(context!=null){
			if(waterIndex.equals("")){
				try {
					waterIndex=PreferenceManager.getDefaultSharedPreferences(context).getString("waterIndex", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return waterIndex;
	}
	public static void setFruitIndex(String fruitIndex,Context context) {
		// The field changes before the write, so if the commit throws, the exception is printed
		// and this process still sees the new value until it restarts.
		LocalIndex.fruitIndex = fruitIndex;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fruitIndex", fruitIndex).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void setVegetableIndex(String vegetableIndex,Context context) {
		LocalIndex.vegetableIndex = vegetableIndex;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("vegetableIndex", vegetableIndex).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void setWaterIndex(String waterIndex,Context context) {
		LocalIndex.waterIndex = waterIndex;
		try {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("waterIndex", waterIndex).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
