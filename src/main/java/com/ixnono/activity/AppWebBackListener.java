/*
 * Closes AppWebActivity when clicked, then sets slide_in and slide_out as the pending transition
 * so the exit plays those animations.
 */
package com.ixnono.activity;

import android.view.View;

class AppWebBackListener implements View.OnClickListener {
    private final AppWebActivity activity;

    AppWebBackListener(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
