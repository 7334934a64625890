/*
 * An item-click listener bound to a MedalActivity; its onItemClick body is empty, so tapping an
 * item changes nothing.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.AdapterView;

class MedalItemClickListener implements AdapterView.OnItemClickListener {
    private final MedalActivity activity;

    MedalItemClickListener(MedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
