/*
 * Subclassing TypeToken lets Gson read the ChildrenInfo type at runtime when parsing JSON.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.ChildrenInfo;

class ChildInfoTypeToken extends TypeToken<ChildrenInfo> {
  final ImmuneChidlInfoFragment fragment;

  ChildInfoTypeToken(ImmuneChidlInfoFragment fragment) {
    this.fragment = fragment;
  }
}
