/*
 * Click handler that sends a tap to TongZhiDanActivity's onBackPressed, giving the screen's back
 * button the back key's behaviour.
 */
package com.ixnono.activity;

import android.view.View;

class TongZhiDanBackClickListener implements View.OnClickListener {
    final TongZhiDanActivity activity;

    TongZhiDanBackClickListener(TongZhiDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.onBackPressed();
    }

}
