/*
 * Opens an auto-complete field's suggestion list as soon as the field gains focus, so choices
 * appear before anything is typed.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;

class AutoCompleteFocusListener implements View.OnFocusChangeListener {
  final ImmuneLoginActivity activity;

  AutoCompleteFocusListener(ImmuneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // The cast requires that this listener be attached only to AutoCompleteTextView widgets.
    AutoCompleteTextView view = (AutoCompleteTextView) v;
    if (hasFocus) {
      view.showDropDown();
    }
  }
}
