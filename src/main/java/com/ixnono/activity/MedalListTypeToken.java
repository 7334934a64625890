/*
 * Captures List<MedalDB> for Gson; subclassing keeps the generic argument, which a plain
 * List.class would lose. It holds the given MedalActivity.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.MedalDB;

import java.util.List;

class MedalListTypeToken extends TypeToken<List<MedalDB>> {
    final MedalActivity activity;

    MedalListTypeToken(MedalActivity activity) {
        this.activity = activity;
    }
}
