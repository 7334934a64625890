/*
 * Gson TypeToken subclass that captures PreTongzhidan as its type argument and keeps a reference
 * to the owning TongZhiDanActivity.
 */
package com.ixnono.activity;

import com.ixnono.entity.PreTongzhidan;

class PreTongzhidanTypeToken extends com.google.gson.reflect.TypeToken<PreTongzhidan> {
    final TongZhiDanActivity owner;

    PreTongzhidanTypeToken(TongZhiDanActivity owner) {
        this.owner = owner;
    }
}
