/*
 * Reacts to the sport time spinner. The chosen label is shown in sportTimeText and turned into
 * selectedTime by looking up its minutes in timeMinutes and dividing by 15, so 45 minutes gives 3.
 * With nothing selected the text becomes NONE and selectedTime keeps its old value.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.AdapterView;

class SportsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SportsUploadFragment fragment;

    SportsSpinnerListener(SportsUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.sportTimeText.setText("运动时间为：" + fragment.timeAdapter.getItem(position));
        fragment.selectedTime = fragment.timeMinutes.get((String) (fragment.timeAdapter.getItem(position))) / 15;
        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        fragment.sportTimeText.setText("NONE");
        parent.setVisibility(View.VISIBLE);
    }
}
