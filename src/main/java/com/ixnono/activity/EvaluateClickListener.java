/*
 * Click handler that restarts the evaluation list from its first page through loadFirstPage.
 */
package com.ixnono.activity;

import android.view.View;

class EvaluateClickListener implements View.OnClickListener {
	final EvaluateForAllDoctorsActivity evaluateActivity;

	EvaluateClickListener(EvaluateForAllDoctorsActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void onClick(View arg0) {
		evaluateActivity.loadFirstPage();
	}
}
