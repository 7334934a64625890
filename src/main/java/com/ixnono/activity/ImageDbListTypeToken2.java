package com.ixnono.activity;

import com.ixnono.entity.ImageDB;

import java.util.List;

/**
 * Gson type for parsing the image reply into a List of ImageDB.
 */
class ImageDbListTypeToken2 extends com.google.gson.reflect.TypeToken<List<ImageDB>> {
    final WaterFallActivity owner;

    ImageDbListTypeToken2(WaterFallActivity owner) {
        this.owner = owner;
    }
}
