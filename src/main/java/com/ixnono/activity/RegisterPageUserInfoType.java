/*
 * Gson type token that captures UserInfo through its generic superclass and keeps the register
 * page.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.UserInfo;

class RegisterPageUserInfoType extends TypeToken<UserInfo> {

	final RegisterPageActivity activity;

	RegisterPageUserInfoType(RegisterPageActivity activity) {
		this.activity = activity;
	}
}
