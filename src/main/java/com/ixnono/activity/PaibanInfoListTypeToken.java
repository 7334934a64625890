/*
 * Gson type token capturing List<DoctorPaibanInfo>, the element type of the doctor schedule list
 * parsed on the intro screen.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.DoctorPaibanInfo;

import java.util.List;

class PaibanInfoListTypeToken extends TypeToken<List<DoctorPaibanInfo>> {
	final DorctorIntroActivity introActivity;

	PaibanInfoListTypeToken(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}
}
