package com.ixnono.activity;

import android.view.View;

/**
 * Click handler that reloads the evaluation screen through the activity.
 */
class EvaluateClickListener2 implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		activity.loadFirstPage();
	}

	final ServiceEvaluateActivity activity;

	EvaluateClickListener2(ServiceEvaluateActivity evaluateActivity) {
		activity = evaluateActivity;
	}
}
