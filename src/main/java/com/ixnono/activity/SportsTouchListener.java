/*
 * Touch listener for SportsUploadFragment that returns false, so every touch still goes on to the
 * view's own handling.
 */
package com.ixnono.activity;

import android.view.MotionEvent;
import android.view.View;

class SportsTouchListener implements View.OnTouchListener {
    final SportsUploadFragment fragment;

    SportsTouchListener(SportsUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
