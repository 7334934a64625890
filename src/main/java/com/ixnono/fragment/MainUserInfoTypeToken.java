/*
 * Gson TypeToken that captures the UserInfo type for deserialization, and holds a reference to its
 * main fragment.
 */
package com.ixnono.fragment;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.UserInfo;

class MainUserInfoTypeToken extends TypeToken<UserInfo> {
	final MainFragment mainFrag;

	MainUserInfoTypeToken(MainFragment mainFrag) {
		this.mainFrag = mainFrag;
	}
}
