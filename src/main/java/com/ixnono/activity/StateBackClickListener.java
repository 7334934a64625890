/*
 * Click handler that passes a tap to the host activity's onBackPressed, acting as the back key for
 * the state upload fragment.
 */
package com.ixnono.activity;

import android.view.View;

class StateBackClickListener implements View.OnClickListener {
    final StateUploadFragment fragment;

    StateBackClickListener(StateUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.getActivity().onBackPressed();
    }
}
