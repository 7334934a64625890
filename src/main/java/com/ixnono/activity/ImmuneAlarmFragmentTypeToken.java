/*
 * Subclassing TypeToken keeps the List<ImmuneAlaram> element type available to Gson at runtime,
 * which a raw List class would lose.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.ImmuneAlaram;

import java.util.List;

class ImmuneAlarmFragmentTypeToken extends TypeToken<List<ImmuneAlaram>> {
  final ImmnueAlarmFragment fragment;

  ImmuneAlarmFragmentTypeToken(ImmnueAlarmFragment fragment) {
    this.fragment = fragment;
  }
}
