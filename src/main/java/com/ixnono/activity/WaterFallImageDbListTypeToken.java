/*
 * Gson TypeToken subclass that names a List of ImageDB as the parse target and keeps a reference
 * to WaterFallActivity.
 */
package com.ixnono.activity;

import com.ixnono.entity.ImageDB;

import java.util.List;

class WaterFallImageDbListTypeToken extends com.google.gson.reflect.TypeToken<List<ImageDB>> {
    final WaterFallActivity owner;

    WaterFallImageDbListTypeToken(WaterFallActivity owner) {
        this.owner = owner;
    }
}
