/*
 * Captures the generic type List<ZLJLResponse> so that Gson can turn the record array into typed
 * list elements.
 */
package com.ixnono.record;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.ZLJLResponse;

import java.util.List;

class RecordListTypeToken extends TypeToken<List<ZLJLResponse>> {
    final TreatRecordActivityMod activity;

    RecordListTypeToken(TreatRecordActivityMod activity) {
        this.activity = activity;
    }
}
