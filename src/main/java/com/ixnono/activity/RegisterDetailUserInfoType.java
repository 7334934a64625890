/*
 * Gson type token that captures UserInfo through its generic superclass and keeps the detail
 * activity.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.UserInfo;

class RegisterDetailUserInfoType extends TypeToken<UserInfo> {

	final RegisterDetailActivity activity;

	RegisterDetailUserInfoType(RegisterDetailActivity activity) {
		this.activity = activity;
	}
}
