/*
 * Gson type token that gives the BaseJsonObject type. PhrCallBack uses it to parse responses.
 */
package com.ixnono.net;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.BaseJsonObject;

class PhrCallBackToken extends TypeToken<BaseJsonObject> {

}
