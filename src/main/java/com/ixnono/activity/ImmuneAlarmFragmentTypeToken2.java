/*
 * A second TypeToken for the same List<ImmuneAlaram> type, giving Gson the element type when it
 * parses a JSON array.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.ImmuneAlaram;

import java.util.List;

class ImmuneAlarmFragmentTypeToken2 extends TypeToken<List<ImmuneAlaram>> {
  final ImmnueAlarmFragment fragment;

  ImmuneAlarmFragmentTypeToken2(ImmnueAlarmFragment fragment) {
    this.fragment = fragment;
  }
}
