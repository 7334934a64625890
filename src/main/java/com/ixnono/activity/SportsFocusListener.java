/*
 * Focus change listener bound to SportsUploadFragment whose handler does nothing when focus is
 * gained or lost.
 */
package com.ixnono.activity;

import android.view.View;

class SportsFocusListener implements View.OnFocusChangeListener {
    final SportsUploadFragment fragment;

    SportsFocusListener(SportsUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
