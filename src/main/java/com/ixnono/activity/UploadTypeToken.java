/*
 * Gson type token for XqAllJsonObject that UploadCallback uses to parse its reply.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.XqAllJsonObject;

class UploadTypeToken
		 extends TypeToken<XqAllJsonObject> {
	final UploadCallback callback;

	UploadTypeToken(UploadCallback callback) {
		this.callback = callback;
	}
}
