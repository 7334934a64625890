/*
 * Single-choice toggle for the sports grid. Tapping a cell flips its stored state, with no entry
 * counting as false, then clears every other entry, records the position or -1 in selectedSport,
 * and redraws the grid. Example: with 2 selected, tapping 2 leaves {2:false} and -1, while tapping
 * 3 leaves {3:true} and 3.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.AdapterView;

class SportsItemClickListener implements AdapterView.OnItemClickListener {
    final SportsUploadFragment fragment;

    SportsItemClickListener(SportsUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean itemSeleted = false;

        if (fragment.selectedMap.get(position) != null) {
            itemSeleted = fragment.selectedMap.get(position);
            itemSeleted = !itemSeleted;
        } else {
            itemSeleted = true;
        }
        fragment.selectedMap.clear();
        fragment.selectedMap.put(position, itemSeleted);

        if (itemSeleted) {
            fragment.selectedSport = position;
        } else {
            fragment.selectedSport = -1;
        }
        fragment.sportAdapter.notifyDataSetChanged();
    }
}
