/*
 * Click handler that starts the schedule query for the current doctor through
 * requestHisRegByDoctor, with its first four arguments null and "2" before the doctor id.
 */
package com.ixnono.activity;

import android.view.View;

class ScheduleQueryClickListener implements View.OnClickListener {
	final DorctorIntroActivity introActivity;

	ScheduleQueryClickListener(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}

	@Override
	public void onClick(View v) {
		this.introActivity.requestHisRegByDoctor(null, null, null, null,
				"2", this.introActivity.doctorId);
	}
}
