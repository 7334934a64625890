/*
 * Subclassing TypeToken keeps the full List<EvaListInfo> type available to Gson, which a plain
 * List class cannot express.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.EvaListInfo;

import java.util.List;

class EvaListTypeToken extends TypeToken<List<EvaListInfo>> {
  final EvaluateForAllDoctorsActivity activity;

  EvaListTypeToken(EvaluateForAllDoctorsActivity activity) {
    this.activity = activity;
  }
}
