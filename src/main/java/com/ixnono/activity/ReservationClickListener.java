/*
 * Click handler that runs the activity's queryRegistration only once loaded is true, which
 * ReservationQueryCallback sets on a successful reply. Otherwise it shows a toast saying there is
 * no reservation.
 */
package com.ixnono.activity;

import android.view.View;
import android.widget.Toast;

class ReservationClickListener implements View.OnClickListener {
    final TongZhiDanActivity activity;

    ReservationClickListener(TongZhiDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loaded) {
            activity.queryRegistration();
        } else {
            Toast.makeText(activity, "您没有预约信息", Toast.LENGTH_SHORT).show();
        }
    }
}
