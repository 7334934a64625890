/*
 * Gson type token capturing DoctorInfo, for reading the doctor detail JSON into that class.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.DoctorInfo;

class DoctorInfoTypeToken extends TypeToken<DoctorInfo> {
	final DorctorIntroActivity introActivity;

	DoctorInfoTypeToken(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}
}
