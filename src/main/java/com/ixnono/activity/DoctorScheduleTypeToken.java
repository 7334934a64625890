/*
 * Gson type token for List<PaiBanByTimeInfo>. Subclassing TypeToken lets it read the generic list
 * type at runtime.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.PaiBanByTimeInfo;

import java.util.List;

class DoctorScheduleTypeToken extends TypeToken<List<PaiBanByTimeInfo>> {

	final SelectTimeActivity activity;
	
	DoctorScheduleTypeToken(SelectTimeActivity a) {
		activity = a;
	}
}
