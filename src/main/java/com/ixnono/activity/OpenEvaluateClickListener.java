/*
 * Opens EvaluateForAllDoctorsActivity for the doctor shown on the intro screen, passing
 * introActivity.doctorId in the "doctorId" extra of the intent.
 */
package com.ixnono.activity;

import android.content.Intent;
import android.view.View;

class OpenEvaluateClickListener implements View.OnClickListener {
	final DorctorIntroActivity introActivity;

	OpenEvaluateClickListener(DorctorIntroActivity introActivity) {
		this.introActivity = introActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.introActivity,EvaluateForAllDoctorsActivity.class);
		intent.putExtra("doctorId",this.introActivity.doctorId);
		this.introActivity.startActivity(intent);
	}
}
