/*
 * Gson type token that describes List<DoctorInfo>, so a JSON array can be read back as that
 * generic list type.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.DoctorInfo;

import java.util.List;

class DoctorListTypeToken extends TypeToken<List<DoctorInfo>> {

	DoctorListTypeToken(PreregistrationByDorctorActivity activity) {
		super();
		this.activity = activity;
	}

	final PreregistrationByDorctorActivity activity;

}
