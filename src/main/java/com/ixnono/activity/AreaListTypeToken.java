/*
 * Carries the generic type List<AreaMapInfo>, so that Gson can turn a JSON array into a list of
 * that type.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.AreaMapInfo;

import java.util.List;

class AreaListTypeToken extends TypeToken<List<AreaMapInfo>>{
	final AreaMapActivity activity;
	AreaListTypeToken(AreaMapActivity activity){
		this.activity = activity;
	}
}
