/*
 * Subclassing TypeToken gives Gson the List<TabuInfo> type, so a JSON array parses into TabuInfo
 * objects.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.TabuInfo;

import java.util.List;

class ImmuneCautionTabuListToken extends TypeToken<List<TabuInfo>> {
  final ImmnueCautionFragment fragment;

  ImmuneCautionTabuListToken(ImmnueCautionFragment fragment) {
    this.fragment = fragment;
  }
}
