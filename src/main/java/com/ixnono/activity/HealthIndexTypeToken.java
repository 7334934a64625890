/*
 * Subclassing TypeToken hands Gson the MyHealthIndexBB type at runtime for JSON parsing.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.MyHealthIndexBB;

class HealthIndexTypeToken extends TypeToken<MyHealthIndexBB> {
  final ListViewLineChartActivity activity;

  HealthIndexTypeToken(ListViewLineChartActivity activity) {
    this.activity = activity;
  }
}
