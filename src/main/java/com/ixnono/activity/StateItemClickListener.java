/*
 * Item click handler for the state grid that hands the tapped position to the fragment's
 * selectState, which applies the selection rules.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.AdapterView;

class StateItemClickListener implements AdapterView.OnItemClickListener {
    final StateUploadFragment fragment;

    StateItemClickListener(StateUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        fragment.selectState(position);

    }
}
