/*
 * Gson TypeToken subclass that carries SportsAllJsonObject as the parse target for upload replies
 * in SportsUploadCallback.
 */
package com.ixnono.activity;

import com.ixnono.entity.SportsAllJsonObject;

class SportsUploadTypeToken extends com.google.gson.reflect.TypeToken<SportsAllJsonObject> {
    final SportsUploadCallback owner;

    SportsUploadTypeToken(SportsUploadCallback owner) {
        this.owner = owner;
    }
}
