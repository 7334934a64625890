/*
 * Gson type token whose generic superclass records List<AppStore>, so JSON can be read into that
 * list type.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.AppStore;

import java.util.List;

class AppStoreListTypeToken extends TypeToken<List<AppStore>> {
	final AppList appList;

	AppStoreListTypeToken(AppList appList) {
		this.appList = appList;
	}
}
