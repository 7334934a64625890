/*
 * Opens TongZhiDanActivity for the current area, passing the pre-registration activity's areaId
 * under the "areaId" extra, as the doctor and time openers also do.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class PreRegNoticeOpenListener implements View.OnClickListener {


    PreRegNoticeOpenListener(PreRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    final PreRegistrationActivity activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TongZhiDanActivity.class);
        intent.putExtra("areaId", activity.areaId);
        activity.startActivity(intent);

    }
}
