/*
 * Subclassing TypeToken gives Gson the List<JZInfo> type, so each array element becomes a JZInfo.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.JZInfo;

import java.util.List;

class ImmuneGetJzListToken extends TypeToken<List<JZInfo>> {
  final ImmuneGetFragment fragment;

  ImmuneGetJzListToken(ImmuneGetFragment fragment) {
    this.fragment = fragment;
  }
}
