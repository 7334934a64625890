/*
 * Caches one object of type T in memory and stores it in the default SharedPreferences as
 * Java-serialized bytes encoded with Base64 under a key. Reads return the cache first and
 * deserialize from preferences only when the cache is empty.
 */
package com.ixnono.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ShareSave<T> {
	private T tObject;

	public T getLocalObject(Context context, String key) throws IOException, ClassNotFoundException{
		// Once an object is cached, the key argument is ignored, so one instance effectively
		// serves a single key.
		if (tObject != null) {
			return tObject;
		}else {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			String temp = sp.getString(key, "");
			ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(temp, Base64.DEFAULT));
	    	ObjectInputStream ois = new ObjectInputStream(bis);
	    	// If deserializing throws, tObject stays null, so the next call reads preferences
	    	// again.
	    	tObject = (T)ois.readObject();
	    	return tObject;
		}
		
	}
	
	public void setLocalObject(Context context, T tObject, String key) throws IOException{
		// The cache is replaced even when context is null, and in that case nothing is written to
		// preferences.
		this.tObject = tObject;
		if (context != null) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
	        ByteArrayOutputStream bos = new ByteArrayOutputStream();
	        ObjectOutputStream oos = new ObjectOutputStream(bos);
	        oos.writeObject(tObject);
	        sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).commit();
	        bos.close();
	        oos.close();
		}
        
	}
}
