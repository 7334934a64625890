/*
 * Click handler for ServiceEvaluateActivity whose onClick body is empty, so a click on it has no
 * effect.
 */
package com.ixnono.activity;

import android.view.View;

class EvaluateEmptyClickListener implements View.OnClickListener {

	final ServiceEvaluateActivity activity;
	EvaluateEmptyClickListener(ServiceEvaluateActivity evaluateActivity) {
		activity = evaluateActivity;
	}

	@Override
	public void onClick(View v) {

	}
}
