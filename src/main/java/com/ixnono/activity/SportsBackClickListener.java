/*
 * Click handler that passes a tap to the host activity's onBackPressed, acting as the back key for
 * the sports upload fragment.
 */
package com.ixnono.activity;

import android.view.View;

class SportsBackClickListener implements View.OnClickListener {
    final SportsUploadFragment fragment;

    SportsBackClickListener(SportsUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.getActivity().onBackPressed();
    }
}
